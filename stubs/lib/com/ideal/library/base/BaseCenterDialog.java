// Stand-in for the app maker's helper library (com.ideal.library, not available): full-width dialog centred on the screen.
package com.ideal.library.base;

import android.view.Gravity;

public abstract class BaseCenterDialog extends BaseDialog {

    @Override
    int gravity() {
        return Gravity.CENTER;
    }
}

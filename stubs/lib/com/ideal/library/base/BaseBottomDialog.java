// Stand-in for the app maker's helper library (com.ideal.library, not available): full-width dialog at the bottom of the screen.
package com.ideal.library.base;

import android.view.Gravity;

public abstract class BaseBottomDialog extends BaseDialog {

    @Override
    int gravity() {
        return Gravity.BOTTOM;
    }
}

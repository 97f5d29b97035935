// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): callback of the options picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** Selected index in each wheel (0 for an unused wheel); v is the confirm button. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}

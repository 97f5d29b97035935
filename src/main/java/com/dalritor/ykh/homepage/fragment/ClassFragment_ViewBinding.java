/*
 * Assigns ClassFragment's left and right RecyclerView fields from the given view and sets them
 * back to null on unbind.
 */
package com.dalritor.ykh.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;

public class ClassFragment_ViewBinding implements Unbinder {

    private ClassFragment target;
    @UiThread
    public ClassFragment_ViewBinding(ClassFragment target, View view) {
        this.target = target;
        // Both ids must exist in view as RecyclerViews, or binding throws.
        target.mRecyLeft = Utils.findRequiredViewAsType(view, R.id.recy_left, "field 'mRecyLeft'", RecyclerView.class);
        target.mRecyRight = Utils.findRequiredViewAsType(view, R.id.recy_right, "field 'mRecyRight'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassFragment target = this.target;
        // unbind works only once; calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyLeft = null;
        target.mRecyRight = null;

    }
}

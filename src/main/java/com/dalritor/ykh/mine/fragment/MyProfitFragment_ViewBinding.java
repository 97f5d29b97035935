/*
 * Connects MyProfitFragment's six TextView fields to the views with matching ids inside a given
 * root view, and clears them again. The constructor fills all six; unbind nulls them and may
 * succeed only once per binding object.
 */
package com.dalritor.ykh.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;

public class MyProfitFragment_ViewBinding implements Unbinder {
    private MyProfitFragment target;

    @UiThread
    public MyProfitFragment_ViewBinding(MyProfitFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not a
        // TextView, so a layout lacking any of these ids fails at bind time instead of later.
        target.mTbsr = Utils.findRequiredViewAsType(source, R.id.tbsr, "field 'mTbsr'", TextView.class);
        target.mPddsr = Utils.findRequiredViewAsType(source, R.id.pddsr, "field 'mPddsr'", TextView.class);
        target.mJdsr = Utils.findRequiredViewAsType(source, R.id.jdsr, "field 'mJdsr'", TextView.class);
        target.mTbdd = Utils.findRequiredViewAsType(source, R.id.tbdd, "field 'mTbdd'", TextView.class);
        target.mPdddd = Utils.findRequiredViewAsType(source, R.id.pdddd, "field 'mPdddd'", TextView.class);
        target.mJddd = Utils.findRequiredViewAsType(source, R.id.jddd, "field 'mJddd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyProfitFragment target = this.target;
        // Because the first unbind nulls this.target before clearing the fields, a second call
        // finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTbsr = null;
        target.mPddsr = null;
        target.mJdsr = null;
        target.mTbdd = null;
        target.mPdddd = null;
        target.mJddd = null;
    }
}

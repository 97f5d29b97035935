/*
 * Binds CalculatorFragment's RecyclerView and SmartRefreshLayout fields from the inflated view and
 * sets them back to null on unbind.
 */
package com.dalritor.ykh.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CalculatorFragment_ViewBinding implements Unbinder {
    private CalculatorFragment target;


    @UiThread
    public CalculatorFragment_ViewBinding(CalculatorFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if either id is missing from source or has a different
        // view type, so both fields are set once construction returns.
        target.mMRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mMRecyclerView'", RecyclerView.class);
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        CalculatorFragment target = this.target;
        // unbind works once; a second call throws because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMRecyclerView = null;
        target.smartLayout = null;
    }
}

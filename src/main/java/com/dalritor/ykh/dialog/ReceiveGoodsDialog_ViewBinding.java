/*
 * Binds the views of a ReceiveGoodsDialog's layout into the dialog's fields and sends taps on four
 * of them to its onViewClicked. unbind clears both steps again. Unlike an activity binding, there
 * is only the two-argument constructor, so the caller passes the root view to search under,
 * usually the dialog's inflated layout. Each clickable view is kept in a private field as well, so
 * unbind can remove its listener after the dialog's fields are nulled. unbind may run only once.
 */
package com.dalritor.ykh.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;

public class ReceiveGoodsDialog_ViewBinding implements Unbinder {
    /**
     * The dialog being bound. It is nulled by unbind, and a null value here marks the binding as
     * cleared.
     */
    private ReceiveGoodsDialog target;

    /**
     * Each of these four fields holds one of the clickable views: the two empty areas, cancel and
     * confirm.
     */
    private View view2131231580;
    private View view2131231483;
    private View view2131231487;
    private View view2131231581;

    @UiThread
    public ReceiveGoodsDialog_ViewBinding(final ReceiveGoodsDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when view_empty_1 is missing. The string names the field and the
        // method in that error message.
        view = Utils.findRequiredView(source, R.id.view_empty_1, "field 'mViewEmpty1' and method 'onViewClicked'");
        // mViewEmpty1 is a plain View, so no cast is needed.
        target.mViewEmpty1 = view;
        view2131231580 = view;
        // The listener captures the final target and sends the click to onViewClicked, which
        // chooses the action by view id. Debouncing ignores repeated clicks until the next frame,
        // so a double tap on confirm calls the callback once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        // castView throws if the view with this id is not a TextView.
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        view2131231483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        view2131231487 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_center and context get no listener, so no extra reference is kept for them.
        target.mLlCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'mLlCenter'", LinearLayout.class);
        target.tvContext = Utils.findRequiredViewAsType(source, R.id.context, "field 'tvContext'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_empty_2, "field 'mViewEmpty2' and method 'onViewClicked'");
        target.mViewEmpty2 = view;
        view2131231581 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiveGoodsDialog target = this.target;
        // A second call fails here instead of calling setOnClickListener on the already nulled
        // view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the dialog's fields lets its views be released even while the dialog object is
        // still held elsewhere.
        target.mViewEmpty1 = null;
        target.mTvCancel = null;
        target.mTvConfirm = null;
        target.mLlCenter = null;
        target.tvContext = null;
        target.mViewEmpty2 = null;

        // Clearing each listener removes the path from the view back to the dialog through the
        // captured target.
        view2131231580.setOnClickListener(null);
        view2131231580 = null;
        view2131231483.setOnClickListener(null);
        view2131231483 = null;
        view2131231487.setOnClickListener(null);
        view2131231487 = null;
        view2131231581.setOnClickListener(null);
        view2131231581 = null;
    }
}

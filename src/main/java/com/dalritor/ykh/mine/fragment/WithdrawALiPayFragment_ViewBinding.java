/*
 * Binds WithdrawALiPayFragment's three EditTexts and its TextView by id, and routes clicks on the
 * money view and on btn_bind to target.onClick. Both clicked views are kept in fields so unbind
 * can detach their listeners. unbind then nulls everything and throws if it is called a second
 * time.
 */
package com.dalritor.ykh.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;

public class WithdrawALiPayFragment_ViewBinding implements Unbinder {
    private WithdrawALiPayFragment target;

    /**
     * Holds the money view so unbind can remove its listener.
     */
    private View view2131231145;
    private View view2131230835;

    @UiThread
    public WithdrawALiPayFragment_ViewBinding(final WithdrawALiPayFragment target, View source) {
        this.target = target;

        View view;
        target.mEdPayname = Utils.findRequiredViewAsType(source, R.id.ed_payname, "field 'mEdPayname'", EditText.class);
        target.mEdUsername = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'mEdUsername'", EditText.class);
        target.mEdMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'mEdMoney'", EditText.class);
        // The view is fetched untyped and then cast, because the same object serves both as the
        // mMoney field and as the target of a click listener.
        view = Utils.findRequiredView(source, R.id.money, "field 'mMoney' and method 'onClick'");
        target.mMoney = Utils.castView(view, R.id.money, "field 'mMoney'", TextView.class);
        view2131231145 = view;
        // DebouncingOnClickListener ignores clicks that come before its re-enable step runs, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final so the anonymous listener can use it; the listener therefore
                // holds the fragment until unbind removes it.
                target.onClick(p0);
            }
        });
        // btn_bind has no field, only a click handler. The description string names the method in
        // the error raised if the id is missing.
        view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onClick'");
        view2131230835 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawALiPayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdPayname = null;
        target.mEdUsername = null;
        target.mEdMoney = null;
        target.mMoney = null;

        // Listeners are detached before the references are dropped, so after unbind these views no
        // longer call into the fragment.
        view2131231145.setOnClickListener(null);
        view2131231145 = null;
        view2131230835.setOnClickListener(null);
        view2131230835 = null;
    }
}

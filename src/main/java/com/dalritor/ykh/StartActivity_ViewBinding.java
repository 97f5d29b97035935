/*
 * Wires StartActivity's launcher image and countdown label from a view tree and routes label taps
 * to its onClick through a debouncing listener, so quick repeat taps are dropped. The one-argument
 * constructor binds against the activity window's decor view. unbind clears the fields and the
 * listener and throws on a second call, because target is nulled on the first one.
 */
package com.dalritor.ykh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StartActivity_ViewBinding implements Unbinder {
    private StartActivity target;

    private View tvCodeView;

    @UiThread
    public StartActivity_ViewBinding(StartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartActivity_ViewBinding(final StartActivity target, View source) {
        this.target = target;

        View view;
        target.mIvLauncher = Utils.findRequiredViewAsType(source, R.id.iv_launcher, "field 'mIvLauncher'", ImageView.class);
        // One lookup serves both the field and the click handler; the view is kept so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onClick'");
        target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
        tvCodeView = view;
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
        StartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvLauncher = null;
        target.mTvCode = null;

        tvCodeView.setOnClickListener(null);
        tvCodeView = null;
    }
}

/*
 * Connects ProductListFragment to its layout. Each view field is looked up by id in the source
 * view and cast to its declared type. The overall tab, the sales row and the price row get click
 * listeners that call onViewClicked. The three clicked views are kept so unbind can detach their
 * listeners after it clears every bound field of the fragment.
 */
package com.dalritor.ykh.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductListFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. It is set to null by unbind, which is how a second unbind is detected.
     */
    private ProductListFragment target;

    /**
     * The views that carry click listeners, stored only so unbind can remove those listeners.
     */
    private View view2131231560;
    private View view2131231106;
    private View view2131231102;

    @UiThread
    public ProductListFragment_ViewBinding(final ProductListFragment target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field in the error raised when the id is not found or
        // the view has another type.
        target.mMRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mMRecyclerView'", RecyclerView.class);
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_zonghe, "field 'mTvZonghe' and method 'onViewClicked'");
        target.mTvZonghe = Utils.castView(view, R.id.tv_zonghe, "field 'mTvZonghe'", TextView.class);
        view2131231560 = view;
        // DebouncingOnClickListener drops repeat clicks on any bound view until the main thread
        // has run its next posted task, so a quick double tap starts only one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'mTvXiaoliang'", TextView.class);
        target.mSalesUp = Utils.findRequiredViewAsType(source, R.id.sales_up, "field 'mSalesUp'", ImageView.class);
        target.mTvPice = Utils.findRequiredViewAsType(source, R.id.tv_pice, "field 'mTvPice'", TextView.class);
        target.mPiceUp = Utils.findRequiredViewAsType(source, R.id.pice_up, "field 'mPiceUp'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_sales, "field 'll_sales' and method 'onViewClicked'");
        target.ll_sales = Utils.castView(view, R.id.ll_sales, "field 'll_sales'", LinearLayout.class);
        view2131231106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pice, "field 'll_pice' and method 'onViewClicked'");
        target.ll_pice = Utils.castView(view, R.id.ll_pice, "field 'll_pice'", LinearLayout.class);
        view2131231102 = view;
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
        ProductListFragment target = this.target;
        // Calling unbind a second time throws instead of clearing everything again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to views of the old layout.
        target.mMRecyclerView = null;
        target.smartLayout = null;
        target.mTvZonghe = null;
        target.mTvXiaoliang = null;
        target.mSalesUp = null;
        target.mTvPice = null;
        target.mPiceUp = null;
        target.ll_sales = null;
        target.ll_pice = null;

        // Removing the listeners stops the views from calling back into the fragment.
        view2131231560.setOnClickListener(null);
        view2131231560 = null;
        view2131231106.setOnClickListener(null);
        view2131231106 = null;
        view2131231102.setOnClickListener(null);
        view2131231102 = null;
    }
}

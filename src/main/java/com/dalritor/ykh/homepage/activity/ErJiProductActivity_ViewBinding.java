/*
 * Binds the views of an ErJiProductActivity layout into the activity's fields and routes clicks on
 * five views to the activity's single onViewClicked handler. The constructor looks up every view
 * under a root view (the window's decor view by default) and assigns the typed fields. It also
 * keeps a private reference to each clickable view so that unbind can detach its listener. unbind
 * clears the activity fields and those references and may run only once per binding; a second call
 * throws IllegalStateException.
 */
package com.dalritor.ykh.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ErJiProductActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private ErJiProductActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the other four View fields
   * serve the same purpose.
   */
  private View zongheView;

  private View llSalesView;

  private View llPiceView;

  private View llFanyongView;

  private View toolbarLeftView;

  @UiThread
  public ErJiProductActivity_ViewBinding(ErJiProductActivity target) {
    // Uses the activity's decor view as the search root, so the layout must already be set on the
    // window before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErJiProductActivity_ViewBinding(final ErJiProductActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted text only names the field in that error.
    target.mMRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mMRecyclerView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    // tv_zonghe is both a field and a click target, so it is fetched untyped first, then cast, and
    // the same View receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_zonghe, "field 'mTvZonghe' and method 'onViewClicked'");
    target.mTvZonghe = Utils.castView(view, R.id.tv_zonghe, "field 'mTvZonghe'", TextView.class);
    zongheView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, then passes the view to onViewClicked, which tells the sources apart by view id.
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
    target.tv_fanyong = Utils.findRequiredViewAsType(source, R.id.tv_fanyong, "field 'tv_fanyong'", TextView.class);
    target.fanyong_up = Utils.findRequiredViewAsType(source, R.id.fanyong_up, "field 'fanyong_up'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", EditText.class);
    // ll_sales, ll_pice, ll_fanyong and toolbar_left_iv are click targets only; no activity field
    // is assigned for them.
    view = Utils.findRequiredView(source, R.id.ll_sales, "method 'onViewClicked'");
    llSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pice, "method 'onViewClicked'");
    llPiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fanyong, "method 'onViewClicked'");
    llFanyongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left_iv, "method 'onViewClicked'");
    toolbarLeftView = view;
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
    ErJiProductActivity target = this.target;
    // Copying target into a local before nulling the field lets the rest of unbind still clear the
    // activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the view references the activity would otherwise keep after unbind.
    target.mMRecyclerView = null;
    target.smartLayout = null;
    target.mTvZonghe = null;
    target.mTvXiaoliang = null;
    target.mSalesUp = null;
    target.mTvPice = null;
    target.mPiceUp = null;
    target.tv_fanyong = null;
    target.fanyong_up = null;
    target.tvSearch = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    zongheView.setOnClickListener(null);
    zongheView = null;
    llSalesView.setOnClickListener(null);
    llSalesView = null;
    llPiceView.setOnClickListener(null);
    llPiceView = null;
    llFanyongView.setOnClickListener(null);
    llFanyongView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}

/*
 * Binds MyAddressActivity's views and its add-button click. The constructor looks up the address
 * RecyclerView, the refresh layout and the background image by id and writes them into the
 * activity's fields. It then puts a debounced listener on the add button that calls onViewClicked.
 * unbind undoes all of this and may run only once: it nulls the target reference and throws if
 * called again.
 */
package com.dalritor.ykh.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAddressActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here means the bindings are already cleared.
   */
  private MyAddressActivity target;

  /**
   * Kept so unbind can detach the click listener from the add button.
   */
  private View btnAddView;

  @UiThread
  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    // Stored first so that unbind can later find the activity whose fields it must clear.
    this.target = target;

    View view;
    target.mRecAddress = Utils.findRequiredViewAsType(source, R.id.rec_address, "field 'mRecAddress'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecAddress = null;
    target.smartLayout = null;
    target.bg = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}

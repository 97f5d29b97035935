/*
 * Connects AddAddressActivity to its layout by finding the four input and display views by id and
 * assigning them to the activity's fields. Clicks on new_address, add_address, getLocation and
 * province are routed to onViewClicked through debouncing listeners. The click views are kept so
 * that unbind can detach their listeners and drop every reference.
 */
package com.dalritor.ykh.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View newAddressView;
  private View addAddressView;
  private View getLocationView;
  private View provinceView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Without an explicit root view, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type.
    target.mEdUsername = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'mEdUsername'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    View view;
    // new_address is both a bound field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.new_address, "field 'mNewAddress' and method 'onViewClicked'");
    target.mNewAddress = Utils.castView(view, R.id.new_address, "field 'mNewAddress'", TextView.class);
    newAddressView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDetailAddress = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'mDetailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_address, "method 'onViewClicked'");
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getLocation, "method 'onViewClicked'");
    getLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.province, "method 'onViewClicked'");
    provinceView = view;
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
    AddAddressActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdUsername = null;
    target.mPhone = null;
    target.mNewAddress = null;
    target.mDetailAddress = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // callbacks.
    newAddressView.setOnClickListener(null);
    newAddressView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
    getLocationView.setOnClickListener(null);
    getLocationView = null;
    provinceView.setOnClickListener(null);
    provinceView = null;
  }
}

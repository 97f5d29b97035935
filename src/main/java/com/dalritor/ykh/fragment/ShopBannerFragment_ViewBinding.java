/*
 * Assigns ShopBannerFragment's mBanner from the banner view in the given layout and sets it back
 * to null on unbind. Calling unbind a second time throws IllegalStateException, because the first
 * call clears the stored target.
 */
package com.dalritor.ykh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;
import com.youth.banner.Banner;

public class ShopBannerFragment_ViewBinding implements Unbinder {
  private ShopBannerFragment target;

  @UiThread
  public ShopBannerFragment_ViewBinding(ShopBannerFragment target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopBannerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
  }
}

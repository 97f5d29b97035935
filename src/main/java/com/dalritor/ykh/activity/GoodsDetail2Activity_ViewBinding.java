/*
 * Connects GoodsDetail2Activity's view fields to the views under a root view and sends taps on
 * nine views to one onViewClicked(View), which receives the tapped view. Six of the clickable
 * views are also stored as activity fields, and three (tv_goods_details_video,
 * tv_goods_details_banner and juan) only get a listener. Each clickable view is also kept in one
 * of the numbered View fields so unbind() can detach its listener. unbind() nulls the activity
 * fields, then clears the listeners, and it may run only once.
 */
package com.dalritor.ykh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsDetail2Activity_ViewBinding implements Unbinder {
  private GoodsDetail2Activity target;

  /**
   * The clickable name2 view, kept for unbind.
   */
  private View view2131231156;

  /**
   * The clickable ll_Specifications view, kept for unbind.
   */
  private View view2131231066;

  /**
   * The clickable iv_goods_details_back view, kept for unbind.
   */
  private View view2131231017;

  /**
   * The clickable share view, kept for unbind.
   */
  private View view2131231328;

  /**
   * The clickable tv_goods_details_cart_price view, kept for unbind.
   */
  private View view2131231504;

  /**
   * The clickable ll_share view, kept for unbind.
   */
  private View view2131231108;

  /**
   * The tv_goods_details_video view, which has a listener but no activity field.
   */
  private View view2131231513;

  /**
   * The tv_goods_details_banner view, which has a listener but no activity field.
   */
  private View view2131231503;

  /**
   * The juan view, which has a listener but no activity field.
   */
  private View view2131231039;

  @UiThread
  public GoodsDetail2Activity_ViewBinding(GoodsDetail2Activity target) {
    // Uses the window's decor view as the root, so the activity must have set its content view
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetail2Activity_ViewBinding(final GoodsDetail2Activity target, View source) {
    this.target = target;

    View view;
    // The field mContentVp is bound from the id viewpager, so the names do not match.
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mContentVp'", ViewPager.class);
    target.mSign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'mSign'", TextView.class);
    target.mMemberprice = Utils.findRequiredViewAsType(source, R.id.memberprice, "field 'mMemberprice'", TextView.class);
    target.mSign1 = Utils.findRequiredViewAsType(source, R.id.sign1, "field 'mSign1'", TextView.class);
    target.mBonusPool = Utils.findRequiredViewAsType(source, R.id.bonusPool, "field 'mBonusPool'", TextView.class);
    target.mLlGoodsDetailsPriceF = Utils.findRequiredViewAsType(source, R.id.ll_goods_details_price_f, "field 'mLlGoodsDetailsPriceF'", LinearLayout.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'mTv3'", TextView.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'mTv4'", TextView.class);
    // One lookup serves both the field and the listener; castView then checks the type, and the
    // quoted text names both uses in any failure message.
    view = Utils.findRequiredView(source, R.id.name2, "field 'mName2' and method 'onViewClicked'");
    target.mName2 = Utils.castView(view, R.id.name2, "field 'mName2'", TextView.class);
    view2131231156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClicked, so that method has to branch on the
        // view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Specifications, "field 'mLlSpecifications' and method 'onViewClicked'");
    target.mLlSpecifications = Utils.castView(view, R.id.ll_Specifications, "field 'mLlSpecifications'", LinearLayout.class);
    view2131231066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'mRecommend'", RecyclerView.class);
    target.mMNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mMNestedScrollView'", NestedScrollView.class);
    // mTopView is bound as a plain View with no type cast.
    target.mTopView = Utils.findRequiredView(source, R.id.topView, "field 'mTopView'");
    view = Utils.findRequiredView(source, R.id.iv_goods_details_back, "field 'mIvGoodsDetailsBack' and method 'onViewClicked'");
    target.mIvGoodsDetailsBack = Utils.castView(view, R.id.iv_goods_details_back, "field 'mIvGoodsDetailsBack'", ImageView.class);
    view2131231017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'mShare' and method 'onViewClicked'");
    target.mShare = Utils.castView(view, R.id.share, "field 'mShare'", ImageView.class);
    view2131231328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlGoodsDetailsTop = Utils.findRequiredViewAsType(source, R.id.rl_goods_details_top, "field 'mRlGoodsDetailsTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_details_cart_price, "field 'mTvGoodsDetailsCartPrice' and method 'onViewClicked'");
    target.mTvGoodsDetailsCartPrice = Utils.castView(view, R.id.tv_goods_details_cart_price, "field 'mTvGoodsDetailsCartPrice'", TextView.class);
    view2131231504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlGoodsDetailsBottom = Utils.findRequiredViewAsType(source, R.id.ll_goods_details_bottom, "field 'mLlGoodsDetailsBottom'", LinearLayout.class);
    target.ll_goods_details_banner_btn = Utils.findRequiredViewAsType(source, R.id.ll_goods_details_banner_btn, "field 'll_goods_details_banner_btn'", LinearLayout.class);
    target.pingtai = Utils.findRequiredViewAsType(source, R.id.pingtai, "field 'pingtai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'll_share' and method 'onViewClicked'");
    target.ll_share = Utils.castView(view, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    view2131231108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    // Because the description names only the method, this view goes into the local variable and
    // the numbered field, never onto the activity.
    view = Utils.findRequiredView(source, R.id.tv_goods_details_video, "method 'onViewClicked'");
    view2131231513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_details_banner, "method 'onViewClicked'");
    view2131231503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.juan, "method 'onViewClicked'");
    view2131231039 = view;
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
    GoodsDetail2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() fail at the check above.
    this.target = null;

    // After this point the activity no longer holds these views, so its code must not touch them
    // once unbind() has run.
    target.mContentVp = null;
    target.mSign = null;
    target.mMemberprice = null;
    target.mSign1 = null;
    target.mBonusPool = null;
    target.mLlGoodsDetailsPriceF = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mName2 = null;
    target.mLlSpecifications = null;
    target.mRecommend = null;
    target.mMNestedScrollView = null;
    target.mTopView = null;
    target.mIvGoodsDetailsBack = null;
    target.mShare = null;
    target.mRlGoodsDetailsTop = null;
    target.mTvGoodsDetailsCartPrice = null;
    target.mLlGoodsDetailsBottom = null;
    target.ll_goods_details_banner_btn = null;
    target.pingtai = null;
    target.ll_share = null;
    target.tvShare = null;
    target.smartLayout = null;

    // Each anonymous listener captures target, so it is removed here to keep the views from
    // holding the activity once unbound.
    view2131231156.setOnClickListener(null);
    view2131231156 = null;
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
    view2131231328.setOnClickListener(null);
    view2131231328 = null;
    view2131231504.setOnClickListener(null);
    view2131231504 = null;
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
    view2131231513.setOnClickListener(null);
    view2131231513 = null;
    view2131231503.setOnClickListener(null);
    view2131231503 = null;
    view2131231039.setOnClickListener(null);
    view2131231039 = null;
  }
}

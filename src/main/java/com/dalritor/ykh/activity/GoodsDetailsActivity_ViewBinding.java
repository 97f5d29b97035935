package com.dalritor.ykh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  private GoodsDetailsActivity target;

  private View tvGoodsDetailsEvaluateAllFClickView;
  private View collectClickView;
  private View ivGoodsDetailsBackClickView;
  private View llSpecificationsClickView;
  private View shareClickView;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    target.mGoodsDetails = Utils.findRequiredViewAsType(source, R.id.goods_details, "field 'mGoodsDetails'", RecyclerView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mMRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mMRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_goods_details_evaluate_all_f, "field 'mEvaluateall' and method 'onViewClicked'");
    target.mEvaluateall = Utils.castView(view, R.id.tv_goods_details_evaluate_all_f, "field 'mEvaluateall'", TextView.class);
    tvGoodsDetailsEvaluateAllFClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'mRecommend'", RecyclerView.class);
    target.rl_goods_details_top = Utils.findRequiredViewAsType(source, R.id.rl_goods_details_top, "field 'rl_goods_details_top'", RelativeLayout.class);
    target.mMemberprice = Utils.findRequiredViewAsType(source, R.id.memberprice, "field 'mMemberprice'", TextView.class);
    target.mOldprice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'mOldprice'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.mliji = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_cart_price, "field 'mliji'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.collect, "field 'collect' and method 'onViewClickeds'");
    target.collect = Utils.castView(view, R.id.collect, "field 'collect'", LinearLayout.class);
    collectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClickeds(clicked);
      }
    });
    target.mCollectIcon = Utils.findRequiredViewAsType(source, R.id.collect_icon, "field 'mCollectIcon'", ImageView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_goods_details_back, "method 'onViewClicked'");
    ivGoodsDetailsBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Specifications, "method 'onViewClickeds'");
    llSpecificationsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClickeds(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClickeds'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClickeds(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsDetails = null;
    target.mTvNumber = null;
    target.mMRecyclerView = null;
    target.mEvaluateall = null;
    target.mRecommend = null;
    target.rl_goods_details_top = null;
    target.mMemberprice = null;
    target.mOldprice = null;
    target.name2 = null;
    target.mliji = null;
    target.mNestedScrollView = null;
    target.smartLayout = null;
    target.collect = null;
    target.mCollectIcon = null;
    target.mBanner = null;
    target.webView = null;

    tvGoodsDetailsEvaluateAllFClickView.setOnClickListener(null);
    tvGoodsDetailsEvaluateAllFClickView = null;
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    ivGoodsDetailsBackClickView.setOnClickListener(null);
    ivGoodsDetailsBackClickView = null;
    llSpecificationsClickView.setOnClickListener(null);
    llSpecificationsClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}

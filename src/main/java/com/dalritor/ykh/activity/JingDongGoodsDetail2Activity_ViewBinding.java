/*
 * Wires the detail activity's layout into its view fields and sends clicks from eight views to one
 * target.onViewClicked handler, then undoes both on unbind. The constructor finds each view by id
 * in the source tree and casts it to the declared field type. For each clickable view it also
 * keeps the raw View in a private field, so unbind can later detach the listener. Construction
 * must happen on the UI thread after the content view is set. unbind may run only once; a second
 * call throws.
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

public class JingDongGoodsDetail2Activity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private JingDongGoodsDetail2Activity target;

  /**
   * Raw references to each view that got a click listener, kept only so unbind can clear those
   * listeners. Three of them (video, banner and juan) back no field on the target.
   */
  private View mLlSpecificationsView;
  private View mIvBackView;
  private View mShareView;
  private View mTvCartPriceView;
  private View mLlShareView;
  private View mTvVideoView;
  private View mTvBannerView;
  private View mJuanView;

  /**
   * Binds against the window's decor view, so each id is searched in the whole activity hierarchy.
   * The content view must already be set, or the required lookups fail.
   */
  @UiThread
  public JingDongGoodsDetail2Activity_ViewBinding(JingDongGoodsDetail2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws if the id is absent from source, and the quoted description
   * names the field or method that needed it. A layout missing any of these ids therefore fails at
   * bind time rather than later with a null field.
   */
  @UiThread
  public JingDongGoodsDetail2Activity_ViewBinding(final JingDongGoodsDetail2Activity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener, so one lookup
    // feeds the cast, the retained reference and the listener.
    View view;
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mContentVp'", ViewPager.class);
    target.mSign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'mSign'", TextView.class);
    target.mMemberprice = Utils.findRequiredViewAsType(source, R.id.memberprice, "field 'mMemberprice'", TextView.class);
    target.mSign1 = Utils.findRequiredViewAsType(source, R.id.sign1, "field 'mSign1'", TextView.class);
    target.mBonusPool = Utils.findRequiredViewAsType(source, R.id.bonusPool, "field 'mBonusPool'", TextView.class);
    target.mLlGoodsDetailsPriceF = Utils.findRequiredViewAsType(source, R.id.ll_goods_details_price_f, "field 'mLlGoodsDetailsPriceF'", LinearLayout.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'mTv3'", TextView.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'mTv4'", TextView.class);
    target.mName2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'mName2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_Specifications, "field 'mLlSpecifications' and method 'onViewClicked'");
    // castView checks the found view against the field type and throws with the field description
    // if it is not a LinearLayout.
    target.mLlSpecifications = Utils.castView(view, R.id.ll_Specifications, "field 'mLlSpecifications'", LinearLayout.class);
    mLlSpecificationsView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a double tap reaches onViewClicked once. The clicked view v is passed through because all
    // eight listeners share this one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'mRecommend'", RecyclerView.class);
    target.mMNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mMNestedScrollView'", NestedScrollView.class);
    // Bound as a plain View with no type check, so a view of any type with this id is accepted.
    target.mTopView = Utils.findRequiredView(source, R.id.topView, "field 'mTopView'");
    view = Utils.findRequiredView(source, R.id.iv_goods_details_back, "field 'mIvGoodsDetailsBack' and method 'onViewClicked'");
    target.mIvGoodsDetailsBack = Utils.castView(view, R.id.iv_goods_details_back, "field 'mIvGoodsDetailsBack'", ImageView.class);
    mIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'mShare' and method 'onViewClicked'");
    target.mShare = Utils.castView(view, R.id.share, "field 'mShare'", ImageView.class);
    mShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlGoodsDetailsTop = Utils.findRequiredViewAsType(source, R.id.rl_goods_details_top, "field 'mRlGoodsDetailsTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_details_cart_price, "field 'mTvGoodsDetailsCartPrice' and method 'onViewClicked'");
    target.mTvGoodsDetailsCartPrice = Utils.castView(view, R.id.tv_goods_details_cart_price, "field 'mTvGoodsDetailsCartPrice'", TextView.class);
    mTvCartPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlGoodsDetailsBottom = Utils.findRequiredViewAsType(source, R.id.ll_goods_details_bottom, "field 'mLlGoodsDetailsBottom'", LinearLayout.class);
    target.ll_goods_details_banner_btn = Utils.findRequiredViewAsType(source, R.id.ll_goods_details_banner_btn, "field 'll_goods_details_banner_btn'", LinearLayout.class);
    target.pingtai = Utils.findRequiredViewAsType(source, R.id.pingtai, "field 'pingtai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'll_share' and method 'onViewClicked'");
    target.ll_share = Utils.castView(view, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    mLlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    // These last three views are looked up only for their click listener. Their description names
    // the method alone, and no target field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_goods_details_video, "method 'onViewClicked'");
    mTvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_details_banner, "method 'onViewClicked'");
    mTvBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.juan, "method 'onViewClicked'");
    mJuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls target first so that a second call hits the null check and throws. It then clears every
   * bound field so the activity holds no views after teardown.
   */
  @Override
  @CallSuper
  public void unbind() {
    JingDongGoodsDetail2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // target, so leaving them attached would keep the activity reachable from its views.
    mLlSpecificationsView.setOnClickListener(null);
    mLlSpecificationsView = null;
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mShareView.setOnClickListener(null);
    mShareView = null;
    mTvCartPriceView.setOnClickListener(null);
    mTvCartPriceView = null;
    mLlShareView.setOnClickListener(null);
    mLlShareView = null;
    mTvVideoView.setOnClickListener(null);
    mTvVideoView = null;
    mTvBannerView.setOnClickListener(null);
    mTvBannerView = null;
    mJuanView.setOnClickListener(null);
    mJuanView = null;
  }
}

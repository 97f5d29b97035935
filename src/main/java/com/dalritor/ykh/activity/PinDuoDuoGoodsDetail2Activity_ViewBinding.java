/*
 * Looks up each view the goods-detail activity needs inside a root view, stores it in the
 * activity's fields, and attaches click handlers that all forward to the activity's single
 * onViewClicked(View) method. The constructor does every lookup at once, so the activity's layout
 * must already be inflated. A missing id, or a view of the wrong class, makes the constructor
 * throw. Views that get a click handler are also kept in this object's own fields, so unbind can
 * detach their listeners after it releases the activity's view fields. unbind may run only once
 * per binding.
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

public class PinDuoDuoGoodsDetail2Activity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private PinDuoDuoGoodsDetail2Activity target;

  /**
   * Each view7f... field keeps a view that received a click listener, only so that unbind can
   * remove that listener. The last two set in the constructor have no matching field on the
   * activity.
   */
  private View view7f090bfe;

  private View view7f090544;

  private View view7f0901d0;

  private View view7f0906a4;

  private View view7f090519;

  private View view7f0906e8;

  private View view7f0906e5;

  private View view7f08030f;

  @UiThread
  public PinDuoDuoGoodsDetail2Activity_ViewBinding(PinDuoDuoGoodsDetail2Activity target) {
    // Binds against the window's decor view, so this form only works after the activity has set
    // its content view; before that, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread. Each findRequiredView call throws an IllegalStateException whose
   * message names the field or method when the id is absent from source. The AsType and castView
   * forms also throw when the view is not of the requested class. So a layout change that renames
   * or retypes a view fails here rather than later.
   */
  @UiThread
  public PinDuoDuoGoodsDetail2Activity_ViewBinding(final PinDuoDuoGoodsDetail2Activity target,
      View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener: the view is looked up once,
    // cast for the field, then stored here and given a listener.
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
    // The description names both the field and the method, so a failed lookup points at both
    // bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.ll_Specifications, "field 'mLlSpecifications' and method 'onViewClicked'");
    target.mLlSpecifications = Utils.castView(view, R.id.ll_Specifications, "field 'mLlSpecifications'", LinearLayout.class);
    view7f090bfe = view;
    // Every listener in this class calls the same onViewClicked(View) and passes the tapped view,
    // so the activity must tell the buttons apart by the view it receives.
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'mRecommend'", RecyclerView.class);
    target.mMNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mMNestedScrollView'", NestedScrollView.class);
    // Bound as a plain View with no cast, so any view class is accepted for this id.
    target.mTopView = Utils.findRequiredView(source, R.id.topView, "field 'mTopView'");
    view = Utils.findRequiredView(source, R.id.iv_goods_details_back, "field 'mIvGoodsDetailsBack' and method 'onViewClicked'");
    target.mIvGoodsDetailsBack = Utils.castView(view, R.id.iv_goods_details_back, "field 'mIvGoodsDetailsBack'", ImageView.class);
    view7f090544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'mShare' and method 'onViewClicked'");
    target.mShare = Utils.castView(view, R.id.share, "field 'mShare'", ImageView.class);
    view7f0901d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlGoodsDetailsTop = Utils.findRequiredViewAsType(source, R.id.rl_goods_details_top, "field 'mRlGoodsDetailsTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_details_cart_price, "field 'mTvGoodsDetailsCartPrice' and method 'onViewClicked'");
    target.mTvGoodsDetailsCartPrice = Utils.castView(view, R.id.tv_goods_details_cart_price, "field 'mTvGoodsDetailsCartPrice'", TextView.class);
    view7f0906a4 = view;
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
    view7f090519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.juan, "field 'juan' and method 'onViewClicked'");
    target.juan = Utils.castView(view, R.id.juan, "field 'juan'", LinearLayout.class);
    view7f0906e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    // This view and the next are bound only for clicks. No activity field receives them, so this
    // binding's own field is the only reference used later to clear their listeners.
    view = Utils.findRequiredView(source, R.id.tv_goods_details_video, "method 'onViewClicked'");
    view7f0906e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_details_banner, "method 'onViewClicked'");
    view7f08030f = view;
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
    PinDuoDuoGoodsDetail2Activity target = this.target;
    // A cleared target means unbind already ran; repeating it throws instead of acting on stale
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above trips on any later call.
    this.target = null;

    // Releasing the activity's view fields lets the view tree be collected while the activity
    // object lives on. Code that reads these fields afterwards gets null.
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
    target.juan = null;
    target.smartLayout = null;

    // Each anonymous listener captured the final target parameter. Removing the listeners breaks
    // the reference from these views back to the activity, and nulling the field drops this
    // binding's own hold on the view.
    view7f090bfe.setOnClickListener(null);
    view7f090bfe = null;
    view7f090544.setOnClickListener(null);
    view7f090544 = null;
    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
    view7f0906a4.setOnClickListener(null);
    view7f0906a4 = null;
    view7f090519.setOnClickListener(null);
    view7f090519 = null;
    view7f0906e8.setOnClickListener(null);
    view7f0906e8 = null;
    view7f0906e5.setOnClickListener(null);
    view7f0906e5 = null;
    view7f08030f.setOnClickListener(null);
    view7f08030f = null;
  }
}

/*
 * Wires MineFragment's views after its layout has been inflated. Each view is looked up by id in
 * the given root, and a typed reference is stored in the fragment's field. Taps from 21 views all
 * go to the single target.onViewClicked, which receives the tapped view and must branch on its id.
 * Every listener is a DebouncingOnClickListener, which ignores further taps on any such listener
 * until the main thread has run the reset it posts after a click. The binding keeps its own
 * reference to each clickable view, so unbind can detach every listener after nulling the
 * fragment's fields; unbind may run only once.
 */
package com.dalritor.ykh.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each ClickView field holds the exact view that received a listener. This includes kefu,
   * tv_set, tixian and profit1 to profit3, which have no fragment field, so unbind could not
   * otherwise reach them.
   */
  private View yanClickView;
  private View yan1ClickView;
  private View ivPicClickView;
  private View tvTitleClickView;
  private View phoneClickView;
  private View llMyTeamorderClickView;
  private View tvMyCollectClickView;
  private View llMyShopClickView;
  private View llRecommendClickView;
  private View llCollectClickView;
  private View tvCustomerOrderClickView;
  private View llMyTeamClickView;
  private View llHelpClickView;
  private View llJisuanqiClickView;
  private View llMyYaoClickView;
  private View kefuClickView;
  private View tvSetClickView;
  private View tixianClickView;
  private View profit1ClickView;
  private View profit2ClickView;
  private View profit3ClickView;

  /**
   * There is only the two-argument form: source must be the fragment's inflated root view, and
   * every id below must exist in it or binding throws.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // view is reused for each lookup, so one View object is stored in the fragment field, kept in
    // its ClickView field and given the listener.
    View view;
    // The description string is only used in the exception message when R.id.yan is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.yan, "field 'yan' and method 'onViewClicked'");
    target.yan = Utils.castView(view, R.id.yan, "field 'yan'", ImageView.class);
    yanClickView = view;
    // The anonymous listener captures target, which is why the parameter is final. It passes the
    // clicked view on unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yan1, "field 'yan1' and method 'onViewClicked'");
    target.yan1 = Utils.castView(view, R.id.yan1, "field 'yan1'", ImageView.class);
    yan1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These six text views are display-only: they get a field but no listener, so unbind only
    // nulls them.
    target.mIdPhone = Utils.findRequiredViewAsType(source, R.id.id_phone, "field 'mIdPhone'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.jryg = Utils.findRequiredViewAsType(source, R.id.jryg, "field 'jryg'", TextView.class);
    target.byyg = Utils.findRequiredViewAsType(source, R.id.byyg, "field 'byyg'", TextView.class);
    target.syyg = Utils.findRequiredViewAsType(source, R.id.syyg, "field 'syyg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivPic, "field 'mIvPic' and method 'onViewClicked'");
    // castView checks the found view against the expected class, here CircleImageView, and throws
    // if the layout uses another type.
    target.mIvPic = Utils.castView(view, R.id.ivPic, "field 'mIvPic'", CircleImageView.class);
    ivPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle' and method 'onViewClicked'");
    target.mTvTitle = Utils.castView(view, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    tvTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewClicked'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", TextView.class);
    phoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here to ll_my_yao each view is cast to LinearLayout, including mTvMyCollect and
    // mTvCustomerOrder, so the layout must use LinearLayout for all of them.
    view = Utils.findRequiredView(source, R.id.ll_my_teamorder, "field 'mLlMyTeamorder' and method 'onViewClicked'");
    target.mLlMyTeamorder = Utils.castView(view, R.id.ll_my_teamorder, "field 'mLlMyTeamorder'", LinearLayout.class);
    llMyTeamorderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_collect, "field 'mTvMyCollect' and method 'onViewClicked'");
    target.mTvMyCollect = Utils.castView(view, R.id.tv_my_collect, "field 'mTvMyCollect'", LinearLayout.class);
    tvMyCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_shop, "field 'mLlMyShop' and method 'onViewClicked'");
    target.mLlMyShop = Utils.castView(view, R.id.ll_my_shop, "field 'mLlMyShop'", LinearLayout.class);
    llMyShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend, "field 'mLlRecommend' and method 'onViewClicked'");
    target.mLlRecommend = Utils.castView(view, R.id.ll_recommend, "field 'mLlRecommend'", LinearLayout.class);
    llRecommendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'mLlCollect' and method 'onViewClicked'");
    target.mLlCollect = Utils.castView(view, R.id.ll_collect, "field 'mLlCollect'", LinearLayout.class);
    llCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_order, "field 'mTvCustomerOrder' and method 'onViewClicked'");
    target.mTvCustomerOrder = Utils.castView(view, R.id.tv_customer_order, "field 'mTvCustomerOrder'", LinearLayout.class);
    tvCustomerOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_team, "field 'mLlMyTeam' and method 'onViewClicked'");
    target.mLlMyTeam = Utils.castView(view, R.id.ll_my_team, "field 'mLlMyTeam'", LinearLayout.class);
    llMyTeamClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "field 'mLlHelp' and method 'onViewClicked'");
    target.mLlHelp = Utils.castView(view, R.id.ll_help, "field 'mLlHelp'", LinearLayout.class);
    llHelpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jisuanqi, "field 'mLlJisuanqi' and method 'onViewClicked'");
    target.mLlJisuanqi = Utils.castView(view, R.id.ll_jisuanqi, "field 'mLlJisuanqi'", LinearLayout.class);
    llJisuanqiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_yao, "field 'mLlMyYao' and method 'onViewClicked'");
    target.mLlMyYao = Utils.castView(view, R.id.ll_my_yao, "field 'mLlMyYao'", LinearLayout.class);
    llMyYaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From kefu on, views are bound for clicks only: the fragment gets no field, and the ClickView
    // field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.kefu, "method 'onViewClicked'");
    kefuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set, "method 'onViewClicked'");
    tvSetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian, "method 'onViewClicked'");
    tixianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // profit1, profit2 and profit3 share the same handler, so onViewClicked tells them apart only
    // by their ids.
    view = Utils.findRequiredView(source, R.id.profit1, "method 'onViewClicked'");
    profit1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.profit2, "method 'onViewClicked'");
    profit2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.profit3, "method 'onViewClicked'");
    profit3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Runs once per binding; afterwards every bound field in the fragment is null and no bound view
   * calls back into it.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail fast rather than touching
    // views twice.
    this.target = null;

    // Nulling these fields drops the fragment's references to the views, so they are not held
    // after unbind.
    target.yan = null;
    target.yan1 = null;
    target.mIdPhone = null;
    target.number = null;
    target.balance = null;
    target.jryg = null;
    target.byyg = null;
    target.syyg = null;
    target.mIvPic = null;
    target.mTvTitle = null;
    target.phone = null;
    target.mLlMyTeamorder = null;
    target.mTvMyCollect = null;
    target.mLlMyShop = null;
    target.mLlRecommend = null;
    target.mLlCollect = null;
    target.mTvCustomerOrder = null;
    target.mLlMyTeam = null;
    target.mLlHelp = null;
    target.mLlJisuanqi = null;
    target.mLlMyYao = null;

    // Listeners are removed after the fields are cleared. The ClickView fields are still set at
    // this point, so this also reaches views with no fragment field. Removing each listener also
    // releases the target it captured.
    yanClickView.setOnClickListener(null);
    yanClickView = null;
    yan1ClickView.setOnClickListener(null);
    yan1ClickView = null;
    ivPicClickView.setOnClickListener(null);
    ivPicClickView = null;
    tvTitleClickView.setOnClickListener(null);
    tvTitleClickView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    llMyTeamorderClickView.setOnClickListener(null);
    llMyTeamorderClickView = null;
    tvMyCollectClickView.setOnClickListener(null);
    tvMyCollectClickView = null;
    llMyShopClickView.setOnClickListener(null);
    llMyShopClickView = null;
    llRecommendClickView.setOnClickListener(null);
    llRecommendClickView = null;
    llCollectClickView.setOnClickListener(null);
    llCollectClickView = null;
    tvCustomerOrderClickView.setOnClickListener(null);
    tvCustomerOrderClickView = null;
    llMyTeamClickView.setOnClickListener(null);
    llMyTeamClickView = null;
    llHelpClickView.setOnClickListener(null);
    llHelpClickView = null;
    llJisuanqiClickView.setOnClickListener(null);
    llJisuanqiClickView = null;
    llMyYaoClickView.setOnClickListener(null);
    llMyYaoClickView = null;
    // These last five views are reached only through their ClickView fields, since the fragment
    // has no field for them.
    kefuClickView.setOnClickListener(null);
    kefuClickView = null;
    tvSetClickView.setOnClickListener(null);
    tvSetClickView = null;
    tixianClickView.setOnClickListener(null);
    tixianClickView = null;
    profit1ClickView.setOnClickListener(null);
    profit1ClickView = null;
    profit2ClickView.setOnClickListener(null);
    profit2ClickView = null;
    profit3ClickView.setOnClickListener(null);
    profit3ClickView = null;
  }
}

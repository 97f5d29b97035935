/*
 * Binds MyTeamInvitationActivity's view fields to views in its layout, and clears them again.
 * Lookups start from the activity's decor view or from a given root. Each field is set through
 * Utils.findRequiredViewAsType, which requires a view with that id and type. There is no tuijian
 * binding here, unlike MyTeamActivity's binding. unbind nulls the fields and releases the target,
 * and a second call throws.
 */
package com.dalritor.ykh.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyTeamInvitationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MyTeamInvitationActivity target;

  @UiThread
  public MyTeamInvitationActivity_ViewBinding(MyTeamInvitationActivity target) {
    // Requires the activity's content view to be set already, since the search runs over the
    // window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamInvitationActivity_ViewBinding(MyTeamInvitationActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error if the id is absent or the view has another type.
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.mRecommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'mRecommend'", TextView.class);
    target.mIvUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'mIvUser'", CircleImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mZhishu = Utils.findRequiredViewAsType(source, R.id.zhishu, "field 'mZhishu'", TextView.class);
    target.mOrder = Utils.findRequiredViewAsType(source, R.id.order, "field 'mOrder'", TextView.class);
    target.mInvitation = Utils.findRequiredViewAsType(source, R.id.invitation, "field 'mInvitation'", TextView.class);
    target.mMRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mMRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamInvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so an unbind interrupted partway through still
    // counts as cleared.
    this.target = null;

    // Once these are null, late callbacks such as an OkGo onSuccess would read null views.
    target.smartLayout = null;
    target.mRecommend = null;
    target.mIvUser = null;
    target.mTvTitle = null;
    target.mTime = null;
    target.mZhishu = null;
    target.mOrder = null;
    target.mInvitation = null;
    target.mMRecyclerView = null;
  }
}

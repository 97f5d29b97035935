/*
 * Connects PersonalActivity to its layout. The constructor finds each required view, stores it in
 * the activity's fields, and routes clicks on the avatar, the ll_amend row and the save button to
 * target.onClick. unbind reverses this by clearing the fields and listeners, and it may run only
 * once.
 */
package com.dalritor.ykh.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  private View viewZanzhu;
  private View viewLlAmend;
  private View viewTvSave;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.zanzhu, "field 'mZanzhu' and method 'onClick'");
    target.mZanzhu = Utils.castView(view, R.id.zanzhu, "field 'mZanzhu'", CircleImageView.class);
    viewZanzhu = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners and turns it
    // back on with a runnable posted to the view. A second click that arrives before that runnable
    // runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mtvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mtvName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_amend, "field 'mLlAmend' and method 'onClick'");
    target.mLlAmend = Utils.castView(view, R.id.ll_amend, "field 'mLlAmend'", LinearLayout.class);
    viewLlAmend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // The save button has no field, and its view is kept only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZanzhu = null;
    target.mtvName = null;
    target.mLlAmend = null;
    target.mTvPhone = null;

    viewZanzhu.setOnClickListener(null);
    viewZanzhu = null;
    viewLlAmend.setOnClickListener(null);
    viewLlAmend = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}

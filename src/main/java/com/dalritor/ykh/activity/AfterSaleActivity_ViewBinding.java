/*
 * Wires an AfterSaleActivity to its layout. The constructor looks up the refund list, the
 * add-image view, the content text field and the image list by id and stores them in the
 * activity's fields. Clicks on the add-image view and on the submit button are sent to the
 * activity's onClick. The two clickable views are also kept here so unbind can detach their
 * listeners. unbind may run only once and leaves the activity's bound fields null.
 */
package com.dalritor.ykh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;

public class AfterSaleActivity_ViewBinding implements Unbinder {
  private AfterSaleActivity target;

  private View addimgView;
  private View btnLoginView;
  @UiThread
  public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
    // Binding against the window's decor view needs the activity's content view to be set first;
    // otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleActivity_ViewBinding(final AfterSaleActivity target, View source) {
    this.target = target;

    target.mRefundList = Utils.findRequiredViewAsType(source, R.id.refundList, "field 'mRefundList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.addimg, "field 'addimg' and method 'onClick'");
    target.addimg = Utils.castView(view, R.id.addimg, "field 'addimg'", ImageView.class);
    // Held apart from target.addimg so unbind can still remove the listener after it has nulled
    // the activity's fields.
    addimgView = view;
    // Both listeners forward to the same onClick, which must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edcontent1 = Utils.findRequiredViewAsType(source, R.id.content1, "field 'edcontent1'", EditText.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.rv_goods_detauls_evaluate_recy, "field 'image'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    btnLoginView = view;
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
    AfterSaleActivity target = this.target;
    // The target is cleared right after this check, so a second unbind throws instead of clearing
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefundList = null;
    target.addimg = null;
    target.edcontent1 = null;
    target.image = null;

    addimgView.setOnClickListener(null);
    addimgView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

  }
}

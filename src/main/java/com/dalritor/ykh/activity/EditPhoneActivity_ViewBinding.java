/*
 * Binds the three EditTexts and tv_code of an EditPhoneActivity by id, and gives tv_code and
 * btn_bind debouncing click listeners. Both listeners forward to the activity's onClick, which
 * tells the two views apart by id. The two listener views are kept in fields so unbind() can
 * detach their listeners and drop every reference.
 */
package com.dalritor.ykh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalritor.ykh.R;

public class EditPhoneActivity_ViewBinding implements Unbinder {
  private EditPhoneActivity target;

  /**
   * Keeps the two views with listeners so unbind() can remove those listeners later.
   */
  private View view2131231485;

  private View view2131230835;

  @UiThread
  public EditPhoneActivity_ViewBinding(EditPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPhoneActivity_ViewBinding(final EditPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mOldPhone = Utils.findRequiredViewAsType(source, R.id.oldPhone, "field 'mOldPhone'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mEdCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'mEdCode'", EditText.class);
    // tv_code is first found as a plain View because it is used both as a field and as a listener
    // source; it is then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onClick'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    view2131231485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // btn_bind only gets a listener and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onClick'");
    view2131230835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPhoneActivity target = this.target;
    // Only the first unbind succeeds; a later call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldPhone = null;
    target.mPhone = null;
    target.mEdCode = null;
    target.tv_code = null;

    view2131231485.setOnClickListener(null);
    view2131231485 = null;
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
  }
}

/*
 * Centred confirmation dialog that shows a message with cancel and confirm buttons and two empty
 * areas around the content. Confirm calls the optional callback and then dismisses the dialog,
 * while cancel and either empty area only dismiss it. A message passed to the constructor replaces
 * the context view's text when initView runs. If no message is passed, the layout's own text is
 * kept.
 */
package com.dalritor.ykh.dialog;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ideal.library.base.BaseCenterDialog;
import com.dalritor.ykh.R;

/**
 * The ValidFragment lint check is suppressed here because the class has a constructor that takes
 * an argument.
 */
@SuppressLint("ValidFragment")
public class ReceiveGoodsDialog extends BaseCenterDialog {

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.view_empty_1)
    View mViewEmpty1;
    @BindView(R.id.ll_center)
    LinearLayout mLlCenter;
    @BindView(R.id.view_empty_2)
    View mViewEmpty2;
    @BindView(R.id.context)
    TextView tvContext;
    /**
     * Read only in initView, so it has to be set through the constructor before the views are
     * initialised.
     */
    private String message;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_receive_goods;
    }

    @Override
    public void initView(View view) {
        // TextUtils.isEmpty is true for both null and an empty string, so in either case the
        // layout's default text is kept.
        if (!TextUtils.isEmpty(message)) {
            tvContext.setText(message);
        }
    }

    /**
     * This constructor leaves message null, so the layout's default text is shown.
     */
    public ReceiveGoodsDialog() {
    }


    public ReceiveGoodsDialog(String message) {
        this.message = message;
    }

    @OnClick({R.id.view_empty_1, R.id.tv_cancel, R.id.tv_confirm, R.id.view_empty_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_empty_1:
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The callback runs before dismiss, and if no listener was set, confirm simply
                // closes the dialog.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick();
                }
                dismiss();
                break;
            case R.id.view_empty_2:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface onItemClickListener {
        public void onItemClick();
    }

    /**
     * The field has the same name as the interface, and Java tells them apart by context. Because
     * it is read only when confirm is tapped, setting it after the dialog is shown still takes
     * effect.
     */
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(ReceiveGoodsDialog.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

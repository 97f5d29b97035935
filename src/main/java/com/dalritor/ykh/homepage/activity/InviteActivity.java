/*
 * Shows an invitation poster and lets the user save it to the gallery or share it as an image.
 * initView requests personal center info for the current uid and loads the returned poster image
 * and QR code into two ImageViews. Saving and sharing both render the RelativeLayout "all" into a
 * bitmap, which is cached in viewBitmap after the first render, so later saves and shares reuse
 * that image. Sharing opens a dialog whose items choose a WeChat target, then runs a ShareAction
 * whose listener dismisses the dialog or finishes the activity.
 */
package com.dalritor.ykh.homepage.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalritor.ykh.R;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.dialog.SharetDialog;
import com.dalritor.ykh.homepage.model.PersonalCenterInfoModel;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.model.GoodsShareModel;
import com.dalritor.ykh.utils.GlideUtils;
import com.dalritor.ykh.utils.StringUtils;
import com.dalritor.ykh.widget.ViewToImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteActivity extends BaseTooBarActivity {
    @BindView(R.id.code_qr)
    ImageView mCodeQr;
    @BindView(R.id.code)
    ImageView code;
    @BindView(R.id.all)
    RelativeLayout all;
    /**
     * Rendered snapshot of the layout "all". It is set on the first call to getViewBitmap and
     * never cleared, so it shows the views as they looked at that moment.
     */
    private Bitmap viewBitmap;
    private ShareAction mShareAction;
    /**
     * Kept as a field so the share listener can dismiss the dialog once a share returns a result
     * or an error.
     */
    private SharetDialog dialog;

    @Override
    public int setContentViewID() {

        return R.layout.activity_invite;
    }

    @Override
    public void initTooBar() {
        setTitle("邀请");

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        personalCenterInfo();

    }


    @OnClick({R.id.tv_baocun, R.id.tv_fenxiang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_baocun:
                String savePath = ViewToImageView.saveImageToGallery(this, getViewBitmap());
                // The toast is shown only when saveImageToGallery returns a non-empty path, which
                // is taken as success.
                if (!StringUtils.isEmpty(savePath)) {
                    View inflate = LayoutInflater.from(this).inflate(R.layout.view_receivables_sticker_toast, null);
                    toast(inflate);
                }

                break;
            case R.id.tv_fenxiang:
                List<GoodsShareModel> models = new ArrayList<>();
                // These label strings are the keys the item listener switches on, so any label
                // change must be made in both places.
                models.add(new GoodsShareModel(R.drawable.weixin, "微信好友"));
                models.add(new GoodsShareModel(R.drawable.pengyouquan, "微信朋友圈"));

                dialog = new SharetDialog(models);
                dialog.setOnItemClickListener(new SharetDialog.onItemClickListener() {
                    @Override
                    public void onItemClick(String method) {
                        switch (method) {
                            case "微信好友":
                                // Called for its side effect of filling viewBitmap, which umShare
                                // reads directly.
                                getViewBitmap();
                                umShare(SHARE_MEDIA.WEIXIN);
                                break;
                            case "微信朋友圈":
                                getViewBitmap();
                                umShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                                break;
                            default:
                                break;
                        }

                    }
                });
                dialog.show(getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    /**
     * Renders "all" once through createViewBitmap and returns the cached bitmap on every later
     * call.
     */
    private Bitmap getViewBitmap() {
        if (viewBitmap == null) {
            viewBitmap = ViewToImageView.createViewBitmap(all);
        }
        return viewBitmap;
    }

    private void personalCenterInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The uid is read from config's stored user info; a JSONException from put is only
            // printed, and no request is sent.
            jsonObject.put("uid", config.getUserInfoModel().getUid());
            OkGo.<PersonalCenterInfoModel>post(Api.personalCenterInfo).tag(this).upJson(jsonObject)
                    .execute(new DialogCallback<PersonalCenterInfoModel>(InviteActivity.this) {
                        @Override
                        public void onSuccess(Response<PersonalCenterInfoModel> response) {
                            // The poster goes into mCodeQr and the QR code into code; both sit
                            // inside the layout that gets snapshotted.
                            GlideUtils.load(mCodeQr, response.body().getPosterImage());
                            GlideUtils.load(code, response.body().getQrcode());
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * Precondition: viewBitmap must already be rendered, because both the image and its thumbnail
     * are built from it. The callback is attached before share() so that the results reach
     * umShareListener.
     */
    public void umShare(SHARE_MEDIA platform) {
        String title = getString(R.string.app_name) + "欢迎您!";
        String text = getString(R.string.app_name) + "邀请您成为商家";
        mShareAction = new ShareAction(this);
        UMImage image = new UMImage(this, viewBitmap);
        UMImage thumb = new UMImage(this, viewBitmap);
        image.setThumb(thumb);
        mShareAction.withMedia(image)
                .setCallback(umShareListener)
                .setPlatform(platform)
                .share();


    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A result or an error dismisses the share dialog, while a cancel finishes the whole
            // activity.
            dialog.dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            finish();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the share library can handle what the target app
        // returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

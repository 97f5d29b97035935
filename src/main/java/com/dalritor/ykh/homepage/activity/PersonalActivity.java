/*
 * Shows and edits the signed-in user's profile. At start, the name, phone and avatar are read from
 * the shared config, and a save posts the name, plus any uploaded avatar URL, to the server.
 * Picking an avatar takes two steps. The image selector returns local paths to onActivityResult,
 * which previews the first image and uploads the files, and only a successful upload sets headUrl.
 * A save made before that upload finishes sends no icon. After a successful save the activity
 * posts a refresh event and closes.
 */
package com.dalritor.ykh.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.ideal.library.utils.StringUtil;
import com.dalritor.ykh.R;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.eventbus.MessageEvent;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.model.BaseModel;
import com.dalritor.ykh.model.UpdateImgModels;
import com.dalritor.ykh.utils.GlideUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalActivity extends BaseTooBarActivity {
    @BindView(R.id.zanzhu)
    CircleImageView mZanzhu;
    @BindView(R.id.tv_name)
    EditText mtvName;
    @BindView(R.id.ll_amend)
    LinearLayout mLlAmend;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    /**
     * Request code that onActivityResult matches to recognise the image selector's reply.
     */
    private int REQUEST_CODE = 1;
    /**
     * Server URL of the newly uploaded avatar. It stays empty until an upload succeeds, and while
     * it is empty updateNick leaves out the icon key.
     */
    private String headUrl = "";

    @Override
    public void initTooBar() {
        setTitle("个人信息");
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_persin;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The name field starts read-only, and only the ll_amend row unlocks it.
        mtvName.setEnabled(false);
        // With no nickname stored, the phone number is shown as the name, so a save without edits
        // sends the phone number as nickName.
        if (StringUtil.isEmpty(config.getPersonalCenterInfoModel().getNickName())) {
            mtvName.setText(config.getPhone());
        } else {
            mtvName.setText(config.getPersonalCenterInfoModel().getNickName());
        }
        GlideUtils.load(mZanzhu, config.getPersonalCenterInfoModel().getIcon());
        mTvPhone.setText(config.getPhone());
    }


    @OnClick({R.id.ll_amend, R.id.tv_save, R.id.zanzhu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zanzhu:
                ImageSelector.builder()
                        .useCamera(true) // 设置是否使用拍照
                        .setCrop(true)  // 设置是否使用图片剪切功能。
                        .setSingle(true)  //设置是否单选
                        .setViewImage(true)
                        .start(this, REQUEST_CODE);
                break;
            case R.id.ll_amend:
                // Unlocks the field and puts the cursor after the last character. Each tap
                // installs a fresh listener, which replaces the previous one.
                mtvName.setEnabled(true);
                mtvName.setSelection(mtvName.getText().length());
                // The keyboard's Done action saves just as tv_save does. Returning true consumes
                // it, while any other action returns false and is left to default handling.
                mtvName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                        //判断键盘是否是确定按钮
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            updateNick();
                            return true;
                        }
                        return false;
                    }
                });
                break;
            // Saving does not need the field to be unlocked, and the current text is sent either
            // way.
            case R.id.tv_save:
                updateNick();
                break;

        }
    }

    /**
     * Sends uid and the field text, plus icon when headUrl is set. On success it shows the
     * server's result note, posts the refresh event and finishes. The request is tagged with this
     * activity so OkGo can find or cancel it by that tag.
     */
    private void updateNick() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", config.getUid());
            jsonObject.put("nickName", mtvName.getText().toString());
            if (!StringUtil.isEmpty(headUrl))
                jsonObject.put("icon", headUrl);
            OkGo.<BaseModel>post(Api.updateInfo).tag(this).upJson(jsonObject).execute(new DialogCallback<BaseModel>(this) {
                @Override
                public void onSuccess(Response<BaseModel> response) {
                    toast(response.body().getResultNote());
                    EventBus.getDefault().post(new MessageEvent("刷新个人信息", ""));
                    finish();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies with other request codes are ignored, and a null Intent does nothing.
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                ArrayList<String> imagePaths = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
                // The preview shows the local file at once, before the upload has finished.
                GlideUtils.load(mZanzhu, imagePaths.get(0));
                List<File> fileList = new ArrayList<>();
                for (int i = 0; i < imagePaths.size(); i++) {
                    File f = new File(imagePaths.get(i));
                    fileList.add(f);
                }
                uploadImage(fileList);
                data.getBooleanExtra(ImageSelector.IS_CAMERA_IMAGE, false);
            }
        }
    }

    /**
     * Uploads the files as multipart parts named "file", and the first path in the server's
     * dataList, prefixed with Api.base, becomes headUrl. For example, a returned "a.png" gives
     * Api.base + "a.png".
     */
    private void uploadImage(List<File> fileList) {
        OkGo.<UpdateImgModels>post(Api.addimg)
                .tag(this)
                .addFileParams("file", fileList)
                .execute(new DialogCallback<UpdateImgModels>(this) {
                    @Override
                    public void onSuccess(Response<UpdateImgModels> response) {
                        headUrl = Api.base + response.body().getDataList().get(0);
                    }
                });
    }

}

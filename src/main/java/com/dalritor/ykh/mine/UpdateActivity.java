/*
 * Update screen: initView shows the installed versionName, and tapping the check label posts an
 * empty JSON body to Api.getversion. The reply's vnum is parsed as an integer and compared with
 * DeviceUtils.getVersionCode. Only a larger server number starts the AllenVersionChecker download
 * dialog, which uses the reply's download address and version name. Otherwise a toast says the app
 * is already current.
 */
package com.dalritor.ykh.mine;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.ideal.library.utils.DeviceUtils;
import com.dalritor.ykh.R;
import com.dalritor.ykh.base.BaseTooBarActivity;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.mine.model.CheckUpdateModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

/**
 * 版本更新：显示当前版本号，点击检查更新，服务器版本号更高时用 AllenVersionChecker 下载（同 MainActivity）。
 */
public class UpdateActivity extends BaseTooBarActivity {
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    public void initTooBar() {
        setTitle("版本更新");
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_update;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String versionName = "";
        try {
            // versionName can be null, so it falls back to "" and the label shows only "当前版本：".
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionName = name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mTvVersion.setText("当前版本：" + versionName);
    }

    @OnClick(R.id.tv_check)
    public void onViewClicked(View view) {
        getversion();
    }

    private void getversion() {
        try {
            JSONObject object = new JSONObject();
            // The request body is an empty JSON object.
            OkGo.<CheckUpdateModel>post(Api.getversion).tag(this).upJson(object)
                    .execute(new DialogCallback<CheckUpdateModel>(this) {
                        @Override
                        public void onSuccess(Response<CheckUpdateModel> response) {
                            CheckUpdateModel checkUpdateModel = response.body();
                            int verCode = DeviceUtils.getVersionCode(UpdateActivity.this);//本地版本号
                            // For example, vnum "12" against a local code of 11 starts the
                            // download, while "11" or lower shows the toast. Integer.valueOf needs
                            // vnum to be a decimal integer string.
                            int numberServer = Integer.valueOf(checkUpdateModel.getVnum());//服务器版本号
                            if (numberServer > verCode) {
                                versionUpdate(checkUpdateModel);
                            } else {
                                toast("已是最新版本");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void versionUpdate(CheckUpdateModel checkUpdateModel) {
        // downloadOnly downloads from upaddr and shows vname as the dialog body.
        // setShowDownloadingDialog(true) adds a progress dialog during the download.
        AllenVersionChecker.getInstance()
                .downloadOnly(UIData.create()
                        .setDownloadUrl(checkUpdateModel.getUpaddr())
                        .setTitle("发现新版本")
                        .setContent(checkUpdateModel.getVname()))
                .setShowDownloadingDialog(true)
                .executeMission(mContext);
    }
}

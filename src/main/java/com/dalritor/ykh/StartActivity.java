/*
 * Launch screen that lets the user into MainActivity only after a one-time agreement dialog and
 * runtime permissions. On the first run, tracked in SPUserUtils, the agreement must be accepted
 * before checkPermission runs; otherwise checkPermission runs at once. On Android M and above all
 * five permissions are requested together, and a full grant goes straight on. A denial shows a
 * dialog that sends the user to the system settings, whose return reaches onActivityResult and
 * requests again. Below M, a four-second skippable countdown leads to jump, which opens
 * MainActivity and finishes this screen; lifecycle callbacks stop and restart that countdown.
 */
package com.dalritor.ykh;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.gyf.immersionbar.ImmersionBar;
import com.dalritor.ykh.base.BaseActivity;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.login.activity.WebActivity;
import com.dalritor.ykh.login.dialog.ActionDialog;
import com.dalritor.ykh.model.IsShowModel;
import com.dalritor.ykh.utils.SPUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StartActivity extends BaseActivity {

    /**
     * Request code for the system settings screen; onActivityResult uses it to know that
     * permissions must be requested again.
     */
    private static final int REQ_CODE_PERMISSION = 1;
    private Intent intent;
    @BindView(R.id.iv_launcher)
    ImageView mIvLauncher;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    List<String> permissionNames;
    private boolean enforce = true;

    /**
     * Runs four seconds and ticks once a second; the label shows the whole seconds left by integer
     * division, e.g. 2999 ms shows 2, and finishing opens MainActivity.
     */
    CountDownTimer timer = new CountDownTimer(4000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mTvCode.setText("跳过" + millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            jump();
        }
    };
    SPUserUtils spUserUtils;
    ActionDialog actionDialog;

    @Override
    protected void setStatusBar(boolean isBlack) {
        // Always applies a transparent status bar tinted colorPrimary with dark text; the isBlack
        // argument is not read.
        ImmersionBar.with(this).reset().transparentStatusBar().statusBarColor(R.color.colorPrimary).statusBarDarkFont(true);
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_lanu;
    }
    /**
     * The five permissions requested in one call on Android M and above, under request code 123,
     * which onRequestPermissionsResult checks.
     */
    String[] mPermissionList = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    List<String> mDeniedPermissions = new ArrayList<>();


    @Override
    public void initViews(Bundle savedInstanceState) {
        spUserUtils = SPUserUtils.sharedInstance();
        // The first-run flag stays true until the user accepts, so a user who declines sees this
        // dialog again on the next launch.
        if (spUserUtils.isFirstRunYinSi()) {
            firstRunYinSiDialog();
        } else {
            checkPermission();
        }

        //获取极光推送设备ID
        String equipmentId = JPushInterface.getRegistrationID(this);
        Logger.d("极光推送ID equipmentId: " + equipmentId);
        // The push registration ID is stored on every launch, and savePreferences persists it.
        spUserUtils.setjPushID(equipmentId);
        spUserUtils.savePreferences();

    }

    private void firstRunYinSiDialog() {
        actionDialog = new ActionDialog(this, "温馨提示", "请您在使用前仔细阅读并同意《注册协议》和《隐私政策》,其中的重点条款已为您标注，方便您了解自己的权利。", "不同意", "同意并使用");
        actionDialog.setOnxieyiClickListener(new ActionDialog.OnxieyiClickListener() {

            @Override
            public void onLeftClick() {
                // Declining keeps the first-run flag set and closes the launch screen, so the app
                // goes no further.
                spUserUtils.setFirstRunYinSi(true);
                spUserUtils.savePreferences();
                actionDialog.dismiss();
                finish();
            }

            @Override
            public void onRightClick() {
                // Accepting clears the flag, so later launches skip the dialog and go straight to
                // checkPermission.
                spUserUtils.setFirstRunYinSi(false);
                spUserUtils.savePreferences();
                checkPermission();

            }

            @Override
            public void onZhuce() {
                Logger.d("需要跳转到注册协议页面");
                // Opens WebActivity with "1" for the registration agreement here and "3" for the
                // privacy policy below, as the log lines name them.
                WebActivity.actionStart(StartActivity.this, "1");
            }

            @Override
            public void onyinsi() {
                Logger.d("需要跳转到隐私政策页面");
                WebActivity.actionStart(StartActivity.this, "3");
            }
        });
        actionDialog.show();
    }

    @OnClick({R.id.tv_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_code:
                // Cancelling first keeps onFinish from calling jump a second time after the skip.
                timer.cancel();
                jump();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // Back reaches the default handler only while enforce is true.
        if (this.enforce)
            super.onBackPressed();
    }
    @Override
    public void initData() {
    }
    private void checkPermission() {
        // From M on no countdown is shown and the permission result alone decides whether to go
        // on; below M the countdown label is made visible and started, which onRestart checks
        // before restarting it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, mPermissionList, 123);
        } else {
            mTvCode.setVisibility(View.VISIBLE);
            timer.start();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 123) {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when
            // nothing was denied, e.g. [0, -1, 0] sums to -1 and shows the dialog; an empty result
            // array also sums to 0 and jumps.
            int sum = 0;
            for (int grantResult : grantResults) {
                sum += grantResult;
            }
            if (sum == PackageManager.PERMISSION_GRANTED) {
                jump();
            } else {
                // Turns the requested permissions into readable names, one per line, for the
                // message; the dialog can't be cancelled, so the user must pick settings or exit.
                permissionNames = Permission.transformText(this, permissions);
                String message = getString(R.string.message_permission_rationale, TextUtils.join("\n", permissionNames));
                new AlertDialog.Builder(this).setCancelable(false).setTitle("").setMessage(message)
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Returning from settings reaches onActivityResult and checks
                                // again.
                                AndPermission.with(StartActivity.this).runtime().setting().start(REQ_CODE_PERMISSION);
                                dialog.dismiss();
                            }
                        }).setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
            }
        }
    }

    /**
     * Shows the same settings-or-exit dialog for a given permission list, titled, and routes to
     * setPermission; any exception while building it is only printed.
     */
    public void showSettingDialog(Context context, final List<String> permissions) {
        try {
            permissionNames = Permission.transformText(context, permissions);
            String message = context.getString(R.string.message_permission_rationale, TextUtils.join("\n", permissionNames));

            new AlertDialog.Builder(context).setCancelable(false).setTitle("我们需要以下权限").setMessage(message).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    setPermission();
                }
            }).setNegativeButton("退出", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set permissions.
     */
    private void setPermission() {
        AndPermission.with(this).runtime().setting().start(REQ_CODE_PERMISSION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Coming back from the settings screen requests all permissions again, which leads back to
        // onRequestPermissionsResult.
        if (requestCode == REQ_CODE_PERMISSION) {
            try {
                checkPermission();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void jump() {

        // Finishing after starting MainActivity takes the launch screen off the back stack.
        startBaseActivity(MainActivity.class);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling on stop keeps the countdown from opening MainActivity while this screen is
        // hidden.
        if (null != timer) {
            timer.cancel();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only a countdown that was running (its label shown) starts again, so coming back from
        // an agreement page or the settings screen does not skip consent or permissions.
        if (null != timer && mTvCode.getVisibility() == View.VISIBLE) {
            // CountDownTimer.start begins again from the full four seconds rather than resuming.
            timer.start();
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelled before teardown so onFinish can't fire after the activity is gone.
        if (null != timer) {
            timer.cancel();
        }
        super.onDestroy();
    }
    private String isShow = "";

    /**
     * Posts an empty JSON body to Api.isShow and stores the returned isShow value through config;
     * exceptions while building the request are only printed.
     */
    private void isShow() {
        try {
            JSONObject jsonObject = new JSONObject();
            OkGo.<IsShowModel>post(Api.isShow)//
                    .tag(this)//
                    .upJson(jsonObject)//
                    .execute(new DialogCallback<IsShowModel>(this) {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }

                        @Override
                        public void onSuccess(Response<IsShowModel> response) {
                            isShow = response.body().getIsShow();
                            config.setIsShow(isShow);
                            config.savePreferences();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

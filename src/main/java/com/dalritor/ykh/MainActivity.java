/*
 * Builds the app's main screen: a non-swipeable pager of tab fragments and a row of five bottom
 * navigation buttons, whose layout depends on the "isShow" display mode held in config. When
 * isShow is "0" the pager has four pages (home, class, order, mine) and the mall page is left out;
 * any other value gives five pages. Taps, EventBus messages and the back key all end in setButtom,
 * which turns a page index into the shown page and its highlighted button. An isShow request run
 * at start-up, and each onResume, rebuild the pages when the mode changes. Each tab switch also
 * checks the server's version number and starts an update download when it is newer.
 */
package com.dalritor.ykh;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.ideal.library.utils.DeviceUtils;
import com.dalritor.ykh.adapter.ViewPagerAdatper;
import com.dalritor.ykh.base.BaseActivity;
import com.dalritor.ykh.eventbus.MessageEvent;
import com.dalritor.ykh.homepage.fragment.ClassFragment;
import com.dalritor.ykh.homepage.fragment.IndexFragment;
import com.dalritor.ykh.homepage.fragment.MineFragment;
import com.dalritor.ykh.homepage.fragment.OrderFragment;
import com.dalritor.ykh.http.Api;
import com.dalritor.ykh.http.callback.DialogCallback;
import com.dalritor.ykh.login.activity.LoginActivity;
import com.dalritor.ykh.mall.fragment.MallFragment;
import com.dalritor.ykh.mine.model.CheckUpdateModel;
import com.dalritor.ykh.model.IsShowModel;
import com.dalritor.ykh.service.DownloadReceiver;
import com.dalritor.ykh.service.DownloadService;
import com.dalritor.ykh.widget.NoScrollViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.vector.update_app.utils.AppUpdateUtils;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @Description: 主界面
 */

public class MainActivity extends BaseActivity {

    @BindView(R.id.content_vp)
    NoScrollViewPager mContentVp;
    @BindView(R.id.iv_navigation_home)
    ImageView mIvNavigationHome;
    @BindView(R.id.tv_navigation_home)
    TextView mTvNavigationHome;
    @BindView(R.id.ll_navigation_home)
    LinearLayout mLlNavigationHome;
    @BindView(R.id.iv_navigation_type)
    ImageView mIvNavigationType;
    @BindView(R.id.tv_navigation_type)
    TextView mTvNavigationType;
    @BindView(R.id.ll_navigation_type)
    LinearLayout mLlNavigationType;
    @BindView(R.id.iv_navigation_cart)
    ImageView mIvNavigationCart;
    @BindView(R.id.tv_navigation_cart)
    TextView mTvNavigationCart;
    @BindView(R.id.ll_navigation_cart)
    LinearLayout mLlNavigationCart;
    @BindView(R.id.iv_navigation_order)
    ImageView mIvNavigationOrder;
    @BindView(R.id.tv_navigation_order)
    TextView mTvNavigationOrder;
    @BindView(R.id.ll_navigation_order)
    LinearLayout mLlNavigationOrder;
    @BindView(R.id.iv_navigation_my)
    ImageView mIvNavigationMy;
    @BindView(R.id.tv_navigation_my)
    TextView mTvNavigationMy;
    @BindView(R.id.ll_navigation_my)
    LinearLayout mLlNavigationMy;
    private ViewPagerAdatper mAdapter;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * after launch always shows the toast.
     */
    private long exitTime = 0;
    /**
     * Last display mode received from the server; config holds the copy that the rest of the
     * screen reads.
     */
    private String isShow ="";
    /**
     * Must match the list built by getData, because showPages compares it with config to decide
     * whether the pages are out of date.
     */
    private boolean fourPages;//页面是按 isShow 为 "0" 的四页建的

    @Override
    public int setContentViewID() {
        return R.layout.activity_main;
    }
    /**
     * Sets up the pager and tabs with whatever mode config already holds, then asks the server for
     * the current mode; that reply may rebuild the pages through showPages.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        Logger.d("isShow" + config.getIsShow());

        //注册EventBus事件总线
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws if the same subscriber registers twice, so the check above keeps
            // repeated setup calls from failing.
            EventBus.getDefault().register(this);
        }
        mAdapter = new ViewPagerAdatper(getSupportFragmentManager(), getData());
        mContentVp.setAdapter(mAdapter);
        // A limit of 4 keeps every page within four places of the current one alive, so all five
        // pages stay loaded and keep their state when switching.
        mContentVp.setOffscreenPageLimit(4);
        // Starts on the home page; this first setButtom call also runs the first version check.
        setButtom(0);

        //获取显示配置
        isShow();




    }

    @Override
    protected void onResume() {
        super.onResume();
        // Brings the pages back in line with the mode if it changed while this screen was hidden,
        // for example after logging out elsewhere.
        showPages();
    }

    /**
     * 显示模式变了（isShow 的回复、退出登录后）就按现在的模式重建页面，让底部按钮和页面对上
     */
    private void showPages() {
        // Rebuilds only when the mode and the page count disagree: with fourPages false and config
        // now "0", false != true, so a four-page adapter is made and the home button is
        // highlighted again.
        if (fourPages != "0".equals(config.getIsShow())) {
            mAdapter = new ViewPagerAdatper(getSupportFragmentManager(), getData());
            mContentVp.setAdapter(mAdapter);
            cleanColor();
            setColor(0);
        }
    }

    @Override
    protected void setStatusBar(boolean darkFont) {
        // Ignores the requested value and always asks the base class for a light (non-dark) status
        // bar font.
        super.setStatusBar(false);
    }

    @Override
    public void initData() {

    }


    /**
     * Records the mode in fourPages while building the list, so the flag always describes the
     * adapter that uses this list. In mode "0" the indexes are 0 home, 1 class, 2 order, 3 mine;
     * otherwise 2 is the mall page, 3 order and 4 mine.
     */
    private ArrayList<Fragment> getData() {
        ArrayList<Fragment> list = new ArrayList<>();
        fourPages = "0".equals(config.getIsShow());
        list.add(IndexFragment.newInstance("首页"));
        list.add(ClassFragment.newInstance("分类"));
        if (!fourPages) {
            list.add(MallFragment.newInstance("商城"));
        }

        list.add(OrderFragment.newInstance("订单"));
        list.add(MineFragment.newInstance("我的"));

        return list;
    }

    /**
     * Sets all five buttons to their unselected icon and grey text; setColor then highlights only
     * the chosen one, so the two are always called in that order.
     */
    public void cleanColor() {
        mIvNavigationHome.setImageResource(R.drawable.shouye_weidianji);
        mTvNavigationHome.setTextColor(getResources().getColor(R.color.color_999999));
        mIvNavigationType.setImageResource(R.drawable.fenlei_weidianji);
        mTvNavigationType.setTextColor(getResources().getColor(R.color.color_999999));
        mIvNavigationCart.setImageResource(R.drawable.shangcheng_weidianji);
        mTvNavigationCart.setTextColor(getResources().getColor(R.color.color_999999));
        mIvNavigationOrder.setImageResource(R.drawable.dingdan_weidianji);
        mTvNavigationOrder.setTextColor(getResources().getColor(R.color.color_999999));
        mIvNavigationMy.setImageResource(R.drawable.wode_weidianji);
        mTvNavigationMy.setTextColor(getResources().getColor(R.color.color_999999));
    }

    /**
     * Maps a page index back to its button, which depends on the mode because the same index means
     * different pages with four or five pages.
     */
    private void setColor(int position) {
        switch (position) {
            case 0:
                mIvNavigationHome.setImageResource(R.drawable.shouye_dianji);
                mTvNavigationHome.setTextColor(getResources().getColor(R.color.color_FF4B3A));
                break;
            case 1:

                // In mode "0" page 1 is reached from both the class and the mall buttons (see
                // onViewClicked), so both are highlighted together.
                switch (config.getIsShow()){
                    case "0":
                        mIvNavigationType.setImageResource(R.drawable.fenlei_dianji);
                        mTvNavigationType.setTextColor(getResources().getColor(R.color.color_FF4B3A));
                        mIvNavigationCart.setImageResource(R.drawable.shangcheng_dianji);
                        mTvNavigationCart.setTextColor(getResources().getColor(R.color.color_FF4B3A));

                        break;
                    default:
                        mIvNavigationType.setImageResource(R.drawable.fenlei_dianji);
                        mTvNavigationType.setTextColor(getResources().getColor(R.color.color_FF4B3A));

                }

                break;
            case 2:

                // Index 2 is the order page in four-page mode and the mall page otherwise.
                switch (config.getIsShow()){
                    case "0":

                        mIvNavigationOrder.setImageResource(R.drawable.dingdan_dianji);
                        mTvNavigationOrder.setTextColor(getResources().getColor(R.color.color_FF4B3A));
                        break;
                    default:
                        mIvNavigationCart.setImageResource(R.drawable.shangcheng_dianji);
                        mTvNavigationCart.setTextColor(getResources().getColor(R.color.color_FF4B3A));
                }
                break;
            case 3:

                // Index 3 is the mine page in four-page mode and the order page otherwise.
                switch (config.getIsShow()){
                    case "0":

                        mIvNavigationMy.setImageResource(R.drawable.wode_dianji);
                        mTvNavigationMy.setTextColor(getResources().getColor(R.color.color_FF4B3A));
                        break;
                    default:
                        mIvNavigationOrder.setImageResource(R.drawable.dingdan_dianji);
                        mTvNavigationOrder.setTextColor(getResources().getColor(R.color.color_FF4B3A));
                }

                break;
            // Only reachable with five pages, where index 4 is the mine page.
            case 4:
                mIvNavigationMy.setImageResource(R.drawable.wode_dianji);
                mTvNavigationMy.setTextColor(getResources().getColor(R.color.color_FF4B3A));
                break;
            default:
                break;
        }

    }

    /**
     * Single entry point for changing tabs: moves the pager, redraws the buttons, then sends a
     * version check, so every tab change makes one update request.
     */
    private void setButtom(int position) {
        mContentVp.setCurrentItem(position);
        cleanColor();
        setColor(position);
        getversion();
    }



    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Exits only when two presses fall within 2000 ms: a press at 10000 stores exitTime, and
        // one at 11500 gives 1500 < 2000, so the activity finishes and finishAll closes the rest.
        if ((currentTime - exitTime) < 2000) {
            super.onBackPressed();
            finishAll();
        } else {
            toast("再按一次退出程序");
            exitTime = currentTime;
        }
    }

    /**
     * Posts an empty JSON body to the version endpoint. The request is tagged with this activity,
     * so OkGo can cancel it by that tag. The try covers building and queuing the request; the
     * reply arrives later in onSuccess.
     */
    private void getversion() {
        try {
            JSONObject jsonObject = new JSONObject();
            PostRequest<CheckUpdateModel> request = OkGo.<CheckUpdateModel>post(Api.getversion).tag(this).upJson(jsonObject);
            request.execute(new DialogCallback<CheckUpdateModel>(this) {
                @Override
                public void onSuccess(Response<CheckUpdateModel> response) {
                    CheckUpdateModel checkUpdateModel = response.body();
                    checkUpdateModel.getUpaddr();

                    verCode = DeviceUtils.getVersionCode(MainActivity.this);//本地版本号
                    // The server's version number arrives as a string and is parsed to an int; for
                    // example, a local code of 12 and "13" from the server gives 13 > 12, so the
                    // update flow starts, while equal or lower values do nothing.
                    numberServer = Integer.valueOf(checkUpdateModel.getVnum());//服务器版本号
                    if (numberServer > verCode) {
                        versionUpdate(checkUpdateModel);
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shared between getversion, which fills them, and the update checks that compare them.
     */
    private int verCode;
    private int numberServer;
    /**
     * Shows a non-cancelable new-version dialog with a single update button when the server number
     * is higher; otherwise it only logs.
     */
    private void qingZhi(int numberServer, int verCode, final String apkurl) {

        if (numberServer > verCode) {
            Log.i(TAG, "qingZhi: 执行33333");
            final AlertDialog.Builder normalDialog =
                    new AlertDialog.Builder(MainActivity.this);
            normalDialog.setTitle("发现新版本了");
            normalDialog.setPositiveButton("更新",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startUpload(apkurl, DeviceUtils.getVersionCode(MainActivity.this));
                        }
                    });

            // 显示
            normalDialog.setCancelable(false);
            // Not cancelable and with no negative button, so the only way to dismiss it is to
            // start the download.
            normalDialog.show();
        } else {


            Log.i(TAG, "qingZhi: 执行4444");
        }
    }

    /**
     * Hands the download to DownloadService through an intent carrying the URL, a file name and
     * the result receiver, then opens the progress dialog that onReceiveResult updates.
     */
    private void startUpload(String apkurl, int verCode) {
        Intent intent = new Intent();
        intent.setClass(this, DownloadService.class);

        intent.putExtra("url", apkurl);
        // The name is the app name followed by the version code, for example app name plus 12 when
        // the local code is 12.
        intent.putExtra("name", getString(R.string.app_name) + verCode);
        intent.putExtra("receiver", mReceiver);
        startService(intent);
        showProgressDialog();

    }


    /**
     * Created anew by each showProgressDialog call; onReceiveResult updates and closes the most
     * recent one.
     */
    private ProgressDialog progressDialog;

    /**
     * Horizontal bar with a maximum of 100, so the "process" values sent back are treated as
     * percentages; it cannot be dismissed by the user.
     */
    private void showProgressDialog() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载");
        progressDialog.show();
    }


    private DownloadReceiver mReceiver;



    /**
     * Handles download reports: code 2 closes the progress dialog and shows a non-cancelable
     * notice, code 0 carries progress, and any other code is ignored.
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultCode == 2) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle("发现新版本了")
                    .setMessage("网络不佳");
            builder.setCancelable(false);

            builder.create().show();

        } else if (resultCode == 0) {
            // Progress reaches 100 only once, and only then is the dialog closed and the install
            // started.
            progressDialog.setProgress(resultData.getInt("process"));
            if (resultData.getInt("process") == 100) {
                progressDialog.dismiss();
                Log.i(TAG, "showProgressDialog: 下载完成");

                Log.i(TAG, "showProgressDialog: 开始安装");


                Log.i(TAG, "onActivityResult: 收到请求----执行安装");
                // Installs the fixed file name "whsq.apk" from the public Downloads folder, not
                // the name passed to the service in startUpload.
                AppUpdateUtils.installApp(this, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "whsq.apk"));

            }

        }


    }


    /**
     * Turns a tapped button into a page index for the current mode. The order and mine buttons
     * need a login; without one they open LoginActivity and the page stays as it is.
     */
    @OnClick({R.id.ll_navigation_home, R.id.ll_navigation_type, R.id.ll_navigation_cart, R.id.ll_navigation_order, R.id.ll_navigation_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_navigation_home:
                setButtom(0);

                break;
            case R.id.ll_navigation_type:
                setButtom(1);

                break;
            case R.id.ll_navigation_cart:

                    // In mode "0" there is no mall page, so the mall button opens page 1, the
                    // class page.
                    switch (config.getIsShow()){
                        case "0":
                            setButtom(1);
                            break;
                        default:
                            setButtom(2);
                    }

                break;
            case R.id.ll_navigation_order:
                // Order and mine pages shift down by one in mode "0" because the mall page is
                // missing.
                if (config.isLogin()) {
                    switch (config.getIsShow()){
                        case "0":
                            setButtom(2);
                            break;
                        default:
                            setButtom(3);
                    }


                } else {
                    startBaseActivity(LoginActivity.class);

                }

                break;
            case R.id.ll_navigation_my:

                if (config.isLogin()) {

                    switch (config.getIsShow()){
                        case "0":

                            setButtom(3);
                            break;
                        default:
                            setButtom(4);
                    }


                } else {
                    startBaseActivity(LoginActivity.class);

                }
                break;
        }
    }

    /**
     * 根据收到的事件切换页面
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Actions are matched as whole strings, ignoring case; any other action is ignored.
        if (messageEvent.getAction().equalsIgnoreCase("跳转到首页的主页面")) {
            setButtom(0);
        }else if(messageEvent.getAction().equalsIgnoreCase("我的三方订单")){
            // Picks the order page's index for the current mode: 2 with four pages, 3 with five.
            setButtom("0".equals(config.getIsShow()) ? 2 : 3);
        }else if(messageEvent.getAction().equalsIgnoreCase("跳转到分类页面淘宝")){
            setButtom(1);
        }
    }

    /**
     * Fetches the display mode from the server, stores it in config, writes it to preferences so
     * later launches start with it, and calls showPages so a changed mode rebuilds the pages at
     * once.
     */
    private void isShow() {

        try {
            JSONObject jsonObject = new JSONObject();
            PostRequest<IsShowModel> request = OkGo.<IsShowModel>post(Api.isShow)

                    .tag(this).upJson(jsonObject);
            request.execute(new DialogCallback<IsShowModel>(this) {

                @Override
                public void onFinish() {
                    super.onFinish();

                }

                @Override
                public void onSuccess(Response<IsShowModel> response) {
                    IsShowModel isShowModel = response.body();
                    isShow = isShowModel.getIsShow();
                    config.setIsShow(isShow);
                    config.savePreferences();
                    // Must come after setIsShow, since showPages compares fourPages with the value
                    // now in config.
                    showPages();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }





    /**
     * Starts a download-only update with the server's download address, title and version name;
     * the update library shows its own dialog and download notification.
     */
    private void versionUpdate(CheckUpdateModel checkUpdateModel) {
        DownloadBuilder builder = AllenVersionChecker
                .getInstance()
                .downloadOnly(
                        //下载地址
                        UIData.create()
                                .setDownloadUrl(checkUpdateModel.getUpaddr())
                                .setTitle("发现新版本")
                                .setContent(checkUpdateModel.getVname())

                );

        //设置强制更新监听
                builder.setForceUpdateListener(new ForceUpdateListener() {
                    // The force-update callback only logs; it adds no behaviour of its own.
                    @Override
                    public void onShouldForceUpdate() {
                        Logger.d( "MainActivity onShouldForceUpdate:强制升级-- 是");
                    }
                });

        // A downloading dialog is shown, and setForceRedownload(false) lets the library reuse a
        // file it has already downloaded.
        builder.setNotificationBuilder(
                NotificationBuilder
                        .create()
                        .setRingtone(true)
                        .setIcon(R.mipmap.start_bg)
                        .setTicker(checkUpdateModel.getVname())
                        .setContentTitle(checkUpdateModel.getVname())
                        .setContentText("下载更新中。。。")
        ).setShowDownloadingDialog(true)
                .setForceRedownload(false)
                .executeMission(mContext);

    }


}

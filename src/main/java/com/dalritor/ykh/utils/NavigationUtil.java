/*
 * Launches other installed apps from this one, each helper first asking the package manager
 * whether the target package exists. The map helpers build that app's own URI scheme for a route
 * to a latitude, a longitude and a destination name, and show a toast when the app is missing.
 * openPinDuoDuo hands a link to its app when it is installed and otherwise opens the link in an
 * in-app web view activity.
 */
package com.dalritor.ykh.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.ideal.library.utils.ToastUtil;
import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.LiWebviewtwoActivity;

public class NavigationUtil {

    // 百度地图包名
    public static String BAIDU_PACKAGENAME = "com.baidu.BaiduMap";
    // 高德地图包名
    public static String GAODE_PACKAGENAME = "com.autonavi.minimap";
    // 腾讯地图包名
    public static String TENCENT_PACKAGENAME = "com.tencent.map";
    // 谷歌地图包名
    public static String google_PACKAGENAME = "com.google.android.apps.maps";
    // 京东包名
    public static String JingDong_PACKAGENAME = "com.jingdong.app.mall";
    // 拼多多包名
    public static String PINDUODUO_PACKAGENAME = "com.xunmeng.pinduoduo";

    /**
     * 检测手机上是否安装了指定的软件
     * @param context
     * @param packageName 包名
     * @return true 安装 , false 未安装
     */
    public static boolean checkMapAppsIsExist(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException for a missing package. The catch leaves
        // packageInfo null, so any failure counts as not installed.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }


    /**
      * @Description: 打开拼多多，已安装时以 html 构造 Intent 打开，未安装时用内部浏览器打开 html
      */
    public static void openPinDuoDuo(Activity activity,String html) {
        if (checkMapAppsIsExist(activity, PINDUODUO_PACKAGENAME)) {
            Intent intent = null;
            try {
                // With flags 0, a plain link becomes an ACTION_VIEW intent that carries it as
                // data. A string in intent syntax can also set a component, a selector and flags,
                // which the next lines reset.
                intent = Intent.parseUri(html, 0);
                // Clearing the component and selector and pinning the package sends the launch
                // only to the checked app. Masking the grant flags stops the intent from passing
                // on this app's URI permissions.
                intent.setComponent(null);
                intent.setSelector(null);
                intent.setPackage(PINDUODUO_PACKAGENAME);
                intent.setFlags(intent.getFlags()
                        & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                activity.startActivity(intent);
            } catch (Exception e) {
                // A malformed link, or no activity able to take it, ends here: the trace is
                // printed and nothing opens.
                e.printStackTrace();
            }
        } else {
            //跳转到自己的内部浏览器
            Intent intent = new Intent(activity, LiWebviewtwoActivity.class);
            // The web view activity receives a fixed title and the unchanged link under these two
            // extra keys.
            intent.putExtra("webTitle", "拼多多");
            intent.putExtra("webUrl", html);
            activity.startActivity(intent);

        }
    }


    /**
      * @Description:高德地图路线规划
     */
    public static void openGaoDeMap(Context context, String lat, String lng,String name){
        if (checkMapAppsIsExist(context, GAODE_PACKAGENAME)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage(GAODE_PACKAGENAME);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // For lat 30.1, lng 120.2 and name Park, the URI carries
            // dlat=30.1&dlon=120.2&dname=Park. The app name fills sourceApplication, and all
            // values are concatenated exactly as given.
            intent.setData(Uri.parse("androidamap://route?sourceApplication="+ context.getString(R.string.app_name)+"&sname=我的位置"+ "&dlat="+lat+"&dlon=" +lng+"&dname="+name +"&dev=0&m=0&t=3"));
            // No new-task flag is set, so the context should be an Activity. An
            // ActivityNotFoundException from startActivity is not caught in these map helpers.
            context.startActivity(intent);
        } else {
            ToastUtil.showShortToast(context, "高德地图未安装");
        }
    }

    /**
      * @Description:调起百度地图客户端路线规划，骑行
     */
    public static void openBaiduMap(Context context,String lat,String lng ,String name){
        if (checkMapAppsIsExist(context, BAIDU_PACKAGENAME)) {
            // Unlike the GAODE and google helpers, no package is set here, so the intent resolves
            // through the baidumap scheme alone.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The destination is written as name:X|latlng:lat,lng, for example
            // name:Park|latlng:30.1,120.2.
            intent.setData(Uri.parse("baidumap://map/direction?origin=我的位置&destination=name:"+name +"|latlng:"+lat +","+lng+"&mode=riding&sy=3&index=0&target=1"));
            context.startActivity(intent);
        } else {
            ToastUtil.showShortToast(context, "百度地图未安装");
        }
    }

    /**
      * @Description: 调起腾讯地图客户端路线规划，公交
     */
    public static void openTencent(Context context,String lat,String lng,String name){
        if (checkMapAppsIsExist(context, TENCENT_PACKAGENAME)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The start coordinate is fixed at 0,0 with a text origin, and the destination's
            // lat,lng goes into tocoord.
            intent.setData(Uri.parse("qqmap://map/routeplan?type=bus&from=我的位置&fromcoord=0,0&to="+name +"&tocoord="+lat +","+lng+"&policy=1&referer=myapp"));
            context.startActivity(intent);
        } else {
            ToastUtil.showShortToast(context, "腾讯地图未安装");
        }
    }



    //启动谷歌地图
    public static void startNaviGoogle(Context context, String lat, String lng) {

        if(checkMapAppsIsExist(context,google_PACKAGENAME)){
            // Only the destination lat,lng is sent. The name parameter that the other helpers take
            // is absent here.
            Uri uri = Uri.parse("google.navigation:q=" + lat + "," + lng + "&mode=w");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage(google_PACKAGENAME);
            context.startActivity(intent);
        }else {
            ToastUtil.showShortToast(context, "Google maps is not installed");
        }

    }


}

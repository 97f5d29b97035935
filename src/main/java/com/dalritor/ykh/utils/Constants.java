/*
 * Holds the app's shared constants: status codes with their messages, keys and identifiers for
 * third-party SDKs and APIs, a key name and the network request timeout.
 */
package com.dalritor.ykh.utils;

public class Constants {
    /**
     * Each status int is followed by the message it pairs with. 1 stands for success, and 1000
     * pairs with FAILURE_1000 further down.
     */
    public static final int STATUS_401 = 401;
    public static final String MSG_401 = "请从新登陆";
    public static final int STATUS_SUCCESS = 1;
    public static final String SUCCESS_MSG = "成功";


    /**
     * Unlike the other fields this one is not final, so it can be reassigned at run time.
     */
    public static String Searchlist = "Searchlist";




    //淘宝联盟Api
    public static final String TaoBao_Appkey = "YOUR_TAOBAO_APPKEY";
    public static final String TaoBao_Appsecret = "YOUR_TAOBAO_APPSECRET";
    public static final String TaoBao_PID = "";

    //微信认证
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_SECRET= "YOUR_WX_SECRET";
    //QQ私密
    public static final String QQ_APP_ID= "YOUR_QQ_APP_ID";
    public static final String QQ_SECRET = "YOUR_QQ_SECRET";

    //友盟推送key
    public static final String UM_APP_ID = "YOUR_UM_APP_ID";

    public static final String taokePid = "YOUR_TAOKE_PID";

    //京东Api
    public static final String JD_APPKEY = "YOUR_JD_APPKEY";
    public static final String JD_APPSECRET = "YOUR_JD_APPSECRET";

    public static final int STATU_1000 = 1000;
    public static final String FAILURE_1000 = "调用权限失败";




    // 网络请求 参数部分
    /**
     * 超时时间
     */
    public static final int DEFAULT_TIME_OUT = 15;



}

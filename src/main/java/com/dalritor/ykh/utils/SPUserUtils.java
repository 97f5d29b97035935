/*
 * Keeps the user's flags, identifiers and two JSON-serialized models in one process-wide object
 * backed by the private SharedPreferences file "SPUserUtils". Callers get the object from
 * sharedInstance, which refills every field from the file. They change it through setters, then
 * call savePreferences to write all fields back in one commit. Each sharedInstance call overwrites
 * in-memory values with stored ones, so setter changes are lost if sharedInstance runs again
 * before they are saved.
 */
package com.dalritor.ykh.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ideal.library.utils.GsonUtil;
import com.dalritor.ykh.MyApplication;
import com.dalritor.ykh.homepage.model.PersonalCenterInfoModel;
import com.dalritor.ykh.login.model.UserInfoModel;

/**
 * 本地共享参数
 */
public class SPUserUtils {
    private boolean isFirstRun;
    private boolean isFirstRunYinSi;
    public String quDaocode;//渠道码
    public String relationId;//用户id
    private boolean isShowDialog;
    public static final String CuirelationId = "CuirelationId";

    /**
     * Null becomes "", but a loaded value defaults to "0" and a reset stores "", so callers see
     * either.
     */
    public String getIsShow() {
        return isShow == null ? "" : isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getRelationId() {
        return relationId == null ? "" : relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getQuDaocode() {
        return quDaocode == null ? "" : quDaocode;
    }

    public void setQuDaocode(String quDaocode) {
        this.quDaocode = quDaocode;
    }

    private String isShow;//是否展示爆款聚

    public boolean isBindTB() {
        return isBindTB;
    }

    public void setBindTB(boolean bindTB) {
        isBindTB = bindTB;
    }

    private boolean isBindTB;
    private boolean isLogin;
    private String uid;//账户ID
    private String phone;//账户名
    private String isBind;//是否绑定了淘宝账号


    private String cybl;//成员邀请成功分成比例

    private String jPushID;//极光标识
    private PersonalCenterInfoModel mPersonalCenterInfoModel;//个人中心信息
    private UserInfoModel mUserInfoModel;//登录信息


    /**
     * Created on the first sharedInstance call and reused afterwards; savePreferences reads values
     * through this reference rather than through this.
     */
    private static SPUserUtils config;

    /**
     * Reloads on every call, not only on creation, so the returned object matches the file at that
     * moment. Missing keys take defaults: isFirstRun, isFirstRunYinSi and isShowDialog true, cybl
     * "0.6", isShow and isBind "0", jPushID the literal "jPushID".
     */
    public static SPUserUtils sharedInstance() {
        if (config == null) {
            config = new SPUserUtils();
        }
        SharedPreferences sh = MyApplication.getContext().getSharedPreferences("SPUserUtils", Context.MODE_PRIVATE);
        config.isFirstRun = sh.getBoolean("isFirstRun", true);
        config.isFirstRunYinSi = sh.getBoolean("isFirstRunYinSi", true);
        config.isLogin = sh.getBoolean("isLogin", false);
        config.isBindTB = sh.getBoolean("isBindTB", false);
        config.quDaocode = sh.getString("quDaocode", "");
        config.relationId = sh.getString("relationId", "");
        config.isShowDialog = sh.getBoolean("isShowDialog", true);
        config.cybl = sh.getString("cybl", "0.6");
        config.uid = sh.getString("uid", "");
        config.isShow = sh.getString("isShow", "0");
        config.phone = sh.getString("phone", "");
        config.isBind = sh.getString("isBind", "0");
        config.jPushID = sh.getString("jPushID", "jPushID");
        // With no stored model, the default is a new empty model turned into JSON, so the parse
        // step always receives JSON text and, on a first run, rebuilds an empty model from it.
        config.mUserInfoModel = GsonUtil.parseJsonWithGson(sh.getString("mUserInfoModel", GsonUtil.toJson(new UserInfoModel())), UserInfoModel.class);
        config.mPersonalCenterInfoModel = GsonUtil.parseJsonWithGson(sh.getString("mPersonalCenterInfoModel", GsonUtil.toJson(new PersonalCenterInfoModel())), PersonalCenterInfoModel.class);
        return config;
    }
    /**
     * Every value is read through the static config, so this saves the sharedInstance object
     * whichever instance it is called on, and sharedInstance must have run at least once before.
     */
    public void savePreferences() {
        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("SPUserUtils", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isFirstRun", config.isFirstRun);
        editor.putBoolean("isFirstRunYinSi", config.isFirstRunYinSi);
        editor.putBoolean("isLogin", config.isLogin);
        editor.putBoolean("isBindTB", config.isBindTB);
        editor.putBoolean("isShowDialog", config.isShowDialog);
        editor.putString("uid", config.uid);
        editor.putString("isShow", config.isShow);
        editor.putString("quDaocode", config.quDaocode);
        editor.putString("phone", config.phone);
        editor.putString("relationId", config.relationId);
        editor.putString("isBind", config.isBind);
        editor.putString("jPushID", config.jPushID);
        editor.putString("mUserInfoModel", GsonUtil.toJson(config.mUserInfoModel));
        editor.putString("cybl", config.cybl);
        editor.putString("mPersonalCenterInfoModel", GsonUtil.toJson(config.mPersonalCenterInfoModel));
        // commit writes synchronously, so a sharedInstance call made right after this returns sees
        // the new values.
        editor.commit();
    }

    /**
     * Overwrites the stored values and reloads the shared instance from them, so no later save
     * writes the old login back. jPushID is not written here and keeps its stored value.
     */
    public void resetPreferences() {
        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("SPUserUtils", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Unlike the load defaults, both first-run flags are written false, and isShow is written
        // "" rather than "0".
        editor.putBoolean("isFirstRun", false);
        editor.putBoolean("isFirstRunYinSi", false);
        editor.putBoolean("isLogin", false);
        editor.putBoolean("isBindTB", false);
        editor.putBoolean("isShowDialog", true);
        editor.putString("uid", "");
        editor.putString("quDaocode", "");
        editor.putString("relationId", "");
        editor.putString("phone", "");
        editor.putString("cybl", "0.6");
        editor.putString("isShow", "");
        editor.putString("isBind", "0");
        editor.putString("mUserInfoModel", GsonUtil.toJson(new UserInfoModel()));
        editor.putString("mPersonalCenterInfoModel", GsonUtil.toJson(new PersonalCenterInfoModel()));
        editor.commit();
        // Refills config from the values just committed; the result is ignored because the same
        // object is updated in place.
        sharedInstance();
    }

    public boolean isFirstRunYinSi() {
        return isFirstRunYinSi;
    }

    public void setFirstRunYinSi(boolean firstRunYinSi) {
        isFirstRunYinSi = firstRunYinSi;
    }

    public boolean isFirstRun() {
        return isFirstRun;
    }

    public void setFirstRun(boolean firstRun) {
        isFirstRun = firstRun;
    }

    public boolean isShowDialog() {
        return isShowDialog;
    }

    public void setShowDialog(boolean showDialog) {
        isShowDialog = showDialog;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setCybl(String cybl) {
        this.cybl = cybl;
    }

    /**
     * Returns the raw string, "0.6" unless set otherwise; nothing here checks that it is a number.
     */
    public String getCybl() {
        return cybl;
    }

    /**
     * Unlike most string getters here, this returns the raw field; it is "" after loading but can
     * be null after setUid(null).
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIsBind() {
        return isBind == null ? "" : isBind;
    }

    public void setIsBind(String isBind) {
        this.isBind = isBind;
    }

    /**
     * Falls back to the same placeholder used as the load default, so callers get "jPushID" rather
     * than null when no ID is known.
     */
    public String getjPushID() {
        return jPushID == null ? "jPushID" : jPushID;
    }

    public void setjPushID(String jPushID) {
        // Null or empty input is stored as that placeholder, so an empty ID and a never-set ID
        // read back the same.
        this.jPushID = TextUtils.isEmpty(jPushID) ? "jPushID" : jPushID;
    }

    /**
     * Returns the held object itself, so changes made to it reach the file only when
     * savePreferences serializes it.
     */
    public UserInfoModel getUserInfoModel() {
        return mUserInfoModel;
    }

    public PersonalCenterInfoModel getPersonalCenterInfoModel() {
        return mPersonalCenterInfoModel;
    }

    public void setPersonalCenterInfoModel(PersonalCenterInfoModel personalCenterInfoModel) {
        this.mPersonalCenterInfoModel = personalCenterInfoModel;
    }

    public void setUserInfoModel(UserInfoModel userInfoModel) {
        mUserInfoModel = userInfoModel;
    }

}

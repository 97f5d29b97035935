/*
 * Gson-mapped profile payload holding strings such as nickName, icon, inviteCode, balance, several
 * counters and image fields. Every getter replaces a missing value with an empty string, so
 * callers can use each field without a null check.
 */
package com.dalritor.ykh.homepage.model;

import com.google.gson.annotations.SerializedName;
import com.dalritor.ykh.model.BaseModel;

public class PersonalCenterInfoModel extends BaseModel {
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("icon")
    private String icon;
    @SerializedName("inviteCode")
    private String inviteCode;
    /**
     * balance is a string, so numeric use needs parsing, and an absent key gives an empty string.
     */
    @SerializedName("balance")
    private String balance;
    /**
     * jryg, byyg and syyg are kept as raw strings and are not combined or checked here.
     */
    @SerializedName("jryg")
    private String jryg;
    @SerializedName("byyg")
    private String byyg;
    @SerializedName("syyg")
    private String syyg;
    @SerializedName("ztNum")
    private String ztNum;
    /**
     * getPayPassword returns an empty string both when the key is absent and when its value is
     * empty, so those two cases cannot be told apart.
     */
    @SerializedName("payPassword")
    private String payPassword;
    @SerializedName("posterImage")
    private String posterImage;
    @SerializedName("qrcode")
    private String qrcode;

    public String getNickName() {
        return nickName==null?"":nickName;
    }

    public String getIcon() {
        return icon==null?"":icon;
    }

    public String getInviteCode() {
        return inviteCode==null?"":inviteCode;
    }

    public String getBalance() {
        return balance==null?"":balance;
    }

    public String getJryg() {
        return jryg==null?"":jryg;
    }

    public String getByyg() {
        return byyg==null?"":byyg;
    }

    public String getSyyg() {
        return syyg==null?"":syyg;
    }

    public String getZtNum() {
        return ztNum==null?"":ztNum;
    }

    public String getPayPassword() {
        return payPassword==null?"":payPassword;
    }

    public String getPosterImage() {
        return posterImage==null?"":posterImage;
    }

    public String getQrcode() {
        return qrcode==null?"":qrcode;
    }
}

/*
 * Holds a user's uid, relation id, bind flag and phone, each filled by Gson from the JSON key
 * named in its SerializedName annotation.
 */
package com.dalritor.ykh.login.model;

import com.google.gson.annotations.SerializedName;
import com.dalritor.ykh.model.BaseModel;

public class UserInfoModel extends BaseModel{

   @SerializedName("uid")
   private String uid;
   @SerializedName("relationId")
   private String relationId;
   @SerializedName("isBind")
   private String isBind;
   @SerializedName("phone")
   private String phone;

    /**
     * Each getter turns a null field into an empty string, so callers never get null back; the
     * setters store values as given, null included.
     */
    public String getRelationId() {
        return relationId==null?"":relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getUid() {
        return uid==null?"":uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getIsBind() {
        return isBind==null?"":isBind;
    }

    public void setIsBind(String isBind) {
        this.isBind = isBind;
    }

    public String getPhone() {
        return phone ==null?"": phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

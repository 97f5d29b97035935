/*
 * Reply to the SMS-code request: BaseModel's result and message plus a "code" string, which reads
 * as "" when the key is missing.
 */
package com.dalritor.ykh.login.model;

import com.google.gson.annotations.SerializedName;
import com.dalritor.ykh.model.BaseModel;

public class SendCodeModel extends BaseModel {
    @SerializedName("code")
    private String code;

    public String getCode() {
        return code==null?"":code;
    }
}

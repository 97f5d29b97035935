package com.dalritor.ykh.model;

import com.google.gson.annotations.SerializedName;

/**
 * Common part of every response body: result "0" means success (see JsonCallback), otherwise
 * resultNote carries the message shown to the user.
 */
public class BaseModel {
    @SerializedName("result")
    private String result;
    @SerializedName("resultNote")
    private String resultNote;

    public String getResult() {
        return result==null?"":result;
    }

    public String getResultNote() {
        return resultNote==null?"":resultNote;
    }
}

/*
 * Carries one tkl string from a response.
 */
package com.dalritor.ykh.model;

import com.google.gson.annotations.SerializedName;

public class TklModel extends BaseModel {
    @SerializedName("tkl")
    private String tkl;

    public String getTkl() {
        // Returns tkl as stored, so null when absent.
        return tkl;
    }
}

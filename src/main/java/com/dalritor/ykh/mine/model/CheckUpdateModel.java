/*
 * Reply of the version check read by UpdateActivity: vnum is compared as an integer with the local
 * version code, upaddr is the download address and vname is the dialog text. Each getter returns
 * "" for a missing key.
 */
package com.dalritor.ykh.mine.model;

import com.google.gson.annotations.SerializedName;
import com.dalritor.ykh.model.BaseModel;

public class CheckUpdateModel extends BaseModel {
    @SerializedName("vnum")
    private String vnum;
    @SerializedName("vname")
    private String vname;
    @SerializedName("upaddr")
    private String upaddr;

    public String getVnum() {
        return vnum==null?"":vnum;
    }

    public String getVname() {
        return vname==null?"":vname;
    }

    public String getUpaddr() {
        return upaddr==null?"":upaddr;
    }
}

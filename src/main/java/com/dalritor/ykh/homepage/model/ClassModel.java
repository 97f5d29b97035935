/*
 * Gson-mapped list of entries with an id, name, icon and type. Every getter defaults a missing
 * value to an empty string or an empty list.
 */
package com.dalritor.ykh.homepage.model;

import com.google.gson.annotations.SerializedName;
import com.dalritor.ykh.model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassModel extends BaseModel {
    @SerializedName("dataList")
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList==null? new ArrayList<>():dataList;
    }

    /**
     * Serializable, so an entry can travel whole in an Intent or Bundle extra.
     */
    public static class DataListBean implements Serializable {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("icon")
        private String icon;
        @SerializedName("type")
        private String type;

        public String getId() {
            return id==null?"":id;
        }

        public String getName() {
            return name==null?"":name;
        }

        public String getIcon() {
            return icon==null?"":icon;
        }

        public String getType() {
            return type==null?"":type;
        }

        /**
         * The only setter in this class: type may be rewritten after parsing, and setting null
         * makes getType return an empty string.
         */
        public void setType(String type) {
            this.type = type;
        }
    }
}

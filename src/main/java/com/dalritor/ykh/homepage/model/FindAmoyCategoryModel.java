/*
 * Gson-mapped list of categories, each with an id, a name and an icon. Missing values read as
 * empty strings, and a missing dataList reads as an empty list.
 */
package com.dalritor.ykh.homepage.model;

import com.google.gson.annotations.SerializedName;
import com.dalritor.ykh.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class FindAmoyCategoryModel extends BaseModel {
    @SerializedName("dataList")
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList==null? new ArrayList<>():dataList;
    }

    public static class DataListBean {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("icon")
        private String icon;

        public String getId() {
            return id==null?"":id;
        }

        /**
         * id and name can be set after parsing, so entries can also be built by hand. icon has no
         * setter, so getIcon returns an empty string for such entries.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name==null?"":name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon==null?"":icon;
        }
    }
}

/*
 * Gson-mapped response listing saved addresses. It extends BaseModel and adds one dataList of
 * DataListBean entries. Each getter maps a missing key to an empty string or a new empty list, so
 * a response without dataList reads as zero addresses.
 */
package com.dalritor.ykh.homepage.model;

import com.google.gson.annotations.SerializedName;
import com.dalritor.ykh.model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressModel extends BaseModel {
    @SerializedName("dataList")
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList==null? new ArrayList<>():dataList;
    }

    /**
     * Serializable, so an entry can be passed whole as a Bundle or Intent extra.
     */
    public static class DataListBean implements Serializable {
        @SerializedName("addressId")
        private String addressId;
        @SerializedName("name")
        private String name;
        @SerializedName("phone")
        private String phone;
        @SerializedName("province")
        private String province;
        @SerializedName("city")
        private String city;
        @SerializedName("area")
        private String area;
        @SerializedName("detail")
        private String detail;
        /**
         * isDefault is kept as the raw JSON string. Its values are not checked here, and an absent
         * key reads as an empty string.
         */
        @SerializedName("isDefault")
        private String isDefault;

        public String getAddressId() {
            return addressId==null?"":addressId;
        }

        public String getName() {
            return name==null?"":name;
        }

        public String getPhone() {
            return phone==null?"":phone;
        }

        public String getProvince() {
            return province==null?"":province;
        }

        public String getCity() {
            return city==null?"":city;
        }

        public String getArea() {
            return area==null?"":area;
        }

        public String getDetail() {
            return detail==null?"":detail;
        }

        public String getIsDefault() {
            return isDefault==null?"":isDefault;
        }
    }
}

/*
 * Gson-mapped page of brand groups, each with a name, an icon and its ProductListBean items, plus
 * a total page count for paging.
 */
package com.dalritor.ykh.homepage.model;

import com.google.gson.annotations.SerializedName;
import com.dalritor.ykh.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class BrandSaleModel extends BaseModel {
    /**
     * A primitive int, so an absent "totalPage" reads as 0 rather than null.
     */
    @SerializedName("totalPage")
    private int totalPage;
    @SerializedName("dataList")
    private List<DataListBean> dataList;

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList==null? new ArrayList<>():dataList;
    }

    public static class DataListBean {
        @SerializedName("brandName")
        private String brandName;
        @SerializedName("brandIcon")
        private String brandIcon;
        @SerializedName("productList")
        private List<ProductListBean> productList;

        public String getBrandName() {
            return brandName==null?"":brandName;
        }

        public String getBrandIcon() {
            return brandIcon==null?"":brandIcon;
        }

        /**
         * A brand without a productList yields a new empty list, so iterating it simply does
         * nothing.
         */
        public List<ProductListBean> getProductList() {
            return productList==null? new ArrayList<>():productList;
        }
    }
}

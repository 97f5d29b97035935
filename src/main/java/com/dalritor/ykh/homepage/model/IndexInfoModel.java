/*
 * Gson-mapped home page payload: a few top-level strings, four icon addresses, a banner list and a
 * category list. String getters turn a missing key into an empty string, and list getters turn it
 * into a new empty list, with the one exception noted on getCybl.
 */
package com.dalritor.ykh.homepage.model;

import com.google.gson.annotations.SerializedName;
import com.dalritor.ykh.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class IndexInfoModel extends BaseModel {
    @SerializedName("cybl")
    private String cybl;
    @SerializedName("isMsg")
    private String isMsg;
    @SerializedName("tmIcon")
    private String tmIcon;
    @SerializedName("rmIcon")
    private String rmIcon;
    @SerializedName("ygIcon")
    private String ygIcon;
    @SerializedName("byIcon")
    private String byIcon;
    @SerializedName("bannerList")
    private List<BannerListBean> bannerList;
    @SerializedName("categoryList")
    private List<CategoryListBean> categoryList;

    /**
     * Unlike every other getter in this class, this returns the raw field, so it is null when
     * "cybl" is absent. Callers must check for null before using it.
     */
    public String getCybl() {
        return cybl;
    }

    public String getIsMsg() {
        return isMsg==null?"":isMsg;
    }

    public String getTmIcon() {
        return tmIcon==null?"":tmIcon;
    }

    public String getRmIcon() {
        return rmIcon==null?"":rmIcon;
    }

    public String getYgIcon() {
        return ygIcon==null?"":ygIcon;
    }

    public String getByIcon() {
        return byIcon==null?"":byIcon;
    }

    /**
     * A missing bannerList gives a new empty list on each call, so callers can size or iterate it
     * without a null check.
     */
    public List<BannerListBean> getBannerList() {
        return bannerList==null? new ArrayList<>():bannerList;
    }

    public List<CategoryListBean> getCategoryList() {
        return categoryList==null? new ArrayList<>():categoryList;
    }

    /**
     * One banner slide: an image plus type, productId and contentUrl. type is kept as a raw
     * string, and nothing here ties it to either productId or contentUrl.
     */
    public static class BannerListBean {
        @SerializedName("image")
        private String image;
        @SerializedName("type")
        private String type;
        @SerializedName("productId")
        private String productId;
        @SerializedName("contentUrl")
        private String contentUrl;

        public String getImage() {
            return image==null?"":image;
        }

        public String getType() {
            return type==null?"":type;
        }

        public String getProductId() {
            return productId==null?"":productId;
        }

        public String getContentUrl() {
            return contentUrl==null?"":contentUrl;
        }
    }

    /**
     * A category entry with a name, an icon and a raw type string; none of these are validated
     * here.
     */
    public static class CategoryListBean {
        @SerializedName("name")
        private String name;
        @SerializedName("icon")
        private String icon;
        @SerializedName("type")
        private String type;

        public String getName() {
            return name==null?"":name;
        }

        public String getIcon() {
            return icon==null?"":icon;
        }

        public String getType() {
            return type==null?"":type;
        }
    }
}

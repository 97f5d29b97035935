/*
 * Holds a product detail as Gson parses it: name, prices, coupon amount, rebate, sales and tag as
 * text, plus the lbImageList and content lists of strings, and implements Serializable.
 */
package com.dalritor.ykh.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SanGoodsDteailsModel extends BaseModel implements Serializable {
    @SerializedName("productName")
    private String productName;
    /**
     * Price fields are text; StringUtils.formatMoney gives "19.90" for "19.9".
     */
    @SerializedName("price")
    private String price;
    @SerializedName("originalPrice")
    private String originalPrice;
    @SerializedName("couponMoney")
    private String couponMoney;
    @SerializedName("rebate")
    private String rebate;
    @SerializedName("sales")
    private String sales;
    @SerializedName("tag")
    private String tag;
    @SerializedName("lbImageList")
    private List<String> lbImageList;
    /**
     * content is a list of strings in JSON order, separate from lbImageList; both getters return a
     * new unstored empty list when the key is absent.
     */
    @SerializedName("content")
    private List<String> content;

    public String getProductName() {
        return productName==null?"":productName;
    }

    public String getPrice() {
        return price==null?"":price;
    }

    public String getOriginalPrice() {
        return originalPrice==null?"":originalPrice;
    }

    public String getCouponMoney() {
        return couponMoney==null?"":couponMoney;
    }

    public String getRebate() {
        return rebate==null?"":rebate;
    }

    public String getSales() {
        return sales==null?"":sales;
    }

    public String getTag() {
        return tag==null?"":tag;
    }

    public List<String> getLbImageList() {
        return lbImageList==null? new ArrayList<>():lbImageList;
    }

    public List<String> getContent() {
        return content==null? new ArrayList<>():content;
    }
}

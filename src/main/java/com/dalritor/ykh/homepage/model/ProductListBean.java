/*
 * Gson-mapped product line used by BrandSaleModel and OederListModel entries, holding an id, name,
 * image, sku name, prices, quantity and rebate, all as strings. Each getter returns an empty
 * string for a missing value.
 */
package com.dalritor.ykh.homepage.model;

import com.google.gson.annotations.SerializedName;

public class ProductListBean {
    @SerializedName("productId")
    private String productId;
    @SerializedName("productName")
    private String productName;
    @SerializedName("productImage")
    private String productImage;
    @SerializedName("skuName")
    private String skuName;
    /**
     * price and originalPrice are independent strings, and nothing here checks that one is lower
     * than the other.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("originalPrice")
    private String originalPrice;
    /**
     * qty is a string: parse it before any arithmetic, and expect an empty string when the key is
     * absent.
     */
    @SerializedName("qty")
    private String qty;
    @SerializedName("rebate")
    private String rebate;

    public String getProductId() {
        return productId==null?"":productId;
    }

    public String getProductName() {
        return productName==null?"":productName;
    }

    public String getProductImage() {
        return productImage==null?"":productImage;
    }

    public String getSkuName() {
        return skuName==null?"":skuName;
    }

    public String getPrice() {
        return price==null?"":price;
    }

    public String getOriginalPrice() {
        return originalPrice==null?"":originalPrice;
    }

    public String getQty() {
        return qty==null?"":qty;
    }

    public String getRebate() {
        return rebate==null?"":rebate;
    }
}

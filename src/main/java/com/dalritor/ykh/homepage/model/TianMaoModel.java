/*
 * Maps one paged product-listing response from JSON into objects: a page count, a header image
 * address, a category list and a list of product entries, each product holding nested shop,
 * coupon, price, commission, category and image objects. Gson fills each field from the JSON key
 * named in its @SerializedName, so a key that differs leaves the field at its Java default (null,
 * 0 or 0.0). The top-level String and list getters, and the String getters of the two list beans,
 * turn null into "" or an empty list so views can bind without checks. Nested object getters and
 * the getters inside the nested beans return stored values unchanged, null included.
 */
package com.dalritor.ykh.homepage.model;

import com.google.gson.annotations.SerializedName;
import com.dalritor.ykh.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class TianMaoModel extends BaseModel {
    /**
     * Stays 0 when the key is missing or null, and callers cannot tell that apart from a real zero
     * page count.
     */
    @SerializedName("totalPage")
    private int totalPage;
    /**
     * Gson reads this field from "tmImage" or from any alternate key, so the same model accepts
     * responses that send "tbImage", "jdImage" or "pddIndex" instead. If one object carries
     * several of these keys, the last one parsed wins, and serializing writes only "tmImage".
     */
    @SerializedName(alternate = {"tbImage","jdImage","pddIndex"},value = "tmImage")
    private String tmImage;
    @SerializedName("categoryList")
    private List<CategoryListBean> categoryList;



    @SerializedName("dataList")
    private List<DataListBean> dataList;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public String getTmImage() {
        // Null becomes "", so callers check isEmpty() rather than null; a key sent with an empty
        // value looks the same as a missing one.
        return tmImage==null?"":tmImage;
    }

    public void setTmImage(String tmImage) {
        this.tmImage = tmImage;
    }

    public List<DataListBean> getDataList() {
        // When dataList is null, a new empty ArrayList is made on every call and not stored, so
        // items added to it are lost: with no list set, getDataList().add(x) followed by
        // getDataList().size() gives 0. Use setDataList to keep a list. When a list is set, the
        // stored reference itself is returned and edits to it change the model.
        return dataList==null? new ArrayList<>():dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public List<CategoryListBean> getCategoryList() {
        // Same rule as getDataList: a null list yields a fresh, unstored empty list on each call,
        // while a list that was set is returned by reference.
        return categoryList==null? new ArrayList<>():categoryList;
    }

    public void setCategoryList(List<CategoryListBean> categoryList) {
        this.categoryList = categoryList;
    }

    /**
     * One category entry whose id arrives as a string; every getter here maps null to "", so a
     * missing name, icon or id shows as empty text.
     */
    public static class CategoryListBean {
        @SerializedName("name")
        private String name;
        @SerializedName("icon")
        private String icon;
        @SerializedName("id")
        private String id;

        public String getName() {
            return name==null?"":name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon==null?"":icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getId() {
            return id==null?"":id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * One product entry. String fields read through getters never come back null, numeric fields
     * default to 0 or 0.0 when absent, and the six nested info objects stay null when their key is
     * missing or JSON null.
     */
    public static class DataListBean {
        @SerializedName("brandName")
        private String brandName;
        @SerializedName("goodCommentsShare")
        private int goodCommentsShare;
        @SerializedName("productId")
        private String productId;
        @SerializedName("productName")
        private String productName;
        @SerializedName("productImage")
        private String productImage;
        @SerializedName("materialUrl")
        private String materialUrl;
        /**
         * couponMoney, originalPrice, price and rebate are text, so any arithmetic needs parsing
         * first, and the "" the getters return for a missing value must be handled before parsing;
         * numeric prices sit separately in priceInfo.
         */
        @SerializedName("couponMoney")
        private String couponMoney;
        @SerializedName("comments")
        private int comments;
        @SerializedName("originalPrice")
        private String originalPrice;
        @SerializedName("brandCode")
        private String brandCode;
        /**
         * skuId and spuid use long, so ids above 2147483647 fit; Gson fails on a fractional value
         * here instead of rounding it.
         */
        @SerializedName("skuId")
        private long skuId;
        @SerializedName("spuid")
        private long spuid;
        @SerializedName("rebate")
        private String rebate;
        @SerializedName("price")
        private String price;
        @SerializedName("owner")
        private String owner;
        /**
         * Stored as a raw int with no meaning assigned in this class; a missing key reads as 0.
         */
        @SerializedName("isHot")
        private int isHot;
        @SerializedName("sales")
        private String sales;
        @SerializedName("isJdSale")
        private int isJdSale;
        @SerializedName("shopInfo")
        private ShopInfoBean shopInfo;
        @SerializedName("couponInfo")
        private CouponInfoBean couponInfo;
        @SerializedName("priceInfo")
        private PriceInfoBean priceInfo;
        @SerializedName("commissionInfo")
        private CommissionInfoBean commissionInfo;
        @SerializedName("categoryInfo")
        private CategoryInfoBean categoryInfo;
        @SerializedName("imageInfo")
        private ImageInfoBean imageInfo;
        /**
         * The double keeps fractional values, while the paired inOrderCount30Days is an int; both
         * read 0 when absent.
         */
        @SerializedName("inOrderComm30Days")
        private double inOrderComm30Days;
        @SerializedName("inOrderCount30Days")
        private int inOrderCount30Days;
        @SerializedName("skuName")
        private String skuName;

        public String getOwner() {
            return owner==null?"":owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public String getMaterialUrl() {
            return materialUrl==null?"":materialUrl;
        }

        public void setMaterialUrl(String materialUrl) {
            this.materialUrl = materialUrl;
        }

        public String getBrandName() {
            return brandName==null?"":brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        /**
         * Unlike the String getters, this and the other nested-object getters pass null through,
         * so check the result before calling getShopName or similar.
         */
        public ShopInfoBean getShopInfo() {
            return shopInfo;
        }

        public void setShopInfo(ShopInfoBean shopInfo) {
            this.shopInfo = shopInfo;
        }

        public int getComments() {
            return comments;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public CouponInfoBean getCouponInfo() {
            return couponInfo;
        }

        public void setCouponInfo(CouponInfoBean couponInfo) {
            this.couponInfo = couponInfo;
        }

        public int getGoodCommentsShare() {
            return goodCommentsShare;
        }

        public void setGoodCommentsShare(int goodCommentsShare) {
            this.goodCommentsShare = goodCommentsShare;
        }

        public ImageInfoBean getImageInfo() {
            return imageInfo;
        }

        public void setImageInfo(ImageInfoBean imageInfo) {
            this.imageInfo = imageInfo;
        }

        public CategoryInfoBean getCategoryInfo() {
            return categoryInfo;
        }

        public void setCategoryInfo(CategoryInfoBean categoryInfo) {
            this.categoryInfo = categoryInfo;
        }

        public double getInOrderComm30Days() {
            return inOrderComm30Days;
        }

        public void setInOrderComm30Days(double inOrderComm30Days) {
            this.inOrderComm30Days = inOrderComm30Days;
        }

        public int getInOrderCount30Days() {
            return inOrderCount30Days;
        }

        public void setInOrderCount30Days(int inOrderCount30Days) {
            this.inOrderCount30Days = inOrderCount30Days;
        }

        public String getSkuName() {
            return skuName==null?"":skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public PriceInfoBean getPriceInfo() {
            return priceInfo;
        }

        public void setPriceInfo(PriceInfoBean priceInfo) {
            this.priceInfo = priceInfo;
        }

        public long getSpuid() {
            return spuid;
        }

        public void setSpuid(long spuid) {
            this.spuid = spuid;
        }

        public CommissionInfoBean getCommissionInfo() {
            return commissionInfo;
        }

        public void setCommissionInfo(CommissionInfoBean commissionInfo) {
            this.commissionInfo = commissionInfo;
        }

        public int getIsJdSale() {
            return isJdSale;
        }

        public void setIsJdSale(int isJdSale) {
            this.isJdSale = isJdSale;
        }

        public int getIsHot() {
            return isHot;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public long getSkuId() {
            return skuId;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public String getBrandCode() {
            return brandCode==null?"":brandCode;
        }

        public void setBrandCode(String brandCode) {
            this.brandCode = brandCode;
        }

        public String getProductImage() {
            return productImage==null?"":productImage;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public String getProductId() {
            return productId==null?"":productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getOriginalPrice() {
            return originalPrice==null?"":originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getPrice() {
            return price==null?"":price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRebate() {
            return rebate==null?"":rebate;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }

        public String getCouponMoney() {
            return couponMoney==null?"":couponMoney;
        }

        public void setCouponMoney(String couponMoney) {
            this.couponMoney = couponMoney;
        }

        public String getProductName() {
            return productName==null?"":productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getSales() {
            return sales==null?"":sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public static class ShopInfoBean {
            @SerializedName("shopId")
            private int shopId;
            @SerializedName("shopName")
            private String shopName;

            /**
             * Returns the raw value, possibly null, because the outer getters' null-to-empty rule
             * is not applied inside the nested beans.
             */
            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }
        }

        /**
         * couponList has no element type, so Gson builds its elements in generic form
         * (LinkedTreeMap for objects, Double for numbers, String, Boolean). They must be read by
         * key or value rather than cast to a bean, and the getter returns null when the key is
         * absent.
         */
        public static class CouponInfoBean {
            @SerializedName("couponList")
            private List<?> couponList;

            public List<?> getCouponList() {
                return couponList;
            }

            public void setCouponList(List<?> couponList) {
                this.couponList = couponList;
            }
        }

        /**
         * Numeric price data, distinct from the outer text price field even though both use the
         * key "price"; each is looked up at its own nesting level.
         */
        public static class PriceInfoBean {
            @SerializedName("price")
            private double price;
            @SerializedName("lowestPrice")
            private double lowestPrice;
            @SerializedName("lowestPriceType")
            private int lowestPriceType;

            public double getLowestPrice() {
                return lowestPrice;
            }

            public void setLowestPrice(double lowestPrice) {
                this.lowestPrice = lowestPrice;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getLowestPriceType() {
                return lowestPriceType;
            }

            public void setLowestPriceType(int lowestPriceType) {
                this.lowestPriceType = lowestPriceType;
            }
        }

        public static class CommissionInfoBean {
            @SerializedName("commission")
            private double commission;
            /**
             * commissionShare is text while commission is a double, so the share must be parsed
             * before use in math, and its getter may return null.
             */
            @SerializedName("commissionShare")
            private String commissionShare;

            public String getCommissionShare() {
                return commissionShare;
            }

            public void setCommissionShare(String commissionShare) {
                this.commissionShare = commissionShare;
            }

            public double getCommission() {
                return commission;
            }

            public void setCommission(double commission) {
                this.commission = commission;
            }
        }

        /**
         * Three category levels, each an int id with its name; ids default to 0 and names to null
         * when absent.
         */
        public static class CategoryInfoBean {
            @SerializedName("cid1Name")
            private String cid1Name;
            @SerializedName("cid2Name")
            private String cid2Name;
            @SerializedName("cid2")
            private int cid2;
            @SerializedName("cid3Name")
            private String cid3Name;
            @SerializedName("cid3")
            private int cid3;
            @SerializedName("cid1")
            private int cid1;

            public String getCid1Name() {
                return cid1Name;
            }

            public void setCid1Name(String cid1Name) {
                this.cid1Name = cid1Name;
            }

            public String getCid2Name() {
                return cid2Name;
            }

            public void setCid2Name(String cid2Name) {
                this.cid2Name = cid2Name;
            }

            public int getCid2() {
                return cid2;
            }

            public void setCid2(int cid2) {
                this.cid2 = cid2;
            }

            public String getCid3Name() {
                return cid3Name;
            }

            public void setCid3Name(String cid3Name) {
                this.cid3Name = cid3Name;
            }

            public int getCid3() {
                return cid3;
            }

            public void setCid3(int cid3) {
                this.cid3 = cid3;
            }

            public int getCid1() {
                return cid1;
            }

            public void setCid1(int cid1) {
                this.cid1 = cid1;
            }
        }

        public static class ImageInfoBean {
            /**
             * Elements are typed as JDModel's image bean, so Gson builds
             * JDModel.DataListBean.ImageInfoBean.ImageListBean objects here and callers receive
             * that type; the list is null when the key is missing.
             */
            @SerializedName("imageList")
            private List<JDModel.DataListBean.ImageInfoBean.ImageListBean> imageList;

            public List<JDModel.DataListBean.ImageInfoBean.ImageListBean> getImageList() {
                return imageList;
            }

            public void setImageList(List<JDModel.DataListBean.ImageInfoBean.ImageListBean> imageList) {
                this.imageList = imageList;
            }

            /**
             * Holds a single url read from the "url" key; getUrl returns it unchanged, null
             * included.
             */
            public static class ImageListBean {
                @SerializedName("url")
                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}

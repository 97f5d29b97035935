/*
 * Holds a JD product detail as Gson parses it: description picture URLs plus one coupon record,
 * which nests price, coupon list, commission and image list objects. Every class in the tree
 * implements Serializable so the whole model can be written with Java serialization, for example
 * into an Intent extra; any new nested type must implement it too or writing throws
 * NotSerializableException.
 */
package com.dalritor.ykh.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JingDongGoodsDetailsModel extends BaseModel implements Serializable {
    @SerializedName("descPic")
    private List<String> descPic;
    @SerializedName("itemCouponInfo")
    private ItemCouponInfoBean itemCouponInfo;

    public List<String> getDescPic() {
        return descPic==null? new ArrayList<>():descPic;
    }

    public ItemCouponInfoBean getItemCouponInfo() {
        // Returns null when the response has no itemCouponInfo, unlike the String and list
        // getters, which never return null.
        return itemCouponInfo;
    }

    public static class ItemCouponInfoBean implements Serializable {
        @SerializedName("skuName")
        private String skuName;
        @SerializedName("materialUrl")
        private String materialUrl;
        /**
         * A count kept as text, so JSON 120 reads as "120"; parse it before any arithmetic.
         */
        @SerializedName("inOrderCount30Days")
        private String inOrderCount30Days;
        @SerializedName("priceInfo")
        private PriceInfoBean priceInfo;
        @SerializedName("couponInfo")
        private CouponInfoBean couponInfo;
        @SerializedName("commissionInfo")
        private CommissionInfoBean commissionInfo;
        @SerializedName("imageInfo")
        private ImageInfoBean imageInfo;

        public String getSkuName() {
            return skuName==null?"":skuName;
        }

        public String getMaterialUrl() {
            return materialUrl==null?"":materialUrl;
        }

        public String getInOrderCount30Days() {
            return inOrderCount30Days==null?"":inOrderCount30Days;
        }

        /**
         * The four object getters return null for an absent object, so a chain such as
         * getPriceInfo().getLowestPrice() throws NullPointerException when priceInfo is missing.
         */
        public PriceInfoBean getPriceInfo() {
            return priceInfo;
        }

        public CouponInfoBean getCouponInfo() {
            return couponInfo;
        }

        public CommissionInfoBean getCommissionInfo() {
            return commissionInfo;
        }

        public ImageInfoBean getImageInfo() {
            return imageInfo;
        }

        /**
         * Both prices are text and read "" when absent; neither getter converts or compares them.
         */
        public static class PriceInfoBean implements Serializable {
            @SerializedName("lowestPrice")
            private String lowestPrice;
            @SerializedName("lowestCouponPrice")
            private String lowestCouponPrice;

            public String getLowestPrice() {
                return lowestPrice==null?"":lowestPrice;
            }

            public String getLowestCouponPrice() {
                return lowestCouponPrice==null?"":lowestCouponPrice;
            }
        }

        public static class CouponInfoBean implements Serializable {
            @SerializedName("couponList")
            private List<CouponListBean> couponList;

            public List<CouponListBean> getCouponList() {
                // Made fresh on each call when couponList is null and not stored, so adding to it
                // leaves the model unchanged.
                return couponList==null? new ArrayList<>():couponList;
            }

            /**
             * Every field of a coupon reads "" when absent, so test the link with isEmpty rather
             * than against null.
             */
            public static class CouponListBean implements Serializable {
                @SerializedName("discount")
                private String discount;
                @SerializedName("quota")
                private String quota;
                @SerializedName("link")
                private String link;

                public String getDiscount() {
                    return discount==null?"":discount;
                }

                public String getQuota() {
                    return quota==null?"":quota;
                }

                public String getLink() {
                    return link==null?"":link;
                }
            }
        }

        public static class CommissionInfoBean implements Serializable {
            @SerializedName("commissionShare")
            private String commissionShare;

            public String getCommissionShare() {
                return commissionShare==null?"":commissionShare;
            }
        }

        public static class ImageInfoBean implements Serializable {
            @SerializedName("imageList")
            private List<ImageListBean> imageList;

            public List<ImageListBean> getImageList() {
                // Entries keep the JSON array's order, and each URL sits inside an ImageListBean,
                // so read getUrl() per entry.
                return imageList==null? new ArrayList<>():imageList;
            }

            public static class ImageListBean implements Serializable {
                @SerializedName("url")
                private String url;

                public String getUrl() {
                    return url==null?"":url;
                }
            }
        }
    }
}

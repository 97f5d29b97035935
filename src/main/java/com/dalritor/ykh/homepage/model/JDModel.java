/*
 * Gson-mapped page of goods: a total page count and a list of DataListBean items. Each item has a
 * skuId, a skuName and inOrderCount30Days, plus nested price, coupon, commission, category and
 * image objects. Flat string and list getters default missing values to empty strings or new empty
 * lists. The getters for the five nested objects return the field as is, so a caller reading a
 * price must first check getPriceInfo() for null and can then call getPrice() freely.
 */
package com.dalritor.ykh.homepage.model;

import com.google.gson.annotations.SerializedName;
import com.dalritor.ykh.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class JDModel extends BaseModel {
    /**
     * A primitive int, so an absent key reads as 0.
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
        @SerializedName("skuId")
        private String skuId;
        @SerializedName("skuName")
        private String skuName;
        /**
         * Kept as a string, as sent. An absent key gives an empty string, which Integer.parseInt
         * rejects with NumberFormatException, so convert it with care.
         */
        @SerializedName("inOrderCount30Days")
        private String inOrderCount30Days;
        @SerializedName("priceInfo")
        private PriceInfoBean priceInfo;
        @SerializedName("couponInfo")
        private CouponInfoBean couponInfo;
        @SerializedName("commissionInfo")
        private CommissionInfoBean commissionInfo;
        @SerializedName("categoryInfo")
        private CategoryInfoBean categoryInfo;
        @SerializedName("imageInfo")
        private ImageInfoBean imageInfo;

        public String getSkuId() {
            return skuId==null?"":skuId;
        }

        public String getSkuName() {
            return skuName==null?"":skuName;
        }

        public String getInOrderCount30Days() {
            return inOrderCount30Days==null?"":inOrderCount30Days;
        }

        /**
         * Returns null when "priceInfo" is absent. The same holds for the four object getters
         * below, unlike the string getters above.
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

        public CategoryInfoBean getCategoryInfo() {
            return categoryInfo;
        }

        public ImageInfoBean getImageInfo() {
            return imageInfo;
        }

        /**
         * The prices stay strings. lowestCouponPrice is not computed from price and the coupon
         * list; it is read straight from the JSON.
         */
        public static class PriceInfoBean {
            @SerializedName("price")
            private String price;
            @SerializedName("lowestPrice")
            private String lowestPrice;
            @SerializedName("lowestCouponPrice")
            private String lowestCouponPrice;

            public String getPrice() {
                return price==null?"":price;
            }

            public String getLowestPrice() {
                return lowestPrice==null?"":lowestPrice;
            }

            public String getLowestCouponPrice() {
                return lowestCouponPrice==null?"":lowestCouponPrice;
            }
        }

        public static class CouponInfoBean {
            @SerializedName("couponList")
            private List<CouponListBean> couponList;

            /**
             * When couponInfo is present but has no couponList, this yields an empty list, so
             * getCouponList().isEmpty() needs no further check. getCouponInfo() itself may still
             * return null.
             */
            public List<CouponListBean> getCouponList() {
                return couponList==null? new ArrayList<>():couponList;
            }

            /**
             * discount and quota are raw strings from the JSON, and no arithmetic on them happens
             * here.
             */
            public static class CouponListBean {
                @SerializedName("discount")
                private String discount;
                @SerializedName("quota")
                private String quota;

                public String getDiscount() {
                    return discount==null?"":discount;
                }

                public String getQuota() {
                    return quota==null?"":quota;
                }
            }
        }

        /**
         * commission and commissionShare are both kept as strings, and nothing here checks that
         * one follows from the other.
         */
        public static class CommissionInfoBean {
            @SerializedName("commission")
            private String commission;
            @SerializedName("commissionShare")
            private String commissionShare;

            public String getCommission() {
                return commission==null?"":commission;
            }

            public String getCommissionShare() {
                return commissionShare==null?"":commissionShare;
            }
        }

        /**
         * Only cid1 is mapped; Gson skips any other keys inside categoryInfo.
         */
        public static class CategoryInfoBean {
            @SerializedName("cid1")
            private String cid1;

            public String getCid1() {
                return cid1==null?"":cid1;
            }
        }

        public static class ImageInfoBean {
            @SerializedName("imageList")
            private List<ImageListBean> imageList;

            /**
             * Reaching an image URL takes getImageInfo(), which may be null, and then
             * getImageList().get(0). That call throws IndexOutOfBoundsException when the list is
             * empty, so check the size first.
             */
            public List<ImageListBean> getImageList() {
                return imageList==null? new ArrayList<>():imageList;
            }

            public static class ImageListBean {
                @SerializedName("url")
                private String url;

                public String getUrl() {
                    return url==null?"":url;
                }
            }
        }
    }
}

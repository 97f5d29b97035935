/*
 * Holds a product detail as Gson parses it: name, subtitle, price, sales and evalNum as text, the
 * lbImageList URLs, attribute groups in shunameList and SKUs in skuList, each SKU carrying its
 * attribute values as JSON text in specification. Parsed SpecificationBean items can be collected
 * per group through getSpecificationBeans, whose list is kept, while selectType and xuanzhong are
 * the only fields with setters. Every class implements Serializable, so nested types added later
 * must implement it too for Java serialization to succeed.
 */
package com.dalritor.ykh.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductDetailModel extends BaseModel implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("price")
    private String price;
    @SerializedName("sales")
    private String sales;
    @SerializedName("evalNum")
    private String evalNum;
    @SerializedName("isCollection")
    private String isCollection;
    @SerializedName("contentUrl")
    private String contentUrl;
    @SerializedName("lbImageList")
    private List<String> lbImageList;
    @SerializedName("shunameList")
    private List<ShunameListBean> shunameList;
    @SerializedName("skuList")
    private List<SkuListBean> skuList;

    public String getName() {
        return name==null?"":name;
    }

    public String getSubtitle() {
        return subtitle==null?"":subtitle;
    }

    public String getPrice() {
        return price==null?"":price;
    }

    public String getSales() {
        return sales==null?"":sales;
    }

    public String getEvalNum() {
        return evalNum==null?"":evalNum;
    }

    public String getIsCollection() {
        return isCollection==null?"":isCollection;
    }

    public String getContentUrl() {
        return contentUrl==null?"":contentUrl;
    }

    public List<String> getLbImageList() {
        // This and the two list getters below return a fresh empty list when the field is null and
        // do not store it, so additions are lost.
        return lbImageList==null? new ArrayList<>():lbImageList;
    }

    public List<ShunameListBean> getShunameList() {
        return shunameList==null? new ArrayList<>():shunameList;
    }

    public List<SkuListBean> getSkuList() {
        return skuList==null? new ArrayList<>():skuList;
    }

    public static class ShunameListBean implements Serializable {
        @SerializedName("shuId")
        private String shuId;
        @SerializedName("shuName")
        private String shuName;
        private List<SkuListBean.SpecificationBean> specificationBeans;
        /**
         * Starts at 0 and changes only through setxuanzhong or a JSON key "xuanzhong".
         */
        private int xuanzhong;

        public String getShuId() {
            return shuId==null?"":shuId;
        }

        public String getShuName() {
            return shuName==null?"":shuName;
        }

        /**
         * The values of this group, collected on the client from the SKU specifications. The list is
         * created on first use and kept, so values added to it stay.
         */
        public List<SkuListBean.SpecificationBean> getSpecificationBeans() {
            if (specificationBeans == null) {
                specificationBeans = new ArrayList<>();
            }
            return specificationBeans;
        }

        public int getxuanzhong() {
            return xuanzhong;
        }

        public void setxuanzhong(int xuanzhong) {
            this.xuanzhong = xuanzhong;
        }
    }

    /**
     * specification is JSON text: a list of SpecificationBean, one per attribute group.
     */
    public static class SkuListBean implements Serializable {
        @SerializedName("id")
        private String id;
        @SerializedName("image")
        private String image;
        @SerializedName("price")
        private String price;
        /**
         * Primitive, so a missing stock reads 0 and cannot be told from a real stock of 0.
         */
        @SerializedName("stock")
        private int stock;
        @SerializedName("specification")
        private String specification;

        public String getId() {
            return id==null?"":id;
        }

        /**
         * Returns image as stored, so null when absent, unlike the other getters here.
         */
        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price==null?"":price;
        }

        public int getStock() {
            return stock;
        }

        public String getSpecification() {
            return specification==null?"":specification;
        }

        public static class SpecificationBean implements Serializable {
            /**
             * Either key fills idX: parsing [{"id":"3","value":"Red"}] gives getIdX() "3"; if both
             * keys appear the later wins, and writing uses "idX".
             */
            @SerializedName(value = "idX", alternate = {"id"})
            private String idX;
            @SerializedName("value")
            private String value;
            /**
             * 0 unless the JSON sets it; setSelectType lets each value hold its own state after
             * parsing.
             */
            @SerializedName("selectType")
            private int selectType;

            public String getIdX() {
                return idX==null?"":idX;
            }

            public String getValue() {
                return value==null?"":value;
            }

            public int getSelectType() {
                return selectType;
            }

            public void setSelectType(int selectType) {
                this.selectType = selectType;
            }
        }
    }
}

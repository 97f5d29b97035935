/*
 * Holds one order as Gson parses it: its number and status, receiver details, money totals,
 * remark, the time of each stage, cancel and refund details, courier code and number, and the
 * ordered items in dataList. Every scalar field is a String whose getter returns "" when absent,
 * and the class has no setters, so its values change only through parsing.
 */
package com.dalritor.ykh.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailModel extends BaseModel {
    @SerializedName("orderNum")
    private String orderNum;
    /**
     * Compare status with equals against the server's text; a missing status reads "" and never
     * null.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("address")
    private String address;
    /**
     * totalPrice, freight and payMoney stay text; StringUtils.formatMoney turns "12.5" into
     * "12.50" and "" into "0.00".
     */
    @SerializedName("totalPrice")
    private String totalPrice;
    @SerializedName("freight")
    private String freight;
    @SerializedName("payMoney")
    private String payMoney;
    @SerializedName("remark")
    private String remark;
    /**
     * adtime and the later stage times are text; a stage the response omits reads "", so isEmpty
     * shows whether that time was sent.
     */
    @SerializedName("adtime")
    private String adtime;
    @SerializedName("payTime")
    private String payTime;
    @SerializedName("sendTime")
    private String sendTime;
    @SerializedName("finishTime")
    private String finishTime;
    @SerializedName("cancelTime")
    private String cancelTime;
    @SerializedName("cancelReason")
    private String cancelReason;
    /**
     * Both courier fields read "" when absent, so check each before using them.
     */
    @SerializedName("expressCode")
    private String expressCode;
    @SerializedName("expressNo")
    private String expressNo;
    /**
     * refundMoney is text like the other money fields; parse it with BigDecimal before any
     * arithmetic.
     */
    @SerializedName("refundMoney")
    private String refundMoney;
    @SerializedName("refundReason")
    private String refundReason;
    @SerializedName("applyTime")
    private String applyTime;
    @SerializedName("checkTime")
    private String checkTime;
    @SerializedName("dataList")
    private List<DataListBean> dataList;

    public String getOrderNum() {
        return orderNum==null?"":orderNum;
    }

    public String getStatus() {
        return status==null?"":status;
    }

    public String getName() {
        return name==null?"":name;
    }

    public String getPhone() {
        return phone==null?"":phone;
    }

    public String getAddress() {
        return address==null?"":address;
    }

    public String getTotalPrice() {
        return totalPrice==null?"":totalPrice;
    }

    public String getFreight() {
        return freight==null?"":freight;
    }

    public String getPayMoney() {
        return payMoney==null?"":payMoney;
    }

    public String getRemark() {
        return remark==null?"":remark;
    }

    public String getAdtime() {
        return adtime==null?"":adtime;
    }

    public String getPayTime() {
        return payTime==null?"":payTime;
    }

    public String getSendTime() {
        return sendTime==null?"":sendTime;
    }

    public String getFinishTime() {
        return finishTime==null?"":finishTime;
    }

    public String getCancelTime() {
        return cancelTime==null?"":cancelTime;
    }

    public String getCancelReason() {
        return cancelReason==null?"":cancelReason;
    }

    public String getExpressCode() {
        return expressCode==null?"":expressCode;
    }

    public String getExpressNo() {
        return expressNo==null?"":expressNo;
    }

    public String getRefundMoney() {
        return refundMoney==null?"":refundMoney;
    }

    public String getRefundReason() {
        return refundReason==null?"":refundReason;
    }

    public String getApplyTime() {
        return applyTime==null?"":applyTime;
    }

    public String getCheckTime() {
        return checkTime==null?"":checkTime;
    }

    public List<DataListBean> getDataList() {
        // A new empty list on each call when dataList is null, and not stored, so additions to it
        // are lost.
        return dataList==null? new ArrayList<>():dataList;
    }

    /**
     * One ordered line: product id, name, image, skuName, price and qty, each "" when absent.
     */
    public static class DataListBean {
        @SerializedName("productId")
        private String productId;
        @SerializedName("productName")
        private String productName;
        @SerializedName("productImage")
        private String productImage;
        @SerializedName("skuName")
        private String skuName;
        @SerializedName("price")
        private String price;
        /**
         * qty is text; to total a line, parse both, e.g. new BigDecimal("9.90").multiply(new
         * BigDecimal("2")) gives 19.80, while "" throws NumberFormatException.
         */
        @SerializedName("qty")
        private String qty;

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

        public String getQty() {
            return qty==null?"":qty;
        }
    }
}

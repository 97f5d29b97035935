/*
 * Holds one page of product comments as Gson parses it: the page count, evalNum as text, and
 * comments with nickname, avatar, star, content, time and image URLs.
 */
package com.dalritor.ykh.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductCommentListModel extends BaseModel {
    /**
     * Primitive, so an absent totalPage reads 0.
     */
    @SerializedName("totalPage")
    private int totalPage;
    @SerializedName("dataList")
    private List<DataListBean> dataList;
    /**
     * evalNum is text from the response, separate from this page's dataList size.
     */
    @SerializedName("evalNum")
    private String evalNum;

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList==null? new ArrayList<>():dataList;
    }

    public String getEvalNum() {
        return evalNum==null?"":evalNum;
    }

    public static class DataListBean {
        @SerializedName("nickName")
        private String nickName;
        @SerializedName("userIcon")
        private String userIcon;
        /**
         * star is text; Float.parseFloat("4.5") gives 4.5, but "" from a missing star throws
         * NumberFormatException.
         */
        @SerializedName("star")
        private String star;
        @SerializedName("content")
        private String content;
        @SerializedName("adtime")
        private String adtime;
        @SerializedName("imageList")
        private List<String> imageList;

        public String getNickName() {
            return nickName==null?"":nickName;
        }

        public String getUserIcon() {
            return userIcon==null?"":userIcon;
        }

        public String getStar() {
            return star==null?"":star;
        }

        public String getContent() {
            return content==null?"":content;
        }

        public String getAdtime() {
            return adtime==null?"":adtime;
        }

        public List<String> getImageList() {
            // A fresh empty list when imageList is absent, not stored, so additions to it are
            // lost.
            return imageList==null? new ArrayList<>():imageList;
        }
    }
}

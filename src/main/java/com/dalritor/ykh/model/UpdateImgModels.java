package com.dalritor.ykh.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Paths of the uploaded images, in upload order.
 */
public class UpdateImgModels extends BaseModel {
    @SerializedName("dataList")
    private List<String> dataList;

    public List<String> getDataList() {
        return dataList==null? new ArrayList<>():dataList;
    }
}

/*
 * Gson model of a profit reply. Besides BaseModel's result fields, it holds seven strings read
 * from the keys totalMoney, tbsr, pddsr, jdsr, tbdd, pdddd and jddd. Each getter replaces a
 * missing or null value with "", so a value can go straight into a TextView without a null check.
 * No field is parsed as a number here.
 */
package com.dalritor.ykh.mine.model;

import com.google.gson.annotations.SerializedName;
import com.dalritor.ykh.model.BaseModel;

public class MyProfitModel extends BaseModel {
    @SerializedName("totalMoney")
    private String totalMoney;
    @SerializedName("tbsr")
    private String tbsr;
    @SerializedName("pddsr")
    private String pddsr;
    @SerializedName("jdsr")
    private String jdsr;
    @SerializedName("tbdd")
    private String tbdd;
    @SerializedName("pdddd")
    private String pdddd;
    @SerializedName("jddd")
    private String jddd;

    public String getTotalMoney() {
        return totalMoney==null?"":totalMoney;
    }

    public String getTbsr() {
        return tbsr==null?"":tbsr;
    }

    public String getPddsr() {
        return pddsr==null?"":pddsr;
    }

    public String getJdsr() {
        return jdsr==null?"":jdsr;
    }

    public String getTbdd() {
        return tbdd==null?"":tbdd;
    }

    public String getPdddd() {
        return pdddd==null?"":pdddd;
    }

    public String getJddd() {
        return jddd==null?"":jddd;
    }
}

/*
 * Carries one relationId string from a response, reading "" when absent.
 */
package com.dalritor.ykh.model;

import com.google.gson.annotations.SerializedName;

public class RelationIdModel extends BaseModel {
    @SerializedName("relationId")
    private String relationId;

    public String getRelationId() {
        return relationId==null?"":relationId;
    }
}

/*
 * Gson model of courier tracking: a reason text and the list of trace points, each an accept time
 * and station.
 */
package com.dalritor.ykh.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Courier tracking data, parsed from GetLogisticsInfoModel.getUrl(). The capitalised names of
 * the courier query's own JSON are accepted as well.
 */
public class KuaiDiModel {
    /**
     * If both "reason" and "Reason" appear, the later one in the JSON wins; when written back,
     * Gson uses "reason".
     */
    @SerializedName(value = "reason", alternate = {"Reason"})
    private String reason;
    /**
     * Trace points keep the JSON array's order; nothing here sorts them by time.
     */
    @SerializedName(value = "traces", alternate = {"Traces"})
    private List<TracesBean> traces;

    public String getReason() {
        return reason==null?"":reason;
    }

    public List<TracesBean> getTraces() {
        return traces==null? new ArrayList<>():traces;
    }

    public static class TracesBean {
        @SerializedName(value = "acceptTime", alternate = {"AcceptTime"})
        private String acceptTime;
        @SerializedName(value = "acceptStation", alternate = {"AcceptStation"})
        private String acceptStation;

        public String getAcceptTime() {
            return acceptTime==null?"":acceptTime;
        }

        public String getAcceptStation() {
            return acceptStation==null?"":acceptStation;
        }
    }
}

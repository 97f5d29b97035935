// Plain stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan, vendor SDK, not served): affiliate (taoke) parameters of an open request; not sent anywhere by the stand-in.
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {

    private String pid;
    private final String unionId;
    private final String subPid;

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
        this.pid = pid;
        this.unionId = unionId;
        this.subPid = subPid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}

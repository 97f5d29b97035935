// Plain stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan, vendor SDK, not served): affiliate (taoke) parameters of an open request; not sent anywhere by the stand-in.
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
    }

    public void setPid(String pid) {
    }
}

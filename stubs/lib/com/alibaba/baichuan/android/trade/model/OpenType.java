// Plain stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan, vendor SDK, not served): how a page is opened.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    /** In the Taobao client app. */
    Native
}

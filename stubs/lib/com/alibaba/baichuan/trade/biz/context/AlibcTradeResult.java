// Plain stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan, vendor SDK, not served): result of a completed trade (never produced by the stand-in).
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}

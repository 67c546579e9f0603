// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan, not served; Taobao trade and sign-in):
// the result of a trade (an order) handed to AlibcTradeCallback.onTradeSuccess; never made here.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}

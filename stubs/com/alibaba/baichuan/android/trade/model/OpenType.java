// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan, not served; Taobao trade and sign-in):
// how a trade page is opened.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto
}

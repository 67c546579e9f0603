/*
 * Subclass of the SmartRefreshLayout classic header that adds no behavior of its own; both
 * constructors forward to ClassicsHeader so the header can be created in code or inflated from
 * XML.
 */
package cn.net.vellazo.world.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * 下拉刷新头部：经典样式（提示文字随下拉状态变化，刷新中转圈），调用方按 ClassicsHeader 设置强调色
 */
public class GfanRefreshHeader extends ClassicsHeader {

    public GfanRefreshHeader(Context context) {
        this(context, null);
    }

    public GfanRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

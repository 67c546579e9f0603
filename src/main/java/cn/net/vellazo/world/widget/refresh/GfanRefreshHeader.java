package cn.net.vellazo.world.widget.refresh;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * 下拉刷新头部：提示文字随下拉状态变化，刷新中转圈
 */
public class GfanRefreshHeader extends SimpleComponent implements RefreshHeader {

    private final TextView mTitleTv;
    private final ProgressBar mProgressBar;

    public GfanRefreshHeader(Context context) {
        this(context, null);
    }

    public GfanRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        content.setPadding(0, pad, 0, pad);
        mProgressBar = new ProgressBar(context);
        mProgressBar.setVisibility(View.GONE);
        content.addView(mProgressBar, new LinearLayout.LayoutParams(pad + pad / 2, pad + pad / 2));
        mTitleTv = new TextView(context);
        mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTitleTv.setTextColor(0xFF999999);
        mTitleTv.setPadding(pad / 2, 0, 0, 0);
        mTitleTv.setText("下拉刷新");
        content.addView(mTitleTv);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(content, lp);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mProgressBar.setVisibility(View.GONE);
                mTitleTv.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                mTitleTv.setText("释放立即刷新");
                break;
            case Refreshing:
            case RefreshReleased:
                mProgressBar.setVisibility(View.VISIBLE);
                mTitleTv.setText("正在刷新...");
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        mProgressBar.setVisibility(View.GONE);
        mTitleTv.setText(success ? "刷新完成" : "刷新失败");
        return 500;
    }
}

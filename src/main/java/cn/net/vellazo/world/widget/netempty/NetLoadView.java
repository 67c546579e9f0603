/*
 * A FrameLayout overlay that shows one of three inflated panels: loading, an error panel with a
 * retry button, or an empty-result panel. It hides itself entirely once data has loaded. Each
 * state method makes the overlay visible, hides every child via hideAll, then shows only its own
 * panel, so the methods can be called in any order. Retry taps go to the Listener the host sets.
 * The progress panel background comes from a styled attribute, with a default drawable.
 */
package cn.net.vellazo.world.widget.netempty;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * 网络加载处理为当前业务类使用
 * 1、加载过程
 * 2、加载异常处理
 * 3、加载成功处理
 * 4、数据为空处理
 */
public class NetLoadView extends FrameLayout {
    private RelativeLayout progressView;
    private View errorView;
    private View nullResultView;
    private GifImageView started_gif;

    private TextView promptText;
    private TextView errorTv;
    private ImageView loadEmptyIv;

    private Listener listener;

    public NetLoadView(Context context) {
        this(context, null);
    }

    public NetLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.kit_netload_view, this, true);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NetLoadView);
        // The progress background is the first NetLoadView styleable attribute, defaulting to
        // img_loading_back_main; the TypedArray is recycled once the constructor has finished
        // using it.
        int background = ta.getResourceId(0, R.drawable.img_loading_back_main);
        progressView = findViewById(R.id.netProgressView);
        progressView.setBackgroundResource(background);
        started_gif = findViewById(R.id.started_gif);

        errorView = findViewById(R.id.netErrorView);
        nullResultView = findViewById(R.id.nullResultView);
        promptText = findViewById(R.id.promptText);
        errorTv = findViewById(R.id.errorTv);
        loadEmptyIv = findViewById(R.id.loadEmptyIv);
        findViewById(R.id.retryBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry taps are dropped until a listener is set.
                if (listener != null) {
                    listener.retry();
                }
            }
        });
        ta.recycle();
    }

    public interface Listener {
        void retry();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Hides every direct child, not just the three panels, which is why each state method re-shows
     * exactly one panel afterwards.
     */
    private void hideAll() {
        for (int ii = 0; ii < getChildCount(); ++ii) {
            getChildAt(ii).setVisibility(View.GONE);
        }
    }

    public void loading() {
        setVisibility(View.VISIBLE);
        hideAll();
        progressView.setVisibility(View.VISIBLE);
    }

    public void error() {
        setVisibility(View.VISIBLE);
        hideAll();
        errorView.setVisibility(View.VISIBLE);
    }

    public void error(String text) {
        setVisibility(View.VISIBLE);
        hideAll();
        errorView.setVisibility(View.VISIBLE);
        // Null or empty text keeps whatever error text was shown before, since the TextView keeps
        // its text between calls.
        if (!TextUtils.isEmpty(text) && errorTv != null) {
            errorTv.setText(text);
        }
    }

    public void nullResult() {
        nullResult(null);
    }

    public void nullResult(String text) {
        setVisibility(View.VISIBLE);
        hideAll();
        // The same rule holds for the prompt: null or empty text leaves the previous prompt in
        // place.
        if (!TextUtils.isEmpty(text)) {
            promptText.setText(text);
        }
        nullResultView.setVisibility(View.VISIBLE);
    }

    public void nullResult(String text, String textColor) {
        setVisibility(View.VISIBLE);
        hideAll();

        if (!TextUtils.isEmpty(text)) {
            promptText.setText(text);
            // The colour is applied only together with non-empty text, parsed from a string such
            // as "#999999".
            promptText.setTextColor(Color.parseColor(textColor));
        }
        nullResultView.setVisibility(View.VISIBLE);
    }

    public void nullResult(String text, int resId) {
        setVisibility(View.VISIBLE);
        hideAll();
        if (!TextUtils.isEmpty(text)) {
            promptText.setText(text);
        }
        // The image is set even when the text is empty, and it stays for later nullResult calls
        // that do not set one.
        loadEmptyIv.setImageResource(resId);
        nullResultView.setVisibility(View.VISIBLE);
    }

    /**
     * Gives callers the empty-result panel itself so they can adjust it directly.
     */
    public View getEmptyView() {
        return nullResultView;
    }

    public void success() {
        // Only the overlay is hidden; child visibility is left as it was and reset by the next
        // state call.
        setVisibility(View.GONE);
    }
}

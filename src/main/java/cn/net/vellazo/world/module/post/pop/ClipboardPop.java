/*
 * Shows the texts currently on the system clipboard as a tappable list in a popup. initView reads
 * every item of the primary clip, keeps those with non-empty text and hands them to the adapter. A
 * tap on a row passes that row's string to the listener set through setOnClickListener. hasData
 * lets a caller check whether any clipboard text was found.
 */
package cn.net.vellazo.world.module.post.pop;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BasePopWindow;
import cn.net.vellazo.world.module.post.adapter.ClipboardAdapter;
import cn.net.vellazo.world.utils.ScreenTools;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * description：剪切板
 */

public class ClipboardPop extends BasePopWindow {

    /**
     * Bound in initView; stays null until then.
     */
    RecyclerView mRecyclerView;

    ClipboardAdapter mAdapter;

    /**
     * Receives the tapped clipboard string; while null, row taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public ClipboardPop(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.post_clipboard_pop;
    }

    @Override
    protected void initView(View parentView) {
        mRecyclerView = parentView.findViewById(R.id.recyclerView);

        // Starts empty so that a clipboard with no text still yields a valid, empty list.
        List<String> data = new ArrayList<>();
        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboardManager.getPrimaryClip();
        // getPrimaryClip returns null when the clipboard holds nothing, so the list stays empty.
        if (clipData != null) {
            for (int index = 0; index < clipData.getItemCount(); index++) {
                ClipData.Item item = clipData.getItemAt(index);
                // Items without text, such as a URI-only clip, or with empty text are skipped; for
                // a clip of three items where the second has no text, the list gets two entries.
                if (item != null && !TextUtils.isEmpty(item.getText())) {
                    data.add(String.valueOf(item.getText()));
                }
            }
        }
        mAdapter = new ClipboardAdapter(R.layout.post_clipboard_item);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter.setNewData(data);

        // The adapter's own click callback closes the popup.
        mAdapter.setOnClickListener(v -> dismiss());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnItemClickListener != null) {
                    // The position comes from the same adapter, so getItem returns the string
                    // shown in the tapped row.
                    mOnItemClickListener.onItemClick(mAdapter.getItem(position));
                }
            }
        });
    }

    public void setOnClickListener(final OnItemClickListener mOnClickListener) {
        this.mOnItemClickListener = mOnClickListener;
    }

    @Override
    protected int getViewWidth() {
        DecimalFormat format = new DecimalFormat("#");
        // The screen width is scaled to 95 percent and rounded to a whole number by the "#"
        // pattern, for example 1080 px gives 1026.
        return Integer.parseInt(String.valueOf(format.format(ScreenTools.getWidthInPx(mContext) * 0.95)));
    }

    public boolean hasData() {
        // False before initView has created the adapter, and false when no clipboard item had
        // text.
        return mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0;
    }

    public interface OnItemClickListener {
        void onItemClick(String content);
    }
}

/*
 * Extends FlowLayout with adapter-driven tags and selection. setAdapter registers the layout as
 * the adapter's listener and wraps each item's view in a FrameLayout container; a data change
 * clears the selection and rebuilds. Selection is kept as positions in mSelectedView, and these
 * match child indexes because containers are added in adapter order. doSelect applies the
 * mSelectedMax rule, and setChildChecked mirrors the result onto the container's selected state
 * and the adapter hooks.
 */
package cn.net.vellazo.world.widget.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.LinkedHashSet;
import java.util.Set;

import cn.net.vellazo.world.R;

/**
 * 标签流式布局：由TagAdapter生成标签，点击回调OnTagClickListener，可选中（maxSelectCount为最多选中数，-1不限，0不可选）
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter mTagAdapter;
    /**
     * -1 means no limit, 0 disables selection, and 1 swaps the single selection on each new pick.
     */
    private int mSelectedMax = -1;
    /**
     * Insertion order is kept, so in single mode the first element is the earlier pick.
     */
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        // Without the max_select attribute, the limit defaults to -1 (no limit).
        mSelectedMax = ta.getInt(R.styleable.TagFlowLayout_max_select, -1);
        ta.recycle();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        // Old positions refer to the previous data, so they are dropped before the rebuild.
        mSelectedView.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public void setMaxSelectCount(int count) {
        // Lowering the limit below the current count clears every selection instead of trimming;
        // for example, three selected and a new limit of 2 leaves none selected.
        if (mSelectedView.size() > count) {
            for (Integer pos : mSelectedView) setChildChecked(pos, getChildAt(pos), false);
            mSelectedView.clear();
        }
        mSelectedMax = count;
    }

    /** 默认选中第position个标签 */
    public void setDefault(int position) {
        // Only takes effect after setAdapter has built the children, and only for a position
        // inside the child range.
        if (mTagAdapter == null || position < 0 || position >= getChildCount()) return;
        doSelect(getChildAt(position), position);
    }

    /**
     * 每个标签包在一个容器里：点击和选中状态放在容器上（标签View用duplicateParentState跟随），
     * 标签自己设的点击事件仍然有效
     */
    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            FrameLayout container = new FrameLayout(getContext());
            // The tag's own params become the container's params in the flow, and the tag gets the
            // same width and height inside the container.
            LayoutParams lp = tagView.getLayoutParams() != null ? generateLayoutParams(tagView.getLayoutParams()) : generateDefaultLayoutParams();
            // Selector drawables on the tag view then follow the container's selected and pressed
            // states.
            tagView.setDuplicateParentStateEnabled(true);
            container.addView(tagView, new FrameLayout.LayoutParams(lp.width, lp.height));
            addView(container, lp);
            final int position = i;
            // Selection is updated before the listener runs, so the listener sees the new state;
            // its boolean return is not used.
            container.setOnClickListener(v -> {
                doSelect(v, position);
                if (mOnTagClickListener != null) mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
            });
            if (mSelectedView.contains(i)) setChildChecked(i, container, true);
        }
    }

    private void setChildChecked(int position, View container, boolean checked) {
        container.setSelected(checked);
        // The container's only child is the tag view, which is what the adapter hooks receive.
        View tagView = ((ViewGroup) container).getChildAt(0);
        if (checked) mTagAdapter.onSelected(position, tagView);
        else mTagAdapter.unSelected(position, tagView);
    }

    private void doSelect(View child, int position) {
        if (mSelectedMax == 0) return;
        // Clicking a selected tag always deselects it, whatever the limit.
        if (mSelectedView.contains(position)) {
            setChildChecked(position, child, false);
            mSelectedView.remove(position);
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            Integer pre = mSelectedView.iterator().next();
            setChildChecked(pre, getChildAt(pre), false);
            mSelectedView.clear();
            setChildChecked(position, child, true);
            mSelectedView.add(position);
        } else if (mSelectedMax < 0 || mSelectedView.size() < mSelectedMax) {
            setChildChecked(position, child, true);
            mSelectedView.add(position);
        }
    }

    @Override
    public void onChanged() {
        mSelectedView.clear();
        changeAdapter();
    }
}

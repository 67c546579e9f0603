/*
 * Holds the tag data and notifies one listener, which TagFlowLayout sets to itself, whenever the
 * data changes; the layout then rebuilds every tag through getView. onSelected and unSelected are
 * empty hooks that the layout calls when a tag's selection changes.
 */
package cn.net.vellazo.world.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * TagFlowLayout的数据适配器，每条数据生成一个标签View
 */
public abstract class TagAdapter<T> {

    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        // A null list is replaced with an empty one; a non-null list is kept by reference, so
        // later edits to it need notifyDataChanged.
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    /**
     * Package-private, so only classes in this package can register for changes.
     */
    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    /** 换一组数据（此后持有这个 list）并重新生成标签 */
    public void setNewData(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataChanged();
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public List<T> getDatas() {
        return mTagDatas;
    }

    public T getItem(int position) {
        // Delegates to List.get, which throws for a position outside 0..getCount()-1.
        return mTagDatas.get(position);
    }

    /** 数据改变后重新生成标签 */
    public void notifyDataChanged() {
        // Does nothing until a layout has registered through setAdapter.
        if (mOnDataChangedListener != null) mOnDataChangedListener.onChanged();
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }
}

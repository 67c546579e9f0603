/*
 * Shows a list of arbitrary items as a full-screen dropdown. Each row is labelled with its item's
 * toString, and at most one row is marked selected. The caller's OnItemClickListener is attached
 * directly to the ListView, and setSelectItem moves the highlight. Tapping the background view
 * dismisses the window. The adapter reads the caller's list each time it draws rows.
 */
package cn.net.vellazo.world.widget.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.net.vellazo.world.R;

import java.util.List;

/**
 * 自定义下拉框，PopupWindow浮动框
 */

public class SpinerPopWindow<T> extends PopupWindow{
    private LayoutInflater inflater;
    private ListView mListView;
    private List<T> list;
    private SpinerPopWindow<T>.MyAdapter mAdapter;

    public SpinerPopWindow(Context context, List<T> list
            , AdapterView.OnItemClickListener clickListener) {
        super(context);
        // The inflater must be set before init runs, because init and every getView call inflate
        // with it.
        inflater = LayoutInflater.from(context);
        this.list = list;
        init(clickListener);
    }

    private void init(AdapterView.OnItemClickListener clickListener) {

        View view = inflater.inflate(R.layout.popwindow_spiner_window_layout, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);

        // A fully transparent background, so only the layout's own background shows.
        ColorDrawable dw = new ColorDrawable(0);

        setBackgroundDrawable(dw);
        mAdapter = new MyAdapter();
        mListView = view.findViewById(R.id.listview);
        mListView.setAdapter(mAdapter);
        // Row 0 starts highlighted, replacing the adapter's default of -1.
        mAdapter.setCurrentItem(0);
        mListView.setOnItemClickListener(clickListener);
        view.findViewById(R.id.popwindow_bg).setOnClickListener(view1 -> dismiss());
    }

    /**
     * A position outside the list highlights nothing, because getView compares it only with real
     * row indexes. Each call refreshes the visible rows.
     */
    public void setSelectItem(int pos) {
        if (mAdapter != null) {
            mAdapter.setCurrentItem(pos);
        }
    }


    private class MyAdapter extends BaseAdapter {
        /**
         * The value -1 matches no row, so nothing is highlighted until setCurrentItem is called.
         */
        private int currentItem = -1;
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        public void setCurrentItem(int currentItem) {
            this.currentItem = currentItem;
            this.notifyDataSetChanged();
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewgroup) {
            ViewHolder holder;

            // Rows are recycled: a new row is inflated and its ViewHolder is stored in the tag,
            // and a reused row reads the holder back from that tag, which skips findViewById.
            View convertView = view;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.popwindow_spiner_item_layout, null);
                holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvName.setText(getItem(i).toString());
            // Both branches set the selected state, so a recycled row never keeps the previous
            // row's highlight.
            if (currentItem == i) {
                holder.tvName.setSelected(true);
            } else {
                holder.tvName.setSelected(false);
            }

            return convertView;
        }
    }

    private class ViewHolder {
        private TextView tvName;
    }

}

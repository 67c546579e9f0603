/*
 * Supplies keyword tag views with a delete icon to a FlowLayout. A tap on the icon reports the
 * tag's position to the OnDelListener given at construction, and removing the keyword is left to
 * that listener.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.flowlayout.FlowLayout;
import cn.net.vellazo.world.widget.flowlayout.TagAdapter;

import java.util.List;

public class KeywordsWithDelAdapter extends TagAdapter<String> {
    /**
     * Must not be null, because the delete click calls it with no check.
     */
    private OnDelListener delListener;
    public KeywordsWithDelAdapter(List<String> datas, OnDelListener delListener) {
        super(datas);
        this.delListener = delListener;
    }

    @Override
    public View getView(FlowLayout parent, final int position, String s) {
        LinearLayout tv = (LinearLayout) View.inflate(parent.getContext(), R.layout.item_intelligence_tagitem, null);
        TextView tvv = tv.findViewById(R.id.textView123);
        tvv.setText(s);
        ImageView iv = tv.findViewById(R.id.tagDeleteBtn);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed on is the one captured when this view was built. The adapter
                // does not change its own list here.
                delListener.delItem(position);
            }
        });
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
    }

    @Override
    public void unSelected(int position, View view) {
    }

    public interface OnDelListener {
        void delItem(int pos);
    }
}

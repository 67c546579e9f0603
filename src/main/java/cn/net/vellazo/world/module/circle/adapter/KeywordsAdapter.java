/*
 * Supplies plain-text tag views to a FlowLayout, one per keyword string. Selection is left to the
 * TagAdapter base, and deselection does nothing here.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.flowlayout.FlowLayout;
import cn.net.vellazo.world.widget.flowlayout.TagAdapter;

import java.util.List;

public class KeywordsAdapter extends TagAdapter<String> {

    public KeywordsAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // A fresh view is inflated with no parent on every call, and nothing is reused.
        TextView tv = (TextView) View.inflate(parent.getContext(), R.layout.item_intelligence_tagitem_onlytext, null);
        tv.setText(s);
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
    }

    @Override
    public void unSelected(int position, View view) {
    }
}

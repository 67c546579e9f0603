/*
 * Turns each keyword suggestion into a small label for a TagFlowLayout, showing the keyword
 * followed by ">"; the list handed to the constructor is passed straight to TagAdapter.
 */
package cn.net.vellazo.world.module.searchnew.adapter;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.searchnew.bean.SearchBean;
import cn.net.vellazo.world.widget.flowlayout.FlowLayout;
import cn.net.vellazo.world.widget.flowlayout.TagAdapter;

import java.util.List;

public class SearchTagAdapter extends TagAdapter<SearchBean.ListBean> {
    public SearchTagAdapter(List datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout flowLayout, int position, SearchBean.ListBean bean) {
        // View.inflate with a null root returns the layout's root view without attaching it to any
        // parent.
        View view = View.inflate(flowLayout.getContext(), R.layout.search_tag_item, null);
        TextView tcv = view.findViewById(R.id.nameTv);
        tcv.setText(bean.keyword + ">");
        return view;
    }
}

/*
 * Builds the label views for a flow layout of game tags: for each TagGameBean it inflates
 * game_tag_item and shows the tag name in its titleTv.
 */
package cn.net.vellazo.world.module.gameTag.adapter;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.TagGameBean;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.flowlayout.FlowLayout;
import cn.net.vellazo.world.widget.flowlayout.TagAdapter;

import java.util.List;

public class GameTagAdapter extends TagAdapter<TagGameBean> {

    public GameTagAdapter(List<TagGameBean> mDataList) {
        super(mDataList);
    }

    @Override
    public View getView(FlowLayout parent, int position, TagGameBean tagBean) {
        View view = View.inflate(parent.getContext(), R.layout.game_tag_item, null);
        TextView titleTv = view.findViewById(R.id.titleTv);
        // The tag name goes through Utils.isEmptyStr instead of being set on the label directly.
        titleTv.setText(Utils.isEmptyStr(tagBean.tag_name));
        return view;
    }
}

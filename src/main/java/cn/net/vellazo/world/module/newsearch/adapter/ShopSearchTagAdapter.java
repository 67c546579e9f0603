/*
 * Builds a tag view for each shop search entry. The title is shown in a color parsed from the
 * entry, falling back to a default gray when parsing fails. The icon is shown only when the entry
 * has an icon URL.
 */
package cn.net.vellazo.world.module.newsearch.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.ShopSearchBean;
import cn.net.vellazo.world.widget.flowlayout.FlowLayout;
import cn.net.vellazo.world.widget.flowlayout.TagAdapter;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import java.util.List;

public class ShopSearchTagAdapter extends TagAdapter<ShopSearchBean> {


    public ShopSearchTagAdapter(List<ShopSearchBean> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, ShopSearchBean shopSearchBean) {

        View view = View.inflate(parent.getContext(), R.layout.layout_search_shop_use,
                null);

        ImageView tagIm = view.findViewById(R.id.mTagIv);
        TextView tagTv = view.findViewById(R.id.mTagTextTv);
        tagTv.setText(shopSearchBean.getTitle());
        // This default stays in effect if parseColor throws, for example on a null, empty or
        // malformed string such as "red1".
        int textColor = parent.getContext().getResources().getColor(R.color.gfan_color_333333);
        try {
            textColor = Color.parseColor(shopSearchBean.getColor());
        }catch (Exception e){
            e.printStackTrace();
        }
        tagTv.setTextColor(textColor);

        tagIm.setVisibility(TextUtils.isEmpty(shopSearchBean.getIcon())?View.GONE:View.VISIBLE);

        // The image is requested even when the icon is empty. In that case the view was hidden
        // just above.
        GlideUtils.loadImage(parent.getContext(),shopSearchBean.getIcon(),tagIm);
        return view;
    }
}

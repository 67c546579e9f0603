/*
 * Binds one product per row of a product result list: cover image, name, a combined OS and
 * screen-size line, camera text, and the grade shown both as stars and as a number. Each bind
 * reads only the ProductListBean, and the rating bar's scale is set to 10 on every bind.
 */
package cn.net.vellazo.world.module.search.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.SearchResultBean;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.rating.CBRatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchProListAdapter extends BaseQuickAdapter<SearchResultBean.ProductListBean, BaseViewHolder> {
    public SearchProListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.ProductListBean item) {

        ImageView searchProIv = helper.getView(R.id.searchProIv);
        TextView searchProTitleTv = helper.getView(R.id.searchProTitleTv);
        TextView searchProSysTv = helper.getView(R.id.searchProSysTv);
        TextView searchProHeaderTv = helper.getView(R.id.searchProHeaderTv);
        CBRatingBar searchRatingRb = helper.getView(R.id.searchRatingRb);
        TextView searchProGradeNumTv = helper.getView(R.id.searchProGradeNumTv);
        GlideUtils.loadCornerImageView(mContext, searchProIv,item.getProduct_cover(), 3);

        searchProTitleTv.setText(String.valueOf(item.getProduct_name()));
        // Both values are joined into one line with fixed labels and four spaces between them, so
        // os "Android" and size "6.1" give "系统 : Android    屏幕 : 6.1".
        searchProSysTv.setText("系统 : " + Utils.getText(item.getOs()) + "    屏幕 : " +  Utils.getText(item.getMain_screen_size()));
        searchProHeaderTv.setText(String.valueOf(Utils.getText(item.getCamera())));
        // The maximum is set before the progress so the grade is read against a scale of 10; a
        // grade of 8 sets progress 8 of 10 and the text beside it reads "8".
        searchRatingRb.setStarMaxProgress(10);
        searchRatingRb.setStarProgress(item.getGrade());
        searchProGradeNumTv.setText(String.valueOf(item.getGrade()));
    }

}

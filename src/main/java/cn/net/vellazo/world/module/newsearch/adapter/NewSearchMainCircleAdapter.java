/*
 * Renders hot-circle grid cells. A circle id of -1 marks a placeholder cell that shows a default
 * logo and fixed texts and opens circle selection. Any other id shows the circle's logo and member
 * count and opens that circle's main page.
 */
package cn.net.vellazo.world.module.newsearch.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.NewSearchMainBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewSearchMainCircleAdapter extends BaseQuickAdapter<NewSearchMainBean.CircleListBean, BaseViewHolder> {

  public NewSearchMainCircleAdapter(int layoutResId, List<NewSearchMainBean.CircleListBean> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, NewSearchMainBean.CircleListBean item) {
    ImageView logoView = helper.getView(R.id.iv_item_new_search_main_circle_logo);
    TextView nameTv = helper.getView(R.id.tv_item_new_search_main_circle_name);
    TextView countTv = helper.getView(R.id.tv_item_new_search_main_circle_count);
    // -1 is the id of the trailing entry that NewSearchMainCircleImpl appends to the list.
    if (item.getCircle_id() == -1) {
      nameTv.setText(item.getCircleName());
      logoView.setImageResource(R.drawable.ic_search_main_circle_default);
      countTv.setText(mContext.getResources().getString(R.string.look_more_circle_friend));
      helper.itemView.setOnClickListener(v -> {
        // launchSelectCircle takes an Activity, so this cast needs the adapter's context to be
        // one, or it throws ClassCastException.
        RouterUtils.getInstance().launchSelectCircle(((Activity) mContext), true);
      });
    } else {
      GlideUtils.loadCornerImageView(mContext, logoView, item.getCircleLogo(), 2);
      nameTv.setText(item.getCircleName());
      // The member count is placed before a fixed escaped text suffix.
      countTv.setText(item.getLeaguerSum() + "\u673a\u53cb\u5df2\u52a0\u5165\u5708\u5b50");
      helper.itemView.setOnClickListener(v -> {
        RouterUtils.getInstance().circleMain(item.getCircle_id());
      });
    }
  }
}

/*
 * Binds content entries of one topic module into rows whose layout the caller chooses in the
 * constructor. Each row gets a rounded cover, a title, and a click that passes the entry's url to
 * RouterUtils.intentPage. Layouts passed in may differ, so the small-video badge is looked up and
 * hidden only when the layout contains it.
 */
package cn.net.vellazo.world.module.topic.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.NewTopicBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 话题相关的横向列表（帖子、应用、圈子）：封面和标题，点击打开 url
 */
public class NewTopicChildListAdapter extends BaseQuickAdapter<NewTopicBean.TopListBean.ContentListBean, BaseViewHolder> {

    public NewTopicChildListAdapter(int layoutResId, List<NewTopicBean.TopListBean.ContentListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewTopicBean.TopListBean.ContentListBean item) {
        GlideUtils.loadCornerImageView(mContext, (ImageView) helper.getView(R.id.iv_thread_cover), item.getCover(), 3);
        View smallVideo = helper.getView(R.id.iv_thread_cover_small_video);
        // getView gives null when the chosen layout has no view with this id, which is why the
        // check is needed.
        if (smallVideo != null) {
            smallVideo.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_thread_title, item.getTitle());
        // The listener is set again on every bind, so a recycled row opens the url of the entry it
        // currently shows.
        helper.itemView.setOnClickListener(v -> RouterUtils.getInstance().intentPage(item.getUrl()));
    }
}

/*
 * Binds text-only post rows with the title, the author's nickname, the reply count and the like
 * count, and always hides the stick label. A tap on the settings label is passed to an optional
 * IMyContextActClickListener.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.MyContextFragmentBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OtherPepplePostNotImageAdapter extends BaseQuickAdapter<MyContextFragmentBean, BaseViewHolder> {
    /**
     * Optional; it is set with setMyContextActClickListener. A listener set after rows are bound
     * still takes effect, because the click reads this field at tap time.
     */
    private IMyContextActClickListener myContextActClickListener;

    public OtherPepplePostNotImageAdapter(int layoutResId) {
        super(layoutResId);
    }


    public void setMyContextActClickListener(IMyContextActClickListener mIMyContextActClickListener) {
        myContextActClickListener = mIMyContextActClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyContextFragmentBean item) {
        TextView stickTv = helper.getView(R.id.circle_style_tv_stick);
        // Hidden on every bind, so no row in this list shows the stick label, even when its view
        // is recycled.
        stickTv.setVisibility(View.GONE);
        //标题内容
        TextView titleTv = helper.getView(R.id.circle_style_tv_title);
        //头像
        ImageView userPortraitIv = helper.getView(R.id.circle_style_iv_user_head_portrait);
        //用户名
        TextView userNameTv = helper.getView(R.id.circle_style_tv_user_name);
        //时间
        TextView timeTv = helper.getView(R.id.circle_style_tv_time);
        //评论数
        TextView commitNumTv = helper.getView(R.id.circle_style_commit_num);
        //点赞数
        TextView praiseNumTv = helper.getView(R.id.circle_style_praise_num);
        TextView mCircleMyContextTvSettingP = helper.getView(R.id.circle_my_context_tv_setting_p);

        titleTv.setText(item.getTitle());
        userNameTv.setText(item.getNickname());
        // Concatenating with an empty string produces a String, so setText does not treat the
        // count as a resource id.
        commitNumTv.setText(item.getReply_count() + "");
        praiseNumTv.setText(item.getAdmire_count() + "");
        mCircleMyContextTvSettingP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tapped view is passed on, not the item or its position.
                if (myContextActClickListener != null) myContextActClickListener.setOnClickListener(v);
            }
        });
    }


}

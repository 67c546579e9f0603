/*
 * Binds a picture post row with the title, publish time, up to three cornered thumbnails and a
 * "+N" counter for images beyond three. The image count decides which of the three thumbnail slots
 * are visible. A loop then loads only the visible slots, each from the same index in the list. The
 * title, the time and each loaded thumbnail all open the picture detail page for the post at index
 * 0. With a null or empty image list, all slots and the counter are made invisible.
 */
package cn.net.vellazo.world.thread.style;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.ImageOrVideoBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 图片赏
 * </pre>
 */
public class ThreadStylePictureAppreciationImpl extends AbsBaseViewItem<PostBean, BaseViewHolder> {

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.layout_final_thread_style_picture_appreciation;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, PostBean data,
                                    int position) {
        // The title and time listeners are identical: each opens the detail page for this post
        // starting at index 0.
        TextView title = holder.getView(R.id.tv_item_thread_style_picture_title);
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到图片详情
                RouterUtils.getInstance().gotoNewPicturePage(data, 0);

            }
        });
        TextView time = holder.getView(R.id.tv_item_thread_style_picture_time);
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到图片详情
                RouterUtils.getInstance().gotoNewPicturePage(data, 0);
            }
        });
        TextView number = holder.getView(R.id.tv_item_thread_style_picture_number);
        ImageView iv1 = holder.getView(R.id.iv_item_thread_style_picture_1);
        ImageView iv2 = holder.getView(R.id.iv_item_thread_style_picture_2);
        ImageView iv3 = holder.getView(R.id.iv_item_thread_style_picture_3);
        // The views are collected in slot order so the loop can pair slot i with image i.
        List<ImageView> ivs = new ArrayList<>();
        ivs.add(iv1);
        ivs.add(iv2);
        ivs.add(iv3);

        title.setText(data.getTitle());
        time.setText(data.getPub_time());
        List<PostBean.ImageListBeanX> imageBeans = data.getImage_list();
        if (imageBeans != null && imageBeans.size() > 0) {
            int size = imageBeans.size();
            // With more than three images, the counter shows the surplus. For example, 5 images
            // give "+2". All three thumbnails are shown in this branch.
            if (size > 3) {
                number.setText("+" + (size - 3));
                number.setVisibility(View.VISIBLE);
                iv1.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.VISIBLE);
                iv3.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the hidden slots' space in the layout.
                number.setVisibility(View.INVISIBLE);
                // Size is 1 to 3 here, because the outer check excludes 0 and this branch excludes
                // more than 3, so exactly one case matches. For example, 2 images make slots 1 and
                // 2 visible and slot 3 invisible, and the loop then loads get(0) and get(1).
                switch (size) {
                    case 1:
                        iv1.setVisibility(View.VISIBLE);
                        iv2.setVisibility(View.INVISIBLE);
                        iv3.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        iv1.setVisibility(View.VISIBLE);
                        iv2.setVisibility(View.VISIBLE);
                        iv3.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        iv1.setVisibility(View.VISIBLE);
                        iv2.setVisibility(View.VISIBLE);
                        iv3.setVisibility(View.VISIBLE);
                        break;
                }
            }

            // Only thumbnails that are visible get loaded, which keeps get(i) within the list for
            // counts of 1 to 3. In the over-three branch all three views are visible.
            for (int i = 0; i < 3; i++) {
                ImageView iv = ivs.get(i);
                if (iv.getVisibility() == View.VISIBLE) {
                    // Slot i shows image i's thumbnail URL, but a tap on any slot opens the detail
                    // page at index 0, not at i.
                    GlideUtils.loadCornerImageView(context, iv, imageBeans.get(i).getThumb_url(),
                            3);
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转到图片详情
                            RouterUtils.getInstance().gotoNewPicturePage(data, 0);

                        }
                    });

                }
            }
        } else {
            // Making the counter and all three slots invisible hides anything a recycled row
            // showed for an earlier post.
            number.setVisibility(View.INVISIBLE);
            iv1.setVisibility(View.INVISIBLE);
            iv2.setVisibility(View.INVISIBLE);
            iv3.setVisibility(View.INVISIBLE);
        }

    }

    private ImageOrVideoBean getImageOrVideoBean(PostBean data) {
        ImageOrVideoBean bean = new ImageOrVideoBean();
        bean.setAvatar(data.getAvatar());
        bean.setTitle(data.getTitle());
        bean.setCollected(data.getCollected());
        bean.setAdmired(data.getAdmired());
        bean.setTid(data.getTid());
        bean.setNickname(data.getNickname());
        bean.setCircle_id(data.getCircle_id());
        bean.setCircle_logo(data.getCircle_logo());
        bean.setCircle_name(data.getCircle_name());
        bean.setReply_count(data.getReply_count());
        bean.setContent(data.getContent());
        bean.setSummary(data.getSummary());
        bean.setCircle_desc(data.getCircle_desc());
        bean.setPub_time(data.getPub_time());
        List<ImageOrVideoBean.ImageListBean> beanList = new ArrayList<>();
        List<PostBean.ImageListBeanX> listBeans = data.getImage_list();
        if (listBeans != null && listBeans.size() > 0) {
            for (PostBean.ImageListBeanX imageListBeanX : listBeans) {
                ImageOrVideoBean.ImageListBean imageListBean = new ImageOrVideoBean.ImageListBean();
                imageListBean.setImage_url(imageListBeanX.getImage_url());
                imageListBean.setThumb_url(imageListBeanX.getThumb_url());
                imageListBean.setAlt(imageListBeanX.getAlt());
                beanList.add(imageListBean);
            }
        }
        bean.setImage_list(beanList);

        return bean;
    }
}

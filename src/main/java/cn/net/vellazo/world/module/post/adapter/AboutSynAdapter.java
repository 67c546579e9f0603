/*
 * Renders one mixed list of related content, where each AboutMultipleItem's type code picks a
 * layout: 11 header, 12 a flow of recent-use tags, 13 product card, 14 user card, 15 thread card
 * and 16 a more link. convert fills each row from the item field matching its type (name,
 * recentUseListBeans, productBean, userBeans or tieziBeans) and attaches click handlers. Every
 * click goes to one OnclickItemClickListener as a numeric kind, a link or query string, a title
 * and the source bean. The screen that sets the listener decides where to go.
 */
package cn.net.vellazo.world.module.post.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.AboutBean;
import cn.net.vellazo.world.bean.AboutMultipleItem;
import cn.net.vellazo.world.widget.flowlayout.FlowLayout;
import cn.net.vellazo.world.widget.flowlayout.TagFlowLayout;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AboutSynAdapter extends BaseMultiItemQuickAdapter<AboutMultipleItem, BaseViewHolder> {


    public AboutSynAdapter(List<AboutMultipleItem> data) {
        super(data);
        // These codes must agree with the type each AboutMultipleItem reports; any other code
        // reaches convert's default branch and is left unbound.
        addItemType(11, R.layout.post_about_header_item);
        addItemType(12, R.layout.post_about_recent_user_item);
        addItemType(13, R.layout.post_about_product_item);
        addItemType(14, R.layout.post_about_user_item);
        addItemType(15, R.layout.post_about_tiezi_item);
        addItemType(16, R.layout.post_about_more_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AboutMultipleItem item) {
        switch (helper.getItemViewType()) {
            case 11:
                TextView headerTv = helper.getView(R.id.postAboutHeaderTv);
                headerTv.setText(item.name);
                break;
            case 12:
                TagFlowLayout tagFlowLayout = helper.getView(R.id.postAboutRecentTag);
                // A new tag adapter is made on each bind, so a recycled row shows the tags of the
                // item now bound to it.
                AboutRecentTagAdapter adapter = new AboutRecentTagAdapter(item.recentUseListBeans);
                tagFlowLayout.setAdapter(adapter);
                tagFlowLayout.setOnTagClickListener((view, position1, parent) -> {
                    // The listener is read at click time, so one set after binding still receives
                    // tag clicks; tags are ignored while none is set.
                    if (mOnclickItemClickListener != null && adapter.getDatas() != null) {
                        AboutBean.RecentUseListBean listBean = adapter.getDatas().get(position1);
                        String url = listBean.getRelated_link();
                        // The kinds line up with the card clicks: thread gives 3, related 2, link
                        // 4, at 1, and any other type 12. For example, a tag of type related is
                        // reported with kind 2, the same as a product card.
                        int type;
                        // A switch on a null String would throw, so a null or empty tag type is
                        // turned into the empty string, which falls to the default branch.
                        switch (TextUtils.isEmpty(listBean.getTag_type()) ? "" : listBean.getTag_type()) {
                            case "thread":
                                type = 3;
                                break;
                            case "related":
                                type = 2;
                                break;
                            case "link":
                                type = 4;
                                break;
                            case "at":
                                type = 1;
                                break;
                            default:
                                type = 12;
                                break;
                        }
                        // The tag's related link goes as the url, and the whole bean goes last so
                        // the listener can read its other fields.
                        mOnclickItemClickListener.onItemClick(type, url, listBean.getTitle(), listBean);
                    }
                    return false;
                });

                break;
            case 13:
                ImageView productIv = helper.getView(R.id.postAboutProductIv);
                TextView productTitleTv = helper.getView(R.id.postAboutProductTitleTv);
                TextView productContentTv = helper.getView(R.id.postAboutProductContentTv);
                if (item.productBean != null) {
                    GlideUtils.loadCornerImageView(mContext, productIv, item.productBean.getProduct_cover(), 2);
                    productTitleTv.setText(item.productBean.getProduct_name());
                    productContentTv.setText(item.productBean.getProduct_desc());
                    // Product cards report kind 2 with the product's related link and name.
                    setOnClick(helper.getView(R.id.aboutProductCl), item.productBean.getRelated_link(), 2, item.productBean.getProduct_name(), item.productBean);
                }
            case 14:
                ImageView userIv = helper.getView(R.id.postAboutUserIv);
                TextView userTitleTv = helper.getView(R.id.postAboutUserTitleTv);
                TextView userContentTv = helper.getView(R.id.postAboutUserContentTv);
                TextView userPhTypeTv = helper.getView(R.id.postAboutUserPhTypeTv);
                if (item.userBeans != null) {
                    GlideUtils.loadCircleImage(mContext, item.userBeans.getAvatar(), userIv, false);
                    userTitleTv.setText(item.userBeans.getUsername());
                    // Visibility is set in both directions on every bind because rows are
                    // recycled: a row that hid an empty title for one user must show it again for
                    // the next.
                    userContentTv.setVisibility(TextUtils.isEmpty(item.userBeans.getUser_title()) ? View.GONE : View.VISIBLE);
                    userContentTv.setText(item.userBeans.getUser_title());
                    userPhTypeTv.setText(item.userBeans.getPhone_model());
                    // User cards report kind 1, the same kind as an at tag.
                    setOnClick(helper.getView(R.id.aboutUserCl), item.userBeans.getRelated_link(), 1, item.userBeans.getUsername(), item.userBeans);
                }
                break;
            case 15:
                ImageView cirIv = helper.getView(R.id.postAboutTzCirIv);
                ImageView iconIv = helper.getView(R.id.postAboutTzIconIv);
                ImageView tzIv = helper.getView(R.id.postAboutTzIv);
                ImageView shareIconIv = helper.getView(R.id.postAboutTzShareIconIv);

                TextView clasTv = helper.getView(R.id.postAboutTzClasTv);
                TextView cirNameTv = helper.getView(R.id.postAboutTzCirNameTv);
                TextView nameTv = helper.getView(R.id.postAboutTzNameTv);
                TextView timeTv = helper.getView(R.id.postAboutTzTimeTv);
                TextView titleTv = helper.getView(R.id.postAboutTzTitleTv);
                TextView commentsTv = helper.getView(R.id.postAboutTzCommentsTv);
                if (item.tieziBeans != null) {
                    GlideUtils.loadCornerImageView(mContext, cirIv, item.tieziBeans.getCategory_logo(), 2);
                    GlideUtils.loadCircleImage(mContext, item.tieziBeans.getAvatar(), iconIv, false);
                    GlideUtils.loadCornerImageView(mContext, tzIv, item.tieziBeans.getCover(), 2);
                    clasTv.setText(item.tieziBeans.getCategory_name());
                    cirNameTv.setText(item.tieziBeans.getCircle_name());
                    nameTv.setText(item.tieziBeans.getUsername());
                    timeTv.setText(item.tieziBeans.getPub_time());
                    // String.valueOf turns the reply count into text; if the count is an int,
                    // passing it straight to setText would be read as a string resource id.
                    commentsTv.setText(String.valueOf(item.tieziBeans.getReplies()));
                    titleTv.setText(item.tieziBeans.getTitle());
                    // Thread cards report kind 3 with the thread's link and title.
                    setOnClick(helper.getView(R.id.aboutTzCl), item.tieziBeans.getRelated_link(), 3, item.tieziBeans.getTitle(), item.tieziBeans);
                }
                break;
            case 16:
                TextView moreTv = helper.getView(R.id.postAboutMoreTv);
                moreTv.setText(item.name);
                // The label decides what the more row expands: 产品 (products) sends "1", 用户 (users)
                // sends "2" and 帖子 (posts) sends "3", each as the url with kind 16. The checks run
                // in that order, so a label holding two of the words takes the first match.
                if (item.name.contains("产品")) {
                    setOnClick(moreTv, "1", 16, null, null);
                } else if (item.name.contains("用户")) {
                    setOnClick(moreTv, "2", 16, null, null);
                } else if (item.name.contains("帖子")) {
                    setOnClick(moreTv, "3", 16, null, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The handler reports the fixed values captured here, but it looks up the listener when the
     * click happens, not when the handler is set.
     */
    private void setOnClick(View view, String url, int type, String title, Object listBean) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnclickItemClickListener != null) {
                    mOnclickItemClickListener.onItemClick(type, url, title, listBean);
                }

            }
        });
    }

    public interface OnclickItemClickListener {
        /**
         * The first parameter carries the kind code, not a list position: 1 user or at, 2 product
         * or related, 3 thread, 4 link, 12 other tag, 16 more.
         */
        void onItemClick(int position, String url, String title, Object listBean);
    }

    private OnclickItemClickListener mOnclickItemClickListener;

    /**
     * This can be called before or after rows are bound, because every handler reads the field at
     * click time; passing null silences all clicks.
     */
    public void setOnclickItemClickListener(OnclickItemClickListener onclickItemClickListener) {
        this.mOnclickItemClickListener = onclickItemClickListener;
    }
}

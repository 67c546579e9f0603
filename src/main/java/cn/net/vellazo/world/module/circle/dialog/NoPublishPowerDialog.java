/*
 * Lists the given categories as tags in a dialog. Tapping a tag builds a PostEditBean whose circle
 * info carries only that category, opens the publish screen for the circle with that category's
 * theme id, and closes the dialog. The confirm text only dismisses. With an empty list, the tag
 * layout and the tvHasPower label are hidden.
 */
package cn.net.vellazo.world.module.circle.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseCenterDialog;
import cn.net.vellazo.world.bean.CircleBean;
import cn.net.vellazo.world.bean.NewCircleBean;
import cn.net.vellazo.world.bean.PostEditBean;
import cn.net.vellazo.world.module.publish.PublishSource;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.flowlayout.FlowLayout;
import cn.net.vellazo.world.widget.flowlayout.TagAdapter;
import cn.net.vellazo.world.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class NoPublishPowerDialog extends BaseCenterDialog {

    TagFlowLayout tagFlowLayout;
    TextView tvHasPower;
    TextView tvConfirm;
    /**
     * The caller supplies this list, and it is read by position both to build tags and on each
     * tap. It must not be null because initContent calls size() on it.
     */
    private List<NewCircleBean.DtListBean> mCategoryList;
    /**
     * This is the caller's object, changed in place on every tag tap: its category list is
     * replaced and isCircle is set to 1.
     */
    private CircleBean mCircleBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }


    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    public NoPublishPowerDialog(Context context, List<NewCircleBean.DtListBean> list, CircleBean circleBean) {
        super(context);
        this.mCategoryList = list;
        this.mCircleBean = circleBean;
    }


    @Override
    protected void initContent() {
        // An empty list hides the tag area and label, but an adapter is still set and simply
        // produces no tags.
        if (mCategoryList.size() == 0) {
            tagFlowLayout.setVisibility(View.GONE);
            tvHasPower.setVisibility(View.GONE);
        }
        tagFlowLayout.setAdapter(new TagAdapter(mCategoryList) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                // The item is inflated with the flow layout as parent but not attached, so it gets
                // that parent's layout params while the flow layout adds it itself.
                TextView tv_power = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_dialog_power,
                        tagFlowLayout, false);
                tv_power.setText(mCategoryList.get(position).getDtname());

                return tv_power;
            }
        });

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                PostEditBean postEditBean = new PostEditBean();
                NewCircleBean.DtListBean selectBean = mCategoryList.get(position);
                // Example: tapping a category with theme id 5, name A and style 2 yields one
                // CategoryListBean with category_id 5, category_name A and view_mode 2, which
                // becomes the circle bean's only category.
                CircleBean.CategoryListBean cate = new CircleBean.CategoryListBean();

                cate.setCategory_id(selectBean.getThemeId());
                cate.setCategory_name(selectBean.getDtname());
                cate.setView_mode(selectBean.getStyleId());
                List<CircleBean.CategoryListBean> cate_list = new ArrayList<>();
                cate_list.add(cate);
                mCircleBean.setCategory_list(cate_list);
                mCircleBean.setIsCircle(1);
                postEditBean.setCircle_info(mCircleBean);
                ArrayList<Integer> themeIds = new ArrayList<>();
                themeIds.add(mCategoryList.get(position).getThemeId());
                // The circle id is passed as a string, and the theme id list holds only the tapped
                // category. The remaining arguments are null and the source is
                // PublishSource.circle.
                RouterUtils.getInstance().launchPublishUI(String.valueOf(mCircleBean.getCircle_id()),
                        themeIds, postEditBean, null,
                        null,null,
                        null, PublishSource.circle);
                dismiss();
                return false;
            }

        });
    }

    /**
     * The confirm view calls this through the view binding.
     */
    void clickDismiss() {
        dismiss();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_no_power_dialog;
    }
}

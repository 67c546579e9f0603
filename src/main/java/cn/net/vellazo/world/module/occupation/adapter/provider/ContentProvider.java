/*
 * Binds one occupation card: its icon, its name, an optional transfer button and a nested list of
 * attributes. Button taps go to the listener that OccupationAdapter installs, which forwards them
 * to the activity.
 */
package cn.net.vellazo.world.module.occupation.adapter.provider;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.occupation.adapter.OccupationChildAdapter;
import cn.net.vellazo.world.module.occupation.bean.MyOccupationBean;
import cn.net.vellazo.world.module.occupation.bean.OccupationBean;
import cn.net.vellazo.world.module.occupation.impl.OccupationItemListener;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class ContentProvider extends BaseItemProvider<OccupationBean, BaseViewHolder> {

    /**
     * Set by OccupationAdapter.registerItemProvider.
     */
    OccupationItemListener mOccupationItemListener;

    @Override
    public void convert(BaseViewHolder baseViewHolder, OccupationBean occupationBean, int position) {
        ImageView ivGradeIcon = baseViewHolder.getView(R.id.gradeIv);
        TextView gradeNameTv = baseViewHolder.getView(R.id.gradeNameTv);
        TextView gradeHasGetTv = baseViewHolder.getView(R.id.gradeHasGetTv);

        MyOccupationBean data = occupationBean.data;
        MyOccupationBean.Classes classes = data.classes;
        //是否能转职

        if (occupationBean.isCanTransfer){
            if ( data.hasClasses > 0) {
                gradeHasGetTv.setVisibility(View.VISIBLE);
                gradeHasGetTv.setText("去转职");
            } else {
                gradeHasGetTv.setVisibility(View.GONE);
            }
        }else{
            gradeHasGetTv.setVisibility(View.GONE);
        }

        // The click listener is attached whether or not the button is visible; the type argument
        // is always 0.
        gradeHasGetTv.setOnClickListener(v -> {
            if (mOccupationItemListener != null){
                mOccupationItemListener.onTransfer(position,0,occupationBean);
            }
        });
        //职业图标
        if (data != null) {
            ivGradeIcon.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(mContext, data.icon, ivGradeIcon);
        } else {
            ivGradeIcon.setVisibility(View.GONE);
        }
        //职业名
        gradeNameTv.setText(String.valueOf(data.name));
        //属性子列表
        RecyclerView childRecyclerView = baseViewHolder.getView(R.id.rvContent);
        // Each bind creates a new child adapter, so a recycled card shows the display_list of the
        // occupation it is now bound to.
        OccupationChildAdapter childAdapter = new OccupationChildAdapter(R.layout.item_occupation_list);
        childRecyclerView.setAdapter(childAdapter);
        childRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        childAdapter.setNewData(data.display_list);

    }

    public void setOccupationItemListener(OccupationItemListener mOccupationItemListener){
        this.mOccupationItemListener = mOccupationItemListener;
    }
    @Override
    public int layout() {
        return R.layout.item_occupation_content;
    }

    @Override
    public int viewType() {
        return OccupationBean.PROFESSION_CONTENT;
    }
}

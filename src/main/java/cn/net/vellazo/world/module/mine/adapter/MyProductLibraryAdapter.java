/*
 * Binds each product entry to a library row: a rounded cover image, the short name, one line
 * combining OS and screen size, the product details, and a star bar plus a numeric grade. Tapping
 * a row hands the entry's id to the listener registered through setOnClickListener. That listener
 * is looked up at tap time, so it may be registered before or after rows are bound.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.UserPhoneTypeBean;
import cn.net.vellazo.world.module.playphone.view.StarGradeBar;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyProductLibraryAdapter extends BaseQuickAdapter<UserPhoneTypeBean, BaseViewHolder> {

    //初始化 适配器
    public MyProductLibraryAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 适配器 设置数据
     *
     * @param item 设置数据
     */
    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final UserPhoneTypeBean item) {
        final ImageView mImageView = (ImageView) baseViewHolder.getView(R.id.phone_library_iv_head_portrait);
        final TextView mTextViewTitle = (TextView) baseViewHolder.getView(R.id.phone_library_tv_phone_title);
        final TextView mTextViewVer = (TextView) baseViewHolder.getView(R.id.phone_library_tv_phone_ver);
        final TextView mTextViewScreen = (TextView) baseViewHolder.getView(R.id.phone_library_tv_phone_screen);
        final StarGradeBar mStarGradeBar = (StarGradeBar) baseViewHolder.getView(R.id.phone_library_tv_phone_grade_stars);
        final TextView mTextViewNum = (TextView) baseViewHolder.getView(R.id.phone_library_tv_phone_grade_stars_num);

        //图片
        GlideUtils.loadCornerImageView(mContext, mImageView, item.getCorver(), 2);
        //铭牌
        mTextViewTitle.setText(item.getShort_name());
        //系统与屏幕大小
        mTextViewVer.setText("系统: " +item.getOs()+ "     " + "屏幕: " + item.getScreen_size());
        //产品详情
        mTextViewScreen.setText(item.getProduct_detial());
        //设置星级数据
        mTextViewNum.setText(item.getProduct_grade() + "");
        // The cast drops any fraction, so a grade of 4.7 passes 4 to the bar while the text above
        // shows 4.7.
        mStarGradeBar.setRating(1, (int) item.getProduct_grade());
        // A fresh listener is set on every bind and replaces the one from the row's previous
        // entry, so a recycled row reports its current item's id.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps are ignored.
                if (mOnClickListener != null) {
                    //ID 某产种Id
                    int id = item.getId();
                    //根据id 进入详情
                    mOnClickListener.onClick(id);
                }
            }
        });
    }


    public interface OnClickListener {
        /**
         * 当前点击按钮时候 获取的 Id
         */
        void onClick(int id);
    }

    /**
     * Stays null until setOnClickListener is called; a null value here makes row taps do nothing.
     */
    private OnClickListener mOnClickListener;

    public void  setOnClickListener (OnClickListener mOnClickListener){

        this.mOnClickListener = mOnClickListener;
    }

}

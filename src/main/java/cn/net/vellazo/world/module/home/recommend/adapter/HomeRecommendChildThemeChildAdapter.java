/*
 * Renders each sub-tab of a channel as a text chip in a horizontal list, drawing checked items
 * bold and black on a transparent background and unchecked ones grey on a chip drawable. Tapping a
 * chip only reports that item's id to the listener given at construction. The listener decides the
 * selection and refreshes the list, since the adapter never changes the check flags itself.
 */
package cn.net.vellazo.world.module.home.recommend.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.HomeChannelBean;
import cn.net.vellazo.world.module.home.recommend.OnHomeRecommendThemeChangeListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeRecommendChildThemeChildAdapter extends BaseQuickAdapter<HomeChannelBean.SubTabBean, BaseViewHolder> {

    /**
     * May be null, in which case taps on a chip do nothing.
     */
    private OnHomeRecommendThemeChangeListener mChangeListener;

    public HomeRecommendChildThemeChildAdapter(int layoutResId, @Nullable List<HomeChannelBean.SubTabBean> data, OnHomeRecommendThemeChangeListener listener) {
        super(layoutResId, data);
        mChangeListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeChannelBean.SubTabBean item) {
        TextView tvTheme = helper.getView(R.id.tv_grandson);
        tvTheme.setText(item.getName());
        // Both branches set colour, background and typeface because recycled views keep the
        // styling of the item they showed last.
        if (item.isCheck()) {
            tvTheme.setTextColor(Color.BLACK);
            tvTheme.setBackgroundColor(Color.TRANSPARENT);
            tvTheme.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvTheme.setTextColor(mContext.getResources().getColor(R.color.color_grey_999999));
            tvTheme.setBackgroundResource(R.drawable.bg_home_recommend_grandson);
            tvTheme.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        tvTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mChangeListener != null) {
                    // Only the id is passed. The listener is expected to flip the check flags and
                    // notify the adapter, which runs convert again for every chip.
                    mChangeListener.onHomeRecommendThemeChange(item.getId());
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id belongs to a slot in the list, not to the
        // sub-tab shown in it.
        return position;
    }
}

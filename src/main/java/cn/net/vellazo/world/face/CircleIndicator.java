/*
 * Draws one dot per ViewPager page in a horizontal row and keeps the dot of the selected page
 * highlighted. setViewPager reads the adapter's page count and adds that many dots as children. It
 * then registers a page listener that recolours them by child index, so the dots must be the
 * layout's first children.
 */
package cn.net.vellazo.world.face;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.utils.ScreenTools;

public class CircleIndicator extends LinearLayout {

    private Context mContext;


    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Needs an adapter already set on the pager; the count is read once, so pages added later get
     * no dot.
     */
    public void setViewPager(ViewPager viewPager) {
        int number = viewPager.getAdapter().getCount();
        for (int i = 0; i < number; i++) {
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams params;
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = ScreenTools.dip2px(mContext,10);
            imageView.setLayoutParams(params);
            // Page 0 starts black since a pager opens on its first page.
            imageView.setBackgroundResource(i == 0
                    ? R.drawable.shape_round_black_6
                    : R.drawable.shape_round_gray_6);
            addView(imageView);
        }

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With 4 pages and position 2, the third dot turns black and the other three gray.
                for (int i = 0; i < number; i++) {
                    ImageView dotView = (ImageView) getChildAt(i);
                    dotView.setBackgroundResource(position == i
                            ? R.drawable.shape_round_black_6
                            : R.drawable.shape_round_gray_6);
                }
            }
        });
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}

/*
 * An image view that, once it has a drawable, takes the width offered by its parent and sets its
 * own height so the image keeps its aspect ratio.
 */
package cn.net.vellazo.world.login.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

public class FitImageView extends AppCompatImageView {

    public FitImageView(Context context) {
        super(context);
    }

    public FitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = this.getDrawable();
        if (null != drawable) {
            // 获取当前imageView的宽度
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Height is width × intrinsic height / intrinsic width, rounded up. For example, a
            // width of 1080 with a 400×300 drawable gives a height of 810.
            setMeasuredDimension(width, (int) Math.ceil(((float) width * (float)drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth())));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}

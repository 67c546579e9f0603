/*
 * Compound title view that inflates its layout into itself, reads an optional title from XML
 * attributes and shows it in the inner text view; setTitle can replace it later.
 */
package cn.net.vellazo.world.widget.header;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;

public class CircleGroupTitle extends RelativeLayout {

    private TextView titleTV;
    private String title;


    public CircleGroupTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.circle_group_title, this);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray mTypedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleGroupTitle, 0, 0);
        // Reads index 0 of the CircleGroupTitle styleable array; this is null when the attribute
        // is absent.
        title = mTypedArray.getString(0);
        mTypedArray.recycle();
        titleTV = (TextView)findViewById(R.id.textView);
        // An empty or missing title leaves the layout's own text untouched.
        if(!TextUtils.isEmpty(title)){
            titleTV.setText(title);
        }
    }

    public void setTitle(String title) {
        if(titleTV != null){
            titleTV.setText(title);
        }
    }
}

/*
 * Configurable list row: the constructor inflates a fixed layout, reads text, image, checkbox,
 * arrow, switch and divider options from XML attributes, and shows only the child views those
 * options ask for. After construction, the public update and getter methods work on the same
 * cached child views. Most of them also make their target view visible, so a caller can turn on at
 * runtime a part that the XML left hidden. The right-hand image is the only part loaded from a
 * URL, through GlideUtils.
 */
package cn.net.vellazo.world.widget.header;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.glide.GlideUtils;

public class CommonListItem extends RelativeLayout {
    private ImageView rightRight;
    private String leftCenter, leftBottom, rightCenter, leftTop;
    private int leftSmallImageSrc, leftBigImageSrc, leftTopImageSrc;
    private boolean isShowLeftCheckBox;
    private boolean isShowRightNarrow;
    private boolean isHideBottomLine;
    private boolean isShowRightSwicth;
    private boolean rightSwicthValue;
    private Switch rightSwitch;
    private View bottomLine;
    private RelativeLayout mainView;
    private CheckBox leftCheckbox;
    private ImageView rightNarrow, rightImg, leftBigImage, leftTopImage, leftSmallImage;
    private TextView leftCenterTV, leftBottomTV, rightCenterTV, leftTopTV;
    private Context mContext;
    private String rightText;

    /**
     * The row's own background is forced to white. Inflation has to come before initView, because
     * initView finds the children by id in the inflated layout.
     */
    public CommonListItem(final Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        View.inflate(context, R.layout.item_common_list, this);
        initView(context, attrs);
    }

    private void initView(final Context context, AttributeSet attrs) {
        mContext = context;
        // Attributes are read by position in the CommonListItem styleable array, so these indices
        // must match its declared order. A missing string comes back null, a missing boolean false
        // and a missing resource id 0.
        TypedArray mTypedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CommonListItem, 0, 0);
        leftCenter = mTypedArray.getString(3);
        leftBottom = mTypedArray.getString(2);
        leftTop = mTypedArray.getString(6);
        rightCenter = mTypedArray.getString(7);
        isShowLeftCheckBox = mTypedArray.getBoolean(9, false);
        isShowRightNarrow = mTypedArray.getBoolean(10, false);
        isHideBottomLine = mTypedArray.getBoolean(0, false);
        isShowRightSwicth = mTypedArray.getBoolean(11, false);
        rightSwicthValue = mTypedArray.getBoolean(8, false);
        leftSmallImageSrc = mTypedArray.getResourceId(4, 0);
        leftBigImageSrc = mTypedArray.getResourceId(1, 0);
        leftTopImageSrc = mTypedArray.getResourceId(5, 0);
        rightText = mTypedArray.getString(12);

        // The TypedArray is recycled right after reading; no value may be read from it after this
        // line.
        mTypedArray.recycle();

        //id
        mainView = (RelativeLayout) findViewById(R.id.relayout1);
        leftCenterTV = (TextView) findViewById(R.id.leftCenterTV);
        leftBottomTV = (TextView) findViewById(R.id.item_left_bottom);
        bottomLine = findViewById(R.id.item_bottom_line);
        leftTopTV = (TextView) findViewById(R.id.item_left_top);
        leftCheckbox = (CheckBox) findViewById(R.id.leftCheckbox);
        rightCenterTV = (TextView) findViewById(R.id.rightText);
        rightImg = (ImageView) findViewById(R.id.rightImg);
        rightRight = (ImageView) findViewById(R.id.rightRight);
        rightNarrow = (ImageView) findViewById(R.id.rightNarrow);
        rightSwitch = (Switch) findViewById(R.id.rightSwitch);
        leftBigImage = (ImageView) findViewById(R.id.leftBigImage);
        leftTopImage = (ImageView) findViewById(R.id.item_left_top_icon);
        leftSmallImage = (ImageView) findViewById(R.id.leftSmallImage);

        // Each text, checkbox and image is made visible only when its attribute was given;
        // otherwise the visibility set in the layout file stays in effect.
        if (!TextUtils.isEmpty(leftCenter)) {
            leftCenterTV.setVisibility(VISIBLE);
            leftCenterTV.setText(leftCenter);
        }

        if (!TextUtils.isEmpty(leftTop)) {
            leftTopTV.setVisibility(VISIBLE);
            leftTopTV.setText(leftTop+"");
        }

        if (!TextUtils.isEmpty(leftBottom)) {
            leftBottomTV.setVisibility(VISIBLE);
            leftBottomTV.setText(leftBottom);
        }

        if (isShowLeftCheckBox) {
            leftCheckbox.setVisibility(VISIBLE);
        }

        // Resource id 0 means no drawable was supplied, so the image keeps its layout visibility.
        if (leftBigImageSrc != 0) {
            leftBigImage.setVisibility(VISIBLE);
            leftBigImage.setImageResource(leftBigImageSrc);
        }

        if (leftTopImageSrc != 0) {
            leftTopImage.setVisibility(VISIBLE);
            leftTopImage.setImageResource(leftTopImageSrc);
        }


        if (leftSmallImageSrc != 0) {
            leftSmallImage.setVisibility(VISIBLE);
            leftSmallImage.setImageResource(leftSmallImageSrc);
        }

        // The arrow and the bottom line are set in both branches, so the XML attribute decides
        // their visibility whatever the layout file says.
        if (isShowRightNarrow) {
            rightNarrow.setVisibility(VISIBLE);
        } else {
            rightNarrow.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(rightCenter)) {
            rightCenterTV.setVisibility(VISIBLE);
            rightCenterTV.setText(rightCenter);
        }

        if (isShowRightSwicth) {
            rightSwitch.setVisibility(VISIBLE);
            // The switch's initial checked state is applied only when the switch is shown;
            // otherwise rightSwicthValue is ignored.
            rightSwitch.setChecked(rightSwicthValue);
        }

        if (isHideBottomLine) {
            bottomLine.setVisibility(GONE);
        } else {
            bottomLine.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows the right image and passes the URL to GlideUtils.loadCircleImage, using the context
     * captured in initView and the flag false.
     */
    public void setRightImg(String url) {
        rightImg.setVisibility(VISIBLE);
        GlideUtils.loadCircleImage(mContext, url, rightImg,false);
    }

    public void showRightRight(){
        rightRight.setVisibility(VISIBLE);
    }

    public void hideRightRight(){
        rightRight.setVisibility(GONE);
    }


    /**
     * This getter has a side effect: returning the checkbox also makes it visible, so calling it
     * only to read its state will reveal it.
     */
    public CheckBox getLeftCheckbox() {
        leftCheckbox.setVisibility(VISIBLE);
        return leftCheckbox;
    }

    /**
     * A non-clickable switch is dimmed to half opacity and stops taking taps; a clickable one is
     * restored to full opacity.
     */
    public void setRightSwitchClickable(boolean isClickble) {
        rightSwitch.setVisibility(VISIBLE);
        if (isClickble) {
            rightSwitch.setAlpha(1f);
        } else {
            rightSwitch.setAlpha(0.5f);
        }
        rightSwitch.setClickable(isClickble);
    }

    public ImageView getRightImg() {
        return rightImg;
    }

    /**
     * Hiding the arrow also sets the whole row non-clickable.
     */
    public void hideRightNarrow() {
        if (rightNarrow != null) {
            rightNarrow.setVisibility(GONE);
            setClickable(false);
        }
    }

    public void updateRightText(String content) {
        rightCenterTV.setVisibility(VISIBLE);
        rightCenterTV.setText(content);
    }

    public void hideBottomLine() {
        if (bottomLine != null) {
            bottomLine.setVisibility(GONE);
        }
    }

    public void updateLeftCenterText(String text) {
        leftCenterTV.setVisibility(VISIBLE);
        leftCenterTV.setText(text);
    }

    public void updateLeftTopText(String content) {
        leftTopTV.setVisibility(VISIBLE);
        leftTopTV.setText(content);
    }

    public void updateRightSwitch(boolean value) {
        rightSwitch.setVisibility(VISIBLE);
        rightSwitch.setChecked(value);
    }



    public void updateLeftBottomText(String msg) {
        leftBottomTV.setVisibility(VISIBLE);
        leftBottomTV.setText(msg);
    }

    /**
     * Returns the displayed text with leading and trailing whitespace trimmed, so text set as "
     * abc " reads back as "abc".
     */
    public String getLeftBottomText() {
        return leftBottomTV.getText().toString().trim();
    }

    public void setCheckBoxCheck(boolean value) {
        leftCheckbox.setVisibility(VISIBLE);
        leftCheckbox.setChecked(value);
    }

    public ImageView getRightNarrow() {
        rightNarrow.setVisibility(VISIBLE);
        return rightNarrow;
    }

    public Switch getRightSwitch() {
        rightSwitch.setVisibility(VISIBLE);
        return rightSwitch;
    }

    /**
     * Has the same effect as updateRightSwitch: shows the switch and sets its checked state, which
     * notifies any attached checked-change listener when the state changes.
     */
    public void setSwicthValue(boolean value) {
        rightSwitch.setVisibility(VISIBLE);
        rightSwitch.setChecked(value);
    }

    public RelativeLayout getMainView() {
        return mainView;
    }

    public String getRightText() {
        return rightCenterTV.getText().toString().trim();
    }
}

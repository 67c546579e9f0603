/*
 * Navigation header bar: a white row with a left icon, a title, a right icon and right text,
 * configured from XML attributes, that reports left and right taps to a single Listener. A
 * FrameLayout can be filled at runtime with one of two search bars, after which getSearchEt gives
 * access to the inserted text field. All clicks go through onClick, which dispatches by view id
 * and does nothing until setListener has supplied a listener.
 */
package cn.net.vellazo.world.widget.header;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.utils.ScreenTools;

public class NavView extends RelativeLayout implements View.OnClickListener {
    private ImageView leftIV;
    private TextView titleTV;
    private TextView rightTv;
    private ImageView rightIV;
    private EditText mAboutSearchEt;
    private View mViewLine;
    private View aboutDeleteIv;

    /**
     * Public so callers can add their own content; both search initialisers add into it and make
     * it visible.
     */
    public FrameLayout contentFl;

    private String title;
    private boolean isShowStartusBar;
    private int rightImageSrc;
    private boolean isShowBottomLine;
    private View bottomLine;
    private Listener mListener;
    private Context mContext;

    /**
     * Constructor for use from code; null attributes make every styled attribute fall back to its
     * default.
     */
    public NavView(Context context) {
        this(context, null);
    }

    public NavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.white));
        View.inflate(context, R.layout.kit_nav_view, this);
        initView(context, attrs);
    }

    private void initView(final Context context, AttributeSet attrs) {
        mContext = context;
        // Attributes are read by index in the NavView styleable array. The title is null and the
        // flags false when unset, and a right image id of 0 keeps the layout's drawable.
        TypedArray mTypedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NavView, 0, 0);
        title = mTypedArray.getString(1);
        isShowStartusBar = mTypedArray.getBoolean(0, false);
        isShowBottomLine = mTypedArray.getBoolean(3, false);
        rightImageSrc = mTypedArray.getResourceId(2, 0);
        mTypedArray.recycle();
        mViewLine = findViewById(R.id.viewLine);
        // mViewLine follows the isShowStartusBar attribute both ways, while the bottom line can
        // only be switched on here.
        mViewLine.setVisibility(isShowStartusBar ? VISIBLE : GONE);
        leftIV = (ImageView) findViewById(R.id.iv_left1);
        leftIV.setOnClickListener(this);
        bottomLine = findViewById(R.id.bottom_line);
        if (isShowBottomLine) {
            bottomLine.setVisibility(VISIBLE);
        }
        titleTV = (TextView) findViewById(R.id.tv_text1);
        titleTV.setOnClickListener(this);
        rightIV = (ImageView) findViewById(R.id.iv_right1);
        rightTv = (TextView) findViewById(R.id.rightTv);
        rightIV.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        contentFl = (FrameLayout) findViewById(R.id.contentFl);
        if (rightImageSrc != 0) {
            rightIV.setImageResource(rightImageSrc);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTV.setText(title);
        }
    }

    /**
     * Each call inflates and adds a new search view, so calling it twice stacks two bars in
     * contentFl and leaves mAboutSearchEt pointing at the last one.
     */
    public void initSearch() {
        contentFl.setVisibility(VISIBLE);
        View searchView = View.inflate(mContext, R.layout.post_about_search_layout, null);
        FrameLayout.LayoutParams params;
        params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.width = LayoutParams.MATCH_PARENT;//android.view.ViewGroup.LayoutParams.MATCH_PARENT
        // The bar is 34dp high with a 10dp right margin, both converted to pixels for the current
        // density; these values replace the WRAP_CONTENT values given to the constructor.
        params.height = ScreenTools.dip2px(mContext, 34);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.setMargins(0, 0, ScreenTools.dip2px(mContext, 10), 0);
        searchView.setLayoutParams(params);
        contentFl.addView(searchView);
        mAboutSearchEt = (EditText) searchView.findViewById(R.id.aboutSearchEt);
        // Here the delete icon only clears the search text.
        searchView.findViewById(R.id.aboutDeleteIv).setOnClickListener(v -> mAboutSearchEt.setText(""));
    }

    /**
     * Set only by initSearchList; it stays null after initSearch alone or when no search bar was
     * added.
     */
    public View getAboutDeleteIv() {
        return aboutDeleteIv;
    }

    public EditText getSearchEt() {
        return mAboutSearchEt;
    }

    /**
     * Variant that hides the left icon and, unlike initSearch, stores the delete icon and makes it
     * finish the given activity instead of clearing the text.
     */
    public void initSearchList(Activity mActivity) {
        contentFl.setVisibility(VISIBLE);
        leftIV.setVisibility(GONE);
        View searchView = View.inflate(mContext, R.layout.search_header_layout, null);
        FrameLayout.LayoutParams params;
        params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.width = LayoutParams.MATCH_PARENT;//android.view.ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ScreenTools.dip2px(mContext, 34);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.setMargins(0, 0, ScreenTools.dip2px(mContext, 10), 0);
        searchView.setLayoutParams(params);
        contentFl.addView(searchView);
        mAboutSearchEt = (EditText) searchView.findViewById(R.id.aboutSearchEt);
        aboutDeleteIv = searchView.findViewById(R.id.aboutDeleteIv);
        searchView.findViewById(R.id.aboutDeleteIv).setOnClickListener(v -> mActivity.finish());
    }

    /**
     * A null listener is ignored, so an earlier listener cannot be removed this way.
     */
    public void setListener(Listener mListener) {
        if (mListener == null) {
            return;
        }
        this.mListener = mListener;
    }

    public void hideRightImage() {
        if (rightIV != null) {
            rightIV.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The title also sends its clicks here but matches no case, so only the left icon and the
        // two right controls reach the listener; the right icon and the right text both map to
        // onRightClick.
        if (mListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_left1:
                mListener.onLeftClick(v);
                break;
            case R.id.iv_right1:
                mListener.onRightClick(v);
                break;
            case R.id.rightTv:
                mListener.onRightClick(v);
                break;
            default:
        }
    }

    public ImageView getLeftIV() {
        return leftIV;
    }

    public TextView getTitleTV() {
        return titleTV;
    }

    public TextView getRightTv() {
        return rightTv;
    }

    public ImageView getRightIV() {
        return rightIV;
    }

    public void setTitle(String title) {
        titleTV.setText(title);
    }

    /**
     * Callback for header taps; the view passed in is the icon or text that was tapped.
     */
    public interface Listener {
        void onLeftClick(View view);

        void onRightClick(View view);
    }


}

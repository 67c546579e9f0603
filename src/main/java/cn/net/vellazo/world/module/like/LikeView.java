/*
 * A custom layout with two toggle buttons and a count label: circleLikeLb raises the count,
 * circleUnLikeLb lowers it, and turning one on clears the other. The owner seeds the count, both
 * button states and the post id through one of the setParseNum overloads. Each tap then updates
 * the count locally, clears the opposite button, notifies the optional LikeListener with the new
 * values, and sends the post id to the presenter's like or unLike request. A tap from a user who
 * is not logged in is reverted and opens the login screen instead.
 */
package cn.net.vellazo.world.module.like;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseFrameLayout;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.like.mvp.LikeContacts;
import cn.net.vellazo.world.module.like.mvp.LikePresenter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.RouterUtils;

import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.HashMap;

public class LikeView extends BaseFrameLayout<LikeContacts.IView, LikePresenter> implements LikeContacts.IView {
    LikeButton circleLikeLb;
    LikeButton    circleUnLikeLb;
    TextView    circlePraiseNumTv;
    LinearLayout linkViewLl;

    private boolean isOriVer;
    /**
     * The count as currently shown; the tap handlers change it in place and every setParseNum
     * overload resets it.
     */
    private int     parseNum;
    /**
     * Preformatted text shown instead of digits when the count is above 1001; it is set only by
     * the overloads that take it.
     */
    private String  parseNumStr;
    private int position;
    public LikeListener mLikeListener;
    private String tid;

    public LikeView(Context context) {
        super(context);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.LikeView,
                0, 0);

        // Without the attribute, the buttons stack vertically.
        isOriVer = typedArray.getBoolean(R.styleable.LikeView_isOriVer, true);

        typedArray.recycle();

        circleLikeLb = findViewById(R.id.circleLikeLb);
        circleUnLikeLb = findViewById(R.id.circleUnLikeLb);
        circlePraiseNumTv = findViewById(R.id.circlePraiseNumTv);
        linkViewLl = findViewById(R.id.linkViewLl);

        setOrientation(isOriVer);
        circleUnLikeLb.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Setting the opposite of the current state undoes the tap for a user who is not
                // logged in, and both the count change and the request are skipped.
                if (!UserInfoControl.isLogin()) {
                    circleUnLikeLb.setLiked(!circleUnLikeLb.isLiked());
                    RouterUtils.getInstance().launchLogin();
                } else {
                    // The other button is read before setLikeViewStatus clears it, so switching
                    // straight from circleLikeLb removes both votes: a count of 10 becomes 8 with
                    // circleLikeLb on, and 9 with it off.
                    setParse(parseNum -= circleLikeLb.isLiked() ? 2 : 1);//踩
                    setLikeViewStatus();
                    // The number passed matches the one shown and the stored parseNum field.
                    setLikeListener(parseNum);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("tid", String.valueOf(tid));

                    // The same unLike request is sent whether this button was turned on or off;
                    // only the count change differs.
                    mPresenter.unLike(position, map);
                }

            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!UserInfoControl.isLogin()) {
                    circleUnLikeLb.setLiked(!circleUnLikeLb.isLiked());
                    RouterUtils.getInstance().launchLogin();
                } else {
                    // Turning this button off gives its point back, so 8 returns to 9.
                    setParse(++parseNum);
                    setLikeViewStatus();
                    setLikeListener(parseNum);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("tid", String.valueOf(tid));

                    mPresenter.unLike(position, map);
                }
            }
        });
        circleLikeLb.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (!UserInfoControl.isLogin()) {
                    circleLikeLb.setLiked(!circleLikeLb.isLiked());
                    RouterUtils.getInstance().launchLogin();
                } else {
                    // This mirrors the other button: with circleUnLikeLb on, 8 becomes 10,
                    // otherwise 9. setUnLikeStatus clears it only afterwards, so the check sees
                    // the old state.
                    setParse(parseNum += circleUnLikeLb.isLiked() ? 2 : 1);
                    setUnLikeStatus();
                    setLikeListener(parseNum);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("tid", String.valueOf(tid));

                    mPresenter.like(position, map);
                }

            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!UserInfoControl.isLogin()) {
                    circleLikeLb.setLiked(!circleLikeLb.isLiked());
                    RouterUtils.getInstance().launchLogin();
                } else {
                    setParse(--parseNum);
                    setUnLikeStatus();
                    setLikeListener(parseNum);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("tid", String.valueOf(tid));

                    // Both directions of this button send the like request.
                    mPresenter.like(position, map);
                }
            }
        });

    }


    private void setLikeListener(int num) {
        // Called after the opposite button is cleared, so the listener receives the final states
        // of both buttons.
        if (mLikeListener != null)
            mLikeListener.setLike(num, circleUnLikeLb.isLiked() ? 1 : 0, circleLikeLb.isLiked() ? 1 : 0); //0 未选中，1 已选中
    }

    private void setParse(int num) {
        // Above 1001, the text from setParseNum is shown unchanged while it is present, so a tap
        // that moves 1500 to 1501 leaves the label as it was; at or below 1001, or without text,
        // the digits are shown.
        if (num > 1001) {
            if (circlePraiseNumTv != null && !TextUtils.isEmpty(parseNumStr)) {
                circlePraiseNumTv.setText(String.valueOf(parseNumStr));
            } else {
                circlePraiseNumTv.setText(String.valueOf(num));
            }
        } else {
            circlePraiseNumTv.setText(String.valueOf(num));
        }
    }

    @Override
    protected LikePresenter initPresenter() {
        return new LikePresenter(mContext);
    }

    private void setUnLikeStatus() {
        if (circleUnLikeLb.isLiked()) {
            circleUnLikeLb.setLiked(false);
        }
    }

    private void setLikeViewStatus() {
        if (circleLikeLb.isLiked()) {
            circleLikeLb.setLiked(false);
        }
    }

    /**
     * 设置点赞数
     */
    public void setParseNum(int likeNum, int praiseStatue, int blemishStatue, String tid) {
        this.tid = tid;
        // This overload leaves parseNumStr as it was, so text from an earlier call can still
        // appear after later taps above 1001.
        this.parseNum = likeNum;
        if (circlePraiseNumTv != null) {
            circlePraiseNumTv.setText(String.valueOf(likeNum));
        }
        // The third argument sets circleUnLikeLb and the fourth sets circleLikeLb; any non-zero
        // value counts as on.
        if (praiseStatue == 0) {
            circleUnLikeLb.setLiked(false);
        } else {
            circleUnLikeLb.setLiked(true);
        }
        if (blemishStatue == 0) {
            circleLikeLb.setLiked(false);
        } else {
            circleLikeLb.setLiked(true);
        }
    }

    /**
     * 设置点赞数及其显示文本，超过1001时显示文本
     */
    public void setParseNum(int likeNum, String parseNumStr, int praiseStatue, int blemishStatue, String tid) {
        this.tid = tid;
        this.parseNum = likeNum;
        this.parseNumStr = parseNumStr;
        // Uses the same threshold as setParse, so the label looks the same before and after a tap
        // that stays above 1001.
        if (likeNum > 1001) {
            if (circlePraiseNumTv != null) {
                circlePraiseNumTv.setText(parseNumStr);
            }
        } else {
            if (circlePraiseNumTv != null) {
                circlePraiseNumTv.setText(String.valueOf(likeNum));
            }
        }
        if (praiseStatue == 0) {
            circleUnLikeLb.setLiked(false);
        } else {
            circleUnLikeLb.setLiked(true);
        }
        if (blemishStatue == 0) {
            circleLikeLb.setLiked(false);
        } else {
            circleLikeLb.setLiked(true);
        }
    }

    /**
     * 设置点赞数及其显示文本
     */
    public void setParseNum(int currentPos, int likeNum, String parseNumStr, int praiseStatue, int blemishStatue, String tid) {
        this.tid = tid;
        this.parseNum = likeNum;
        this.parseNumStr = parseNumStr;
        // This overload stores the text for later taps but shows the digits now, even above 1001.
        if (circlePraiseNumTv != null) {
            circlePraiseNumTv.setText(String.valueOf(likeNum));
        }
        if (praiseStatue == 0) {
            circleUnLikeLb.setLiked(false);
        } else {
            circleUnLikeLb.setLiked(true);
        }
        if (blemishStatue == 0) {
            circleLikeLb.setLiked(false);
        } else {
            circleLikeLb.setLiked(true);
        }
    }


    /**
     * 设置方向
     *
     * @param isOriVer 是否为竖版
     */
    public void setOrientation(boolean isOriVer) {
        if (isOriVer) {
            linkViewLl.setOrientation(LinearLayout.VERTICAL);
        } else {
            linkViewLl.setOrientation(LinearLayout.HORIZONTAL);
        }
    }

    /**
     * 设置点赞按钮不能点
     *
     * @param enable false 不能点
     */
    public void setLikeEnable(boolean enable) {
        // Disabling both buttons blocks taps; the counts and states set through setParseNum still
        // apply.
        circleUnLikeLb.setEnabled(enable);
        circleLikeLb.setEnabled(enable);
    }

    @Override
    public int getLayout() {
        return R.layout.post_like_layout;
    }

    @Override
    public void like(int position, BaseResponse response) {

    }

    @Override
    public void unlike(int position, BaseResponse response) {

    }

    @Override
    public void likeFail(int position, String errorMsg) {

    }

    @Override
    public void unLikeFail(int position, String errorMsg) {

    }


    /**
     * 点赞监听返回点赞数，踩状态，赞状态
     */
    public interface LikeListener {
        /**
         * like is the new count, unLike is the state of circleUnLikeLb and dianzan is the state of
         * circleLikeLb, each 1 for on and 0 for off.
         */
        void setLike(int like, int unLike, int dianzan);
    }


    public void setLikeListener(LikeListener likeListener) {
        mLikeListener = likeListener;
    }
}

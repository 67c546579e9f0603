/*
 * Shows a full-screen lucky-draw popup: a NineLuckPan filled with the reward values from
 * HomeRaffleBean, a close button guarded by a confirmation dialog, and a result panel. The first
 * pan start asks the presenter for a draw with type 1. onSuccessData then finds the returned
 * reward among the pan's values, sets it as the landing cell and spins. When the spin ends,
 * startResultAnim swaps the pan area for the result panel, counts the reward up and loops diamond
 * and button animations until dismiss cancels them. The fields flag and isClonePop and the pan's
 * centerShowBtn carry the draw's stage between these callbacks.
 */
package cn.net.vellazo.world.module.mine.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BasePopWindow;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.HomeRaffleBean;
import cn.net.vellazo.world.bean.RafflePopWindowPresenterBean;
import cn.net.vellazo.world.module.mine.mvp.RafflePopWindowContacts;
import cn.net.vellazo.world.module.mine.mvp.RafflePopWindowPresenter;
import cn.net.vellazo.world.module.mine.view.NineLuckPan;
import cn.net.vellazo.world.utils.RouterUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own presenter view, so the presenter's replies arrive through the IView callbacks
 * below; only onSuccessData acts on them.
 */
public class RafflePopupWindow extends BasePopWindow<RafflePopWindowContacts.IView, RafflePopWindowPresenter>implements RafflePopWindowContacts.IView{
    private TextView mcView;
    private ImageView mCloseView;
    private NineLuckPan mNineLuckPanView;
    private ConstraintLayout mClLucky;
    private RelativeLayout mRlResult;
    private ImageView mIvDiamondBig;
    private ImageView mIvDiamondSmall;
    private TextView mTvGetMore;
    private TextView mTvDiamondNumber;
    private ImageView mCloseIv;
    /**
     * Reward value from the last draw reply; startResultAnim counts the shown number up to it.
     */
    private int mRewards;
    /**
     * The pan's reward values in display order; the index the pan lands on is an index into this
     * array.
     */
    private Integer[] mInteger;
    /**
     * Set true when a draw is requested or the result shows, and false on later pan starts;
     * setData reads it once, before either can happen.
     */
    public boolean isClonePop = false;
    public boolean isClonePopFlag = false;
    /**
     * True until the first pan start; that start sends the draw request, and every later start
     * takes the other branch of onAnimStart.
     */
    private boolean flag =true;

    /**
     * Kept so dismiss can stop the result animation, whose diamond and button children repeat
     * without end.
     */
    private AnimatorSet mAnimatorSet;


    /**
     * setData runs after the base constructor and needs the view fields found in initView; if they
     * were still null, its first setText would throw NullPointerException.
     */
    public RafflePopupWindow(Context context, HomeRaffleBean homeRaffleBean) {
        super(context);
        setData(homeRaffleBean);
    }

    @Override
    protected RafflePopWindowPresenter initPresenter() {
        return new RafflePopWindowPresenter(mContext);
    }

    @Override
    protected void initView(View inflate) {
        // With clipping off, PopupWindow does not confine the window to the screen bounds.
        setClippingEnabled(false);
        mcView = inflate.findViewById(R.id.pop_raffle_tv_mc);
        mCloseView = inflate.findViewById(R.id.pop_raffle_iv_close);
        mNineLuckPanView = inflate.findViewById(R.id.pop_raffle_nl_view);
        mClLucky = inflate.findViewById(R.id.cl_front_win_prize);
        mRlResult = inflate.findViewById(R.id.rl_win_prize_result);
        mIvDiamondBig = inflate.findViewById(R.id.iv_win_prize_diamond_1);
        mIvDiamondSmall = inflate.findViewById(R.id.iv_win_prize_diamond_2);
        mTvGetMore = inflate.findViewById(R.id.tv_win_prize_get_more);
        mTvDiamondNumber = inflate.findViewById(R.id.tv_win_prize_number);
        mCloseIv = inflate.findViewById(R.id.pop_raffle_iv_close_2);
    }

    /**
     * Reports giving up the draw with type 0. The close confirmation calls this, then dismisses the popup, whose
     * presenter's detach disposes its requests: the report goes through a presenter of its own, alive until answered.
     */
    public  void cloneWin(){
        Map<String ,Object> params = new HashMap();
        params.put("type",0);
        new RafflePopWindowPresenter(mContext).getData(params);
    }

    private void setData(HomeRaffleBean homeRaffleBean) {
        mcView.setText(homeRaffleBean.getDesp());
        List<Integer> rewards = homeRaffleBean.getRewards();
        // The array is sized to the list, so an empty reward list gives an empty pan array, and
        // onSuccessData then finds no match.
        mInteger = new Integer[rewards.size()];
        rewards.toArray(mInteger);

        mNineLuckPanView.setmImgs(mInteger);
        mCloseView.setVisibility(View.VISIBLE);
        mCloseIv.setVisibility(View.VISIBLE);
        // Get-more closes the popup first, then opens the task centre with argument 0.
        mTvGetMore.setOnClickListener(view -> {
            dismiss();
            RouterUtils.getInstance().launchTaskCenter(0);
        });
        mCloseIv.setOnClickListener(view -> {
            dismiss();
        });
        // Called from the constructor, isClonePop still holds its initial false, so the
        // confirmation listener is always attached here.
        if (!isClonePop){
            mCloseView.setOnClickListener(view -> {
                // On confirm, the give-up report is sent before both the confirmation and the
                // popup close; on cancel only the confirmation closes.
                RaffleDialog raffleDialog = new RaffleDialog( mContext, R.style.dialog, (dialog, confirm)  -> {
                    if (confirm ) {
                        cloneWin();
                        dialog.dismiss();
                        dismiss();
                    } else {
                        dialog.dismiss();
                    }
                }).setTitle("\u786e\u5b9a\u653e\u5f03\u91d1\u94bb\u5417\uff1f\u91d1\u94bb\u53ef\u63d0\u73b0\u54df");
                raffleDialog.show();
            });
        }
        mNineLuckPanView.setOnLuckPanAnimEndListener(new NineLuckPan.OnLuckPanAnimEndListener() {
            @Override
            public void onAnimEnd(int index, String prizeTitle) {
                // For 800 ms the pan stays as it landed before the result animation starts; new
                // Handler() binds to the calling thread's looper, so this callback must arrive on
                // a thread that has one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startResultAnim(mRewards);
                        // Toggles centerShowBtn: if it was true, it is cleared and closing is
                        // re-enabled; otherwise it is set and closing stays blocked. The next
                        // onAnimStart reads the new value.
                        if (mNineLuckPanView.centerShowBtn){
                            mNineLuckPanView.centerShowBtn = false;
                            mCloseView.setEnabled(true);
                        }else {
                            mNineLuckPanView.centerShowBtn = true;
                            mCloseView.setEnabled(false);
                        }
                    }
                },800);
            }

            @Override
            public void onAnimStart() {
                // First start: marks the draw in progress, blocks closing and asks for a draw of
                // type 1; the spin itself begins only when onSuccessData answers.
                if (flag){
                    flag = false;
                    isClonePop = true;
                    mCloseView.setEnabled(false);
                    Map<String ,Object> params = new HashMap();
                    params.put("type",1);
                    mPresenter.getData(params);
                }else {
                    // Later starts re-enable closing and, when centerShowBtn is false, open the
                    // gold diamond page and close the popup.
                    isClonePop = false;
                    mCloseView.setEnabled(true);
                    if (!mNineLuckPanView.centerShowBtn){
                        RouterUtils.getInstance().launchGoldDiamond();
                        dismiss();
                    }

                }
            }
        });

    }

    @Override
    protected int getBgColor() {
        return mContext.getResources().getColor(R.color.gfan_color_3f000000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_raffle_layout;
    }

    @Override
    protected int getViewWidth() {
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, used for both width and height.
        return -1;
    }

    @Override
    protected int getViewHeight() {
        return -1;
    }

    /**
     * The load, refresh and error callbacks change no state, so a failed draw request leaves the
     * pan unspun and the close button disabled.
     */
    @Override
    public void onLoadError(String error) {
    }

    @Override
    public void onLoadSuccess(BaseResponse mBaseResponse) {
    }

    @Override
    public void onRefreshSuccess(BaseResponse mBaseResponse) {
    }

    @Override
    public void onRefreshFail(BaseResponse mBaseResponse) {
    }

    @Override
    public void onError(String error, boolean refresh) {
    }

    @Override
    public void onRefreshError(String error) {
    }

    @Override
    public void onSuccessData(RafflePopWindowPresenterBean result) {
        // A null reply is ignored.
        if (result != null){
            mRewards = result.getRewards();
            // Linear search for the first cell equal to the reward; the comparison unboxes the
            // Integer, so values compare by number. E.g. values [5, 10, 50] and reward 10 give
            // mLuckNum 1. With duplicates the first match wins, and a reward that is not on the
            // pan starts no spin.
            for (int i = 0, mIntegerLength = mInteger.length; i < mIntegerLength; i++) {
                Integer integer = mInteger[i];
                if (integer == mRewards){
                    mNineLuckPanView.mLuckNum = i;
                    mNineLuckPanView.startAnim();
                    return;
                }
            }
        }
    }

    private void startResultAnim(int rewards) {
        // Marks the result stage before any animation runs.
        isClonePopFlag =true;
        isClonePop = true;
        PropertyValuesHolder otherScaleXHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0f);
        PropertyValuesHolder otherScaleYHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0f);
        PropertyValuesHolder otherAlphaHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f);
        // Shrinks and fades the pan area to nothing in 300 ms; its end listener hides that area
        // and makes the result panel visible, so the next animator grows a visible view.
        ObjectAnimator hideLuckyAnimator = ObjectAnimator.ofPropertyValuesHolder(mClLucky,otherScaleXHolder, otherScaleYHolder,otherAlphaHolder);
        hideLuckyAnimator.setDuration(300);
        hideLuckyAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mClLucky.setVisibility(View.INVISIBLE);
                mRlResult.setVisibility(View.VISIBLE);
            }
        });
        PropertyValuesHolder resultScaleXHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1.0f);
        PropertyValuesHolder resultScaleYHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1.0f);
        PropertyValuesHolder resultAlphaHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f);
        ObjectAnimator showResultAnimator = ObjectAnimator.ofPropertyValuesHolder(mRlResult,resultAlphaHolder,resultScaleXHolder,resultScaleYHolder);
        showResultAnimator.setDuration(300);
        // Counts the shown number from 0 to the reward over one second. It is started at once
        // rather than in the set, so it runs while the pan area is still shrinking; e.g. a reward
        // of 200 rises through intermediate values and reads 200 after 1 s.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0,rewards);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int current = (Integer) animation.getAnimatedValue();
                mTvDiamondNumber.setText(String.format(mContext.getResources().getString(R.string.win_diamond),current));
            }
        });
        valueAnimator.start();
        mAnimatorSet = new AnimatorSet();
        // A 1 → 0.7 → 1 breathing on scale and alpha, shared by both diamonds; at 3 s and 2 s per
        // cycle, the two diamonds move out of step.
        PropertyValuesHolder bigScaleXHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.7f,1f);
        PropertyValuesHolder bigScaleYHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.7f,1f);
        PropertyValuesHolder bigAlphaHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.6f,1f);
        ObjectAnimator bigDiamondAnimator = ObjectAnimator.ofPropertyValuesHolder(mIvDiamondBig,bigScaleXHolder,bigScaleYHolder,bigAlphaHolder);
        bigDiamondAnimator.setDuration(3000);
        bigDiamondAnimator.setRepeatCount(ValueAnimator.INFINITE);
        bigDiamondAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                ValueAnimator valueAnimator = ValueAnimator.ofInt(0,rewards);
                valueAnimator.setDuration(1000);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int current = (Integer) animation.getAnimatedValue();
                        mTvDiamondNumber.setText(String.format(mContext.getResources().getString(R.string.win_diamond),current));
                    }
                });
            }
        });
        ObjectAnimator smallDiamondAnimator = ObjectAnimator.ofPropertyValuesHolder(mIvDiamondSmall,bigScaleXHolder,bigScaleYHolder,bigAlphaHolder);
        smallDiamondAnimator.setDuration(2000);
        smallDiamondAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // Get-more pulse: within each 1 s cycle, scale dips to 0.94 and back.
        PropertyValuesHolder pulseScaleXHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.98F,0.96f,0.94f,0.96f,0.98f,1f);
        PropertyValuesHolder pulseScaleYHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.98F,0.96f,0.94f,0.96f,0.98f,1f);
        ObjectAnimator moreAnimator = ObjectAnimator.ofPropertyValuesHolder(mTvGetMore,pulseScaleXHolder,pulseScaleYHolder);
        moreAnimator.setRepeatCount(ValueAnimator.INFINITE);
        moreAnimator.setDuration(1000);
        // Order: hide for 300 ms, then show for 300 ms, then the three looping animators start
        // together at 600 ms; with infinite repeats, the set never ends by itself.
        mAnimatorSet.play(hideLuckyAnimator).before(showResultAnimator);
        mAnimatorSet.play(showResultAnimator).before(bigDiamondAnimator);
        mAnimatorSet.play(bigDiamondAnimator).with(smallDiamondAnimator).with(moreAnimator);
        mAnimatorSet.start();
    }

    @Override
    public void dismiss() {
        // Removes the set's own listeners and cancels it, which stops the looping diamond and
        // button animators; nulling the field lets a second dismiss skip this block.
        super.dismiss();
        if (mAnimatorSet != null ){
            mAnimatorSet.removeAllListeners();
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
    }
}

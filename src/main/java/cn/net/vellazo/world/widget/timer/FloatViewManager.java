/*
 * Drives a floating coin timer. A singleton inflates one set of views, wraps the view in a
 * draggable FloatView for each activity, and runs a circular countdown on a Handler. init must run
 * once before attach, start or any animation method, because they all read the views it looks up.
 * attach builds a FloatView for the given activity, passes touch-down on to the listener's
 * setOnClick, and starts the countdown. Each RUN message advances progress by one and reposts
 * itself until 20 is reached, then calls the listener's finish; onPause and onResume stop and
 * continue that same chain.
 */
package cn.net.vellazo.world.widget.timer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;

public class FloatViewManager {

    private FloatView.Builder mBuilder;

    private FloatView floatView;

    /**
     * Milliseconds between ticks. The first RUN is sent at once and the last reaches progress 20
     * at 4750 ms, so with totalProgress 20 finish is called about 5000 ms after start.
     */
    public static final int deleteTime = 250;

    /**
     * The what code of the self-reposting tick; onPause and start remove only messages with this
     * code.
     */
    public static final int RUN = 0x0b;

    private ViewHolder mViewHolder = new ViewHolder();

    /**
     * Number of ticks in one run, and the value at which the countdown counts as finished; the
     * progress bar receives the values 1 through 20.
     */
    private int totalProgress = 20;

    /**
     * Ticks done in the current run: 0 means not yet ticked and totalProgress means finished.
     * reStart and onResume decide what to do from this value alone.
     */
    private int currentProgress = 0;

    /**
     * volatile, so a thread that sees a non-null reference in the unlocked check of getInstance
     * also sees a fully constructed object.
     */
    private static volatile FloatViewManager sInstance = null;

    FloatViewInterface mFloatViewInterface;

    /**
     * Views looked up once in init; every other method reads them, so they stay null until init
     * has run.
     */
    static class ViewHolder {
        View mFloatView;

        ImageView mRedFlickerv;
        ImageView mRedPIv;
        TextView mGoldTv;
        CircleProgressBar mCirProBar;

        RelativeLayout mTimerRl;
        RelativeLayout mTimerParRl;
    }

    private FloatViewManager() {
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * inner check stops two threads that both passed the outer one from creating two managers.
     */
    public static FloatViewManager getInstance() {
        if (sInstance == null) {
            synchronized(FloatViewManager.class) {
                if (sInstance == null) {
                    sInstance = new FloatViewManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Handler(Callback) binds to the Looper of the thread that creates the manager, so the first
     * getInstance call must come from a thread with a Looper; the ticks then run on that thread
     * and update views there.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch(msg.what) {
                case RUN: {
                    // Each tick raises progress by one and schedules the next, so a second pending
                    // chain would double the speed.
                    if (currentProgress < totalProgress) {
                        currentProgress++;
                        mViewHolder.mCirProBar.setProgress(currentProgress);
                        handler.sendEmptyMessageDelayed(RUN, deleteTime);
                    } else {
                        // Progress is at totalProgress: any leftover RUN is dropped,
                        // currentProgress stays at 20 so that reStart can see the run has ended,
                        // and the listener is told once.
                        handler.removeMessages(RUN);
                        if (null != mFloatViewInterface) {
                            mFloatViewInterface.finish();
                        }
                    }
                    break;
                }
                case 13: {
                    // Message 13 clears the ALIGN_PARENT_RIGHT rule on the timer layout's existing
                    // parameters, in place.
                    RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) mViewHolder.mTimerRl.getLayoutParams();
                            p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                    break;
                }
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * 只初始化一次
     */
    public void init(Context context) {
        // Inflated with no parent, so attach can move this one view object between activities;
        // calling init again replaces all the views and the builder.
        mViewHolder.mFloatView = View.inflate(context, R.layout.view_float, null);
        mViewHolder.mCirProBar = mViewHolder.mFloatView.findViewById(R.id.circleProgressbar);
        mViewHolder.mGoldTv = mViewHolder.mFloatView.findViewById(R.id.timerConTv);
        mViewHolder.mRedPIv = mViewHolder.mFloatView.findViewById(R.id.timerRedIv);
        mViewHolder.mRedFlickerv = mViewHolder.mFloatView.findViewById(R.id.timerFlickervIv);
        mViewHolder.mTimerParRl = mViewHolder.mFloatView.findViewById(R.id.timerParRl);
        mViewHolder.mTimerRl = mViewHolder.mFloatView.findViewById(R.id.timerRl);
        mViewHolder.mRedFlickerv = mViewHolder.mFloatView.findViewById(R.id.timerFlickervIv);
        //初始 FloatView
        mBuilder = new FloatView.Builder().setNeedNearEdge(true)
                .setView(mViewHolder.mFloatView);
    }


    public void attach(AppCompatActivity activity) {
        // A View can have only one parent, so it is detached from the previous activity's
        // hierarchy before the new FloatView is built around it.
        ViewGroup viewGroup = (ViewGroup) mViewHolder.mFloatView.getParent();
        if (null != viewGroup) {
            Log.i("tag", "getDecorView 的数量 ======>>>>" + viewGroup.getChildCount());
            viewGroup.removeView(mViewHolder.mFloatView);
        }
        // The builder from init is reused and only its activity changes, so the near-edge setting
        // and the view stay as init set them.
        floatView = mBuilder
                .setActivity(activity)
                .build();
        floatView.setCallback(new FloatView.IFloatViewCallback() {
            @Override
            public void upTouch() {
            }

            @Override
            public void upHalf(boolean halfView) {
            }

            @Override
            public void downTouch() {
                if (null != mFloatViewInterface) {
                    mFloatViewInterface.setOnClick();
                }
            }
        });
        // Each attach restarts the countdown from zero, so progress made in an earlier activity is
        // dropped.
        start();
    }

    /**
     * 靠近左边或是右边 距离变化回调
     */
    private void setLeftOrRight(boolean left) {
        // When left is true the RIGHT_OF rule is cleared; false leaves the parameters unchanged.
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) mViewHolder.mTimerRl.getLayoutParams();
        if (left) {
            p.addRule(RelativeLayout.RIGHT_OF, 0);
        }
    }

    /**
     * Reveal: the red image slides down and the amount text grows from 10% to full size around its
     * centre, both over 100 ms and both held at their end state. When the growth ends, the flicker
     * image sweeps sideways by its own width and then hides.
     */
    public void showScalAnimal(final String money) {
        mViewHolder.mRedPIv.setVisibility(View.VISIBLE);

        mViewHolder.mGoldTv.setVisibility(View.VISIBLE);
        mViewHolder.mRedPIv.clearAnimation();

        //创建从0到3(3被放大的大小限制),以自身为基准轴向下位移
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 3 * mViewHolder.mRedPIv.getHeight());
        // The slide distance uses getHeight, which is 0 until the image has been laid out; a 40 px
        // image, for example, moves 120 px.
        translateAnimation.setDuration(100);
        translateAnimation.setFillEnabled(true); //使其可以控制
        translateAnimation.setFillAfter(true); //保持动画状态
        mViewHolder.mRedPIv.setAnimation(translateAnimation);
        //开启缩放动画前.清空mGoldTv的动画效果
        mViewHolder.mGoldTv.clearAnimation();
        // A null or empty money shows as 0; any other string is shown as given.
        mViewHolder.mGoldTv.setText(TextUtils.isEmpty(money) ? "0" : money);
        //创建缩放动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.1f, 1.0f, 0.1f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        //设置动画属性
        scaleAnimation.setFillEnabled(true);
        scaleAnimation.setDuration(100);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mViewHolder.mRedFlickerv.setVisibility(View.VISIBLE);
                mViewHolder.mRedFlickerv.clearAnimation();

                TranslateAnimation flickerAnimation = new TranslateAnimation(0,
                        mViewHolder.mRedFlickerv.getWidth(), 0, 0);
                flickerAnimation.setDuration(200);
                // A repeat count of 1 plays the sweep twice, 400 ms in all, before onAnimationEnd
                // hides the image.
                flickerAnimation.setRepeatCount(1);
                mViewHolder.mRedFlickerv.setAnimation(flickerAnimation);
                flickerAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mViewHolder.mRedFlickerv.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        //放大的同时.x轴和y轴改为真实比例
        mViewHolder.mGoldTv.setAnimation(scaleAnimation);
    }

    /**
     * Opposite of the reveal: the red image slides into place from three heights above over 800
     * ms, and the amount text shrinks to nothing around its centre over 300 ms.
     */
    public void showHideAnimal() {
        mViewHolder.mRedPIv.setVisibility(View.VISIBLE);

        mViewHolder.mRedPIv.clearAnimation();

        //创建从-3到0(-3被放大的大小限制),以自身为基准轴向下位移
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -3 * mViewHolder.mRedPIv.getHeight(), 0);
        translateAnimation.setDuration(800);
        translateAnimation.setFillEnabled(true); //使其可以控制
        translateAnimation.setFillAfter(true); //保持动画状态
        mViewHolder.mRedPIv.setAnimation(translateAnimation);
        //开启缩放动画前.清空mGoldTv的动画效果
        mViewHolder.mGoldTv.clearAnimation();
        //创建缩放动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );

        //设置动画属性
        scaleAnimation.setFillEnabled(true);
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillAfter(true);
        mViewHolder.mGoldTv.setAnimation(scaleAnimation);
        mViewHolder.mGoldTv.setVisibility(View.GONE);

    }

    public void reStart() {
        // Only a finished run (progress at totalProgress) is restarted; a run that is still going
        // or paused is left alone. After a finished run no RUN is pending, so this starts a single
        // chain.
        if (currentProgress >= totalProgress) {
            currentProgress = 0;
            handler.sendEmptyMessage(RUN);
        }
    }

    /**
     * Drops any pending tick before sending a new RUN message, so only one chain runs.
     */
    public void start() {
        // Unlike reStart, this resets progress every time, so it also restarts a run that is still
        // going.
        currentProgress = 0;
        handler.removeMessages(RUN);
        handler.sendEmptyMessage(RUN);
    }

    /**
     * Activity onResume
     */
    public void onResume() {
        // Only a run cut off part-way is continued. Pending RUN messages are not removed here, so
        // onPause must have cleared them first or two chains would run.
        if (currentProgress < totalProgress && currentProgress > 0) {
            handler.sendEmptyMessage(RUN);
        }
    }

    /**
     * Activity onPause
     */
    public void onPause() {
        // Drops pending ticks but keeps currentProgress, so onResume can continue from the same
        // point.
        handler.removeMessages(RUN);
    }

    /**
     * Host callbacks: setOnClick on each touch-down of the floating view, and finish once per
     * completed countdown.
     */
    public interface FloatViewInterface {

        void setOnClick();

        void finish();
    }

    public void show(String money) {
        mViewHolder.mTimerParRl.setVisibility(View.VISIBLE);
        showScalAnimal(money);
    }

    public void hide() {
        // Hides only the parent layout; the countdown keeps ticking.
        mViewHolder.mTimerParRl.setVisibility(View.GONE);
    }

    /**
     * 绑定View给予 显示金币
     */
    public void showGoinView(Context context) {
        Drawable drawable = context.getResources().getDrawable(R.drawable.g_coin);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // A 3 px gap between the coin drawn left of the text and the amount.
        mViewHolder.mGoldTv.setCompoundDrawablePadding(3);
        mViewHolder.mGoldTv.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 回收关闭 Handler 中的消息
     */
    public void removeMessage() {
        if (null != handler) {
            // Unlike onPause, passing null removes every message and callback, code 13 included,
            // not only RUN.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 退出模块回收 Handler常量
     */
    public void destory() {
        //回收所有的Handler
        removeMessage();
    }

    /**
     * 给予 Activity点击回调
     */
    public void setLisnerForFloatView(FloatViewInterface floatViewInterface) {
        // Replaces any earlier listener; with null, both callbacks are skipped, since each call
        // site checks for null.
        this.mFloatViewInterface = floatViewInterface;

    }
}

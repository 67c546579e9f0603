/*
 * Keeps one draggable floating icon as an application-level window over the current activity.
 * getInstance creates it and show attaches it. When a drag ends, a timer steps the window to the
 * nearest edge every 10 ms. Once it reaches the edge, a second timer dims the icon, slides it
 * two-thirds off the edge and spins it. A tap opens a login, identity or task page. Position is
 * kept in the "location" preferences, read at construction and written at the edge and on close.
 * Timer threads post view work through the context cast to Activity, so that context must be an
 * Activity.
 */
package cn.net.vellazo.world.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.H5UrlControl;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.ScreenUtil;

import java.util.Timer;
import java.util.TimerTask;

public class FloatView extends FrameLayout implements View.OnTouchListener {
    private String TAG = FloatView.class.getSimpleName();
    private Context mContext = null;
    //在获取图片位置的时候使用
    private int[] location = new int[2];
    /**
     * Shared view returned by getInstance; destory sets it back to null so the next getInstance
     * call builds a fresh view.
     */
    private static FloatView instance;
    /**
     * 屏幕宽度
     */
    private int screenWidth;
    /**
     * Read once in the constructor together with screenWidth. Every side test treats width <
     * height as portrait, so a rotation after construction is not seen.
     */
    private int screenHeight;
    /**
     * 手机像素密度
     */
    private int dpi;

    /**
     * 是否滑动
     */
    private 	volatile boolean isScroll;
    /**
     * 是否长按
     */
    private volatile 	boolean isLongClick;
    /**
     * Touch point inside the view at ACTION_DOWN. updateViewPosition subtracts it from the raw
     * finger position so the spot that was grabbed stays under the finger.
     */
    private float eventDownX;
    private float eventDownY;
    /**
     * Raw screen position at ACTION_DOWN. It is the origin for both the drag threshold and the
     * click test.
     */
    private float eventDownStartX;
    private float eventDownStartY;
    /**
     * Latest raw finger position during ACTION_MOVE, read by updateViewPosition.
     */
    private float eventMoveX;
    private float eventMoveY;
    /**
     * Raw position at ACTION_UP or ACTION_CANCEL, compared with the down position to decide
     * whether the gesture was a click.
     */
    private float eventUpEndX;
    private float eventUpEndY;

    /**
     * destory sets this to null, and the UI runnables check it before updating the layout.
     */
    private WindowManager wm;
    /**
     * Start position from getStartPosition, copied into wmParams before the view is attached.
     */
    private int mFloatX;
    private int mFloatY;
    /**
     * Shared by touch handling, the edge-snap timer thread and setPlace. Because gravity is
     * LEFT|TOP, x and y are the window's top-left corner in screen pixels.
     */
    private WindowManager.LayoutParams wmParams;
    /**
     * Timer for the edge snap. It is cancelled and set to null on ACTION_DOWN. The final tick
     * compares it against its own timer to detect a newer snap.
     */
    private Timer mTimer;

    //动画属性变换
    private volatile AnimatorSet animatorSet = null;
    /**
     * Pixels moved per 10 ms tick: 10 in portrait or when moving to the top, 15 for left or right
     * in landscape.
     */
    private  int speed = 10;
    /**
     * Ticks left in the current snap. The timer thread counts it down from distance divided by
     * speed.
     */
    private  int timeValue = 0;
    /**
     * Set just before the snap timer starts. Clearing it makes the next tick cancel the timer, and
     * makes queued UI runnables skip their layout update.
     */
    private  volatile boolean isRunSide = false;
    /**
     * Works the same way for the auto-hide task: both the timer task and its UI runnable return
     * early when it is false.
     */
    private  volatile boolean isAutoHideRun = true;
    private Timer autohideTimer = null;
    // 左
    private static final int LEFT = 0;
    //右
    private static final int RIGHT  = 1;
    //上
    private static final int TOP = 3;
    //底部
    private static final int BUTTOM = 4;

    /**
     * Move and up events are ignored unless a down was handled first, so a stray sequence can
     * neither drag nor click.
     */
    private volatile boolean hasEventDown;

    /**
     * Container that receives the alpha, translation and rotation animations. The window stays
     * where it is while only the icon slides part-way off the edge.
     */
    private RelativeLayout logoGroup;
    private ImageView mFloatIcon;

    /**
     * Double-checked creation under the class lock. The context is used only when the view is
     * first built; later calls ignore their argument.
     */
    public static FloatView getInstance(Context mContext){
        if(instance == null){
            synchronized (FloatView.class){
                if (instance == null){
                    instance = new FloatView(mContext);
                }
            }
        }
        return instance;
    }

    /**
     * Reads the display size, then builds parameters for a non-focusable, non-touch-modal
     * application window with wrap-content size, anchored top-left. It restores the saved
     * position, inflates the icon layout and registers itself as its own touch listener. Nothing
     * is shown until show is called.
     */
    public FloatView(Context context) {
        super(context);
        mContext = context;

        wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        /* 取得当前的分辨率 */
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        dpi = dpi(metrics.densityDpi);
        screenWidth = ScreenUtil.getHasVirtualWidth(mContext);
        screenHeight = ScreenUtil.getHasVirtualHight(mContext);
        /* 浮动窗口参数设置 */
        wmParams = new WindowManager.LayoutParams();
        /* 程序的type */
        wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        /* 应该显示的图片模式 */
        wmParams.format = PixelFormat.RGBA_8888;
        /* 此窗口的内容将无法获取焦点，也无法获取输入方法 -- FLAG_NOT_FOCUSABLE */
        /* 允许在有此窗口显示的情况下用户可以接收触摸事件 -- FLAG_NOT_TOUCH_MODAL */
        /* 半透明状态栏和导航栏 -- FLAG_TRANSLUCENT_STATUS, FLAG_TRANSLUCENT_NAVIGATION */
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        /* 窗口的对齐方式 */
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        /* 窗口的长宽 */
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //读取浮窗上次结束位置
        getStartPosition();
        // The restored position is set before attaching, so show adds the window directly at the
        // saved spot.
        wmParams.x = mFloatX;
        wmParams.y = mFloatY;
        // 添加mFloatLayout
        addView(createView(context));
        setOnTouchListener(this);
    }

    /**
     * Defaults to x 0 and half the screen height, then overrides them with the "x|y" pair saved
     * under float_location. Example: "1080|640" gives x 1080, y 640. "abc|5" fails to parse and
     * falls back to both defaults. "5|" splits to one element, so x becomes 5 and the index error
     * is caught outside, leaving y at the default.
     */
    private void getStartPosition() {
        try {
            String getLocationXY = mContext.getSharedPreferences("location", Context.MODE_PRIVATE).getString("float_location", "");
            mFloatX = 0;
            mFloatY = screenHeight / 2;
            if (!getLocationXY.equals("")) {
                // The pipe is escaped because split takes a regular expression.
                String[] locXY = getLocationXY.split("\\|");
                try {
                    mFloatX = Integer.parseInt(locXY[0]);
                    mFloatY = Integer.parseInt(locXY[1]);
                } catch (NumberFormatException e) {
                    mFloatX = 0;
                    mFloatY = screenHeight / 2;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the icon layout and forces the logo container to a 60 dp square. Measuring with
     * unspecified specs gives mFloatIcon a measured width before any window layout; the hide
     * animations use it for their offset.
     */
    private View createView(Context context) {
        View layoutRoot = LayoutInflater.from(context).inflate(
                R.layout.floating_menu_layout, null);

        logoGroup = layoutRoot.findViewById(R.id
                .ly_mch_group);
        mFloatIcon = layoutRoot.findViewById(R.id.iv_float_icon);
        ViewGroup.LayoutParams lp = logoGroup.getLayoutParams();
        lp.width = ScreenTools.dip2px(context, 60);
        lp.height = ScreenTools.dip2px(context, 60);
        logoGroup.setLayoutParams(lp);
        layoutRoot.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return layoutRoot;
    }

    /**
     * Attaches the window unless it is already shown, then schedules the auto-hide 3 seconds later
     * toward the side the window starts nearest to. There is no snap here, so the icon hides
     * wherever it was placed.
     */
    public void show() {
        if (!SupportAndroidVersion()) {
            return;
        }
        if (isShown()) {
            return;
        }
        if (wm != null) {
            wm.addView(this, wmParams);
        }
        //设置浮动窗口显示属性，位置
        if (screenWidth < screenHeight) { //若是竖屏
            // Portrait: the icon hides to the left when x is left of the screen centre minus half
            // the view width, otherwise to the right.
            if(wmParams.x < (screenWidth/2-getMeasuredWidth()/2)){//左侧
                autoHideViewToSide(LEFT, 3000);
            }else {//右侧
                autoHideViewToSide(RIGHT, 3000);
            }
        }else {//横屏
            // Landscape: left when x is in the first quarter, or in the lower half and at or left
            // of centre. Right when x is in the last quarter, or in the lower half and right of
            // centre. Otherwise the top. Example at 2340x1080 with x 1200, y 100: 1200 is neither
            // ≤585 nor ≥1755, and y is below 540, so the icon hides to the top.
            if(wmParams.x <= (screenWidth/4) || (wmParams.y >= (screenHeight/2)&&wmParams.x <= (screenWidth/2))){//左侧
                autoHideViewToSide(LEFT, 3000);
            }else if(wmParams.x >= (screenWidth*3/4) || (wmParams.y >= (screenHeight/2)&&wmParams.x > (screenWidth/2))){
                //右侧
                autoHideViewToSide(RIGHT, 3000);
            }else {//上
                autoHideViewToSide(TOP, 3000);
            }
        }
    }

    /**
     * Clears both flags before cancelling so a task already running exits at its next check. The
     * timers are detached from their fields first. If attached, the view saves its edge and is
     * removed synchronously. wm and instance are then set to null, so pending runnables skip
     * layout work and getInstance creates a new view.
     */
    private void destory() {
        isRunSide = false;
        isAutoHideRun = false;
        Timer runTimer = mTimer;
        mTimer = null;
        if (runTimer != null) {
            runTimer.cancel();
        }
        Timer hideTimer = autohideTimer;
        autohideTimer = null;
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        if ((isShown()) && (wm != null)) {
            setPlace();
            wm.removeViewImmediate(this);
        }
        wm = null;
        instance = null;
    }

    /**
     * Stores only the edge, not the exact x. Any x above 0 is saved as screenWidth, else 0,
     * together with the current y. Example: x 300, y 800 stores screenWidth + "|800". commit
     * writes synchronously, before the window is removed.
     */
    private void setPlace() {
        SharedPreferences.Editor FloatLV = mContext.getSharedPreferences("location", Context.MODE_PRIVATE).edit();
        if (wmParams.x > 0) {
            FloatLV.putString("float_location", screenWidth + "|" + wmParams.y);
        } else {
            FloatLV.putString("float_location", 0 + "|" + wmParams.y);
        }
        FloatLV.commit();
    }

    /**
     * show does nothing below API 14.
     */
    public  boolean SupportAndroidVersion(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                hasEventDown = true;
                //停止贴边移动事件
                if(mTimer!=null){
                    // The flag is cleared along with the cancel so a tick already in progress
                    // exits at its check instead of moving the view.
                    isRunSide = false;
                    mTimer.cancel();
                    mTimer = null;
                }
                //停止自动隐藏事件
                if(autohideTimer!=null){
                    isAutoHideRun = false;
                    autohideTimer.cancel();
                    autohideTimer = null;
                }
                // 获取相对View的坐标，即以此View左上角为原点
                this.eventDownX = event.getX();
                this.eventDownY = event.getY();
                // Raw screen coordinates, the reference for the drag threshold.
                this.eventDownStartX = event.getRawX();
                this.eventDownStartY = event.getRawY();

                // An unfinished hide animation is jumped to its end and dropped. The zero-duration
                // animators below then reset the translation to 0.
                if(animatorSet!=null && (animatorSet.isStarted() || animatorSet.isRunning())){
                    animatorSet.end();
                    animatorSet.cancel();
                    animatorSet = null;
                }

                // Restores full opacity after the auto-hide dimmed the icon to 0.7.
                logoGroup.setAlpha(1.0f);
                //更改icon位置
                v.getLocationOnScreen(location);
                // Uses the same side rules as show, but on the view's on-screen location. Each
                // branch instantly animates the icon from two-thirds of the view width off that
                // edge back to 0, undoing the hide offset.
                if (screenWidth < screenHeight) { //若是竖屏
                    if(location[0] < (screenWidth/2-getMeasuredWidth()/2)){//左侧
                        ObjectAnimator moveToLeft = new ObjectAnimator();
                        moveToLeft = ObjectAnimator.ofFloat(logoGroup, "translationX", -v.getMeasuredWidth()*2/3, 0.0f);
                        animatorSet = new AnimatorSet();
                        animatorSet.playTogether(moveToLeft);
                        animatorSet.setDuration(0);
                        animatorSet.start();
                    }else {//右侧
                        ObjectAnimator moveToRight = new ObjectAnimator();
                        moveToRight = ObjectAnimator.ofFloat(logoGroup, "translationX", v.getMeasuredWidth()*2/3, 0.0f);
                        animatorSet = new AnimatorSet();
                        animatorSet.playTogether(moveToRight);
                        animatorSet.setDuration(0);
                        animatorSet.start();
                    }
                }else {//横屏
                    if(location[0] <= (screenWidth/4) || (location[1] >= (screenHeight/2)&&location[0] <= (screenWidth/2))){//左侧
                        ObjectAnimator moveToLeft = new ObjectAnimator();
                        moveToLeft = ObjectAnimator.ofFloat(logoGroup, "translationX", -v.getMeasuredWidth()*2/3, 0.0f);
                        animatorSet = new AnimatorSet();
                        animatorSet.playTogether(moveToLeft);
                        animatorSet.setDuration(0);
                        animatorSet.start();
                    }else if(location[0] >= (screenWidth*3/4) || (location[1] >= (screenHeight/2)&&location[0] > (screenWidth/2))){
                        //右侧
                        ObjectAnimator moveToRight = new ObjectAnimator();
                        moveToRight = ObjectAnimator.ofFloat(logoGroup, "translationX", v.getMeasuredWidth()*2/3, 0.0f);
                        animatorSet = new AnimatorSet();
                        animatorSet.playTogether(moveToRight);
                        animatorSet.setDuration(0);
                        animatorSet.start();
                    }else {//上
                        ObjectAnimator moveToRight = new ObjectAnimator();
                        moveToRight = ObjectAnimator.ofFloat(logoGroup, "translationY", -v.getMeasuredWidth()*2/3, 0.0f);
                        animatorSet = new AnimatorSet();
                        animatorSet.playTogether(moveToRight);
                        animatorSet.setDuration(0);
                        animatorSet.start();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(!hasEventDown){
                    return false;
                }
                this.eventMoveX = event.getRawX();
                this.eventMoveY = event.getRawY();
                if(isLongClick == false){//1000毫秒为长按
                    // The check uses the gesture's own down time. Once a move arrives 1000 ms or
                    // more after the down, the flag stays set until up.
                    isLongClick = isLongPressed(event.getDownTime(), event.getEventTime(), 1000);
                }
                // Dragging starts when the gesture is a long press, or when the Manhattan distance
                // from the down point reaches a third of width plus height. After that, isScroll
                // keeps every later move dragging. Example: for a 180x180 view the threshold is
                // 120, so moving 70 right and 60 down (130) starts a drag.
                if(isScroll || isLongClick || (Math.abs(eventMoveX-eventDownStartX) + Math.abs(eventMoveY-eventDownStartY)) >= (v.getMeasuredWidth() +v.getMeasuredHeight())/3){
                    isScroll = true;
                    updateViewPosition();
                }
                break;
            // Cancel takes the same path as up but never counts as a click.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if(!hasEventDown){
                    return false;
                }
                this.eventUpEndX = event.getRawX();
                this.eventUpEndY = event.getRawY();
                //更改icon位置
                v.getLocationOnScreen(location);

                //判定为点击操作
                if(action == MotionEvent.ACTION_UP && !isScroll &&  (Math.abs(eventUpEndX-eventDownStartX) + Math.abs(eventUpEndY-eventDownStartY)) < (v.getMeasuredWidth() +v.getMeasuredHeight())/3){
                    v.getLocationOnScreen(location);
                    // Not logged in opens login. Logged in with auth status 0 or 2 opens identity
                    // verification. Any other status opens the task list page in a web view.
                    if (UserInfoControl.isLogin()) {
                        if (UserInfoControl.getUserAuthStatus() == 0 || UserInfoControl.getUserAuthStatus() == 2) {
                            RouterUtils.getInstance().launchMineIdVerified();
                        } else {
                            RouterUtils.getInstance().launchWebView("任务中心", H5UrlControl.getH5UrlBeanInfo().getTask_list_url());
                        }
                    } else {
                        RouterUtils.getInstance().launchAccountLogin();
                    }

                    // After a click the hide comes 5 seconds after reaching the edge; after a drag
                    // or cancel it comes after 3 seconds.
                    autoViewRunToSide(v, 5000);
                }else {
                    autoViewRunToSide(v, 3000);
                }
                // Resets the gesture state so the next ACTION_DOWN starts clean.
                isScroll = false;
                isLongClick = false;
                hasEventDown = false;
                break;
        }
        return false;
    }

    /**
     * 更新悬浮球位置
     */
    private void updateViewPosition() {
        // New top-left equals the raw finger position minus the offset inside the view recorded at
        // down.
        wmParams.x = (int) (this.eventMoveX - this.eventDownX);
        wmParams.y = (int) (this.eventMoveY - this.eventDownY);
        wm.updateViewLayout(this, wmParams);
    }

    /**
     * Chooses the edge with the same rules as show, using the view's on-screen position. It leaves
     * that position in location, which RunToSide then reads to measure the distance to travel.
     */
    private void autoViewRunToSide(View v, int time){
        if (v == null){
            return;
        }
        v.getLocationOnScreen(location);
        if (screenWidth < screenHeight) { //若是竖屏
            if(location[0] < (screenWidth/2-v.getMeasuredWidth()/2)){//左侧
                //向左滑动
                RunToSide(LEFT, time);
            }else {//右侧
                //向右滑动
                RunToSide(RIGHT, time);
            }
        }else {//横屏
            if(location[0] <= (screenWidth/4) || (location[1] >= (screenHeight/2)&&location[0] <= (screenWidth/2))){//左侧
                //向左滑动
                RunToSide(LEFT, time);
            }else if(location[0] >= (screenWidth*3/4) || (location[1] >= (screenHeight/2)&&location[0] > (screenWidth/2))){
                //右侧
                //向右滑动
                RunToSide(RIGHT, time);
            }else {//上
                //向上滑动
                RunToSide(TOP, time);
            }
        }
    }

    /**
     * Schedules a one-shot task. After time ms it dims logoGroup to 0.7 and, over 1 second, slides
     * it two-thirds of the icon width toward the side while spinning a full turn. side is expected
     * to be LEFT, RIGHT or TOP, the only cases the switch handles.
     */
    private void autoHideViewToSide(int direction, int time){

        final int side = direction;
        TimerTask action = new TimerTask() {
            @Override
            public void run() {
                if(!isAutoHideRun) {
                    if (autohideTimer != null) {
                        autohideTimer.cancel();
                        autohideTimer = null;
                    }
                    this.cancel();
                    return;
                }
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAutoHideRun) {
                            return;
                        }
                        logoGroup.setAlpha(0.7f);
                        ObjectAnimator moveTobBack = null;
                        ObjectAnimator rotationView = null;
                        if(animatorSet!=null && (animatorSet.isStarted() || animatorSet.isRunning())){
                            animatorSet.end();
                            animatorSet.cancel();
                            animatorSet = null;
                        }

                        switch (side){
                            case LEFT:
                                moveTobBack = new ObjectAnimator();
                                moveTobBack = ObjectAnimator.ofFloat(logoGroup, "translationX", 0f, -mFloatIcon.getMeasuredWidth()*2/3);
                                rotationView = new ObjectAnimator();
                                rotationView = ObjectAnimator.ofFloat(logoGroup, "rotation", 0f, -360f);
                                break;
                            case RIGHT:
                                moveTobBack = new ObjectAnimator();
                                moveTobBack = ObjectAnimator.ofFloat(logoGroup, "translationX", 0f, mFloatIcon.getMeasuredWidth()*2/3);
                                rotationView = new ObjectAnimator();
                                rotationView = ObjectAnimator.ofFloat(logoGroup, "rotation", 0f, 360f);
                                break;
                            case TOP:
                                moveTobBack = new ObjectAnimator();
                                moveTobBack = ObjectAnimator.ofFloat(logoGroup, "translationY", 0f, -mFloatIcon.getMeasuredWidth()*2/3);
                                rotationView = new ObjectAnimator();
                                rotationView = ObjectAnimator.ofFloat(logoGroup, "rotation", 0f, -360f);
                                break;
                        }
                        animatorSet = new AnimatorSet();
                        animatorSet.playTogether(moveTobBack, rotationView);
                        animatorSet.setDuration(1000);
                        animatorSet.start();
                    }
                });
            }
        };

        // Set before the timer exists so the task sees true unless a touch clears it in the
        // meantime.
        isAutoHideRun = true;

        autohideTimer = new Timer();

        autohideTimer.schedule(action, time);

    }

    /**
     * 移动到屏幕边缘
     */
    public  void RunToSide(final int LEFT_OR_RIGHT, final int RUN_TIME) {

        // location must already hold the view's on-screen position. The tick count is the distance
        // divided by speed, using integer division. Example in landscape: RIGHT, width 2340,
        // location x 1500 gives speed 15 and timeValue = 840/15 = 56 ticks, about 0.56 s at 10 ms
        // per tick.
        final int side = LEFT_OR_RIGHT;
        if(LEFT_OR_RIGHT == TOP || screenWidth <= screenHeight ){//竖屏模式
            speed = 10;
        }else {
            speed = 15;
        }
        switch (LEFT_OR_RIGHT){

            case LEFT:
                timeValue = location[0]/speed;
                break;
            case RIGHT:
                timeValue = (screenWidth - location[0])/speed;
                break;
            case TOP:
                timeValue = location[1]/speed;
                break;
            // Any other direction gets zero ticks, so the first tick goes straight to the final
            // branch.
            default:
                timeValue = 0;
                break;
        }

        final TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if(!isRunSide) {
                    Timer runTimer = mTimer;
                    if (runTimer != null) {
                        runTimer.cancel();
                        mTimer = null;
                    }
                    this.cancel();
                    return;
                }
                // Decrements before using the value. With 56 ticks going RIGHT, x moves from
                // 2340-825 up to 2340 over 56 ticks. The 57th tick takes the final branch.
                timeValue--;

                if (timeValue >= 0) {
                    // Coordinates are written on the timer thread; the UI runnable only applies
                    // them.
                    switch (LEFT_OR_RIGHT){
                        case LEFT:
                            wmParams.x = timeValue * speed;
                            break;
                        case RIGHT:
                            wmParams.x = screenWidth - timeValue * speed;
                            break;
                        case TOP:
                            wmParams.y = timeValue * speed;
                            break;
                    }
                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isRunSide) {
                                return;
                            }
                            if (wm == null) {
                                return;
                            }
                            wm.updateViewLayout(FloatView.this, wmParams);
                        }
                    });
                } else {
                    // Clears isRunSide so queued step runnables stop applying layout. It cancels
                    // the timer but leaves mTimer pointing at it; the runnable below compares the
                    // two to tell whether a touch or a newer snap replaced this one.
                    isRunSide = false;
                    final Timer runTimer = mTimer;
                    if (runTimer != null) {
                        runTimer.cancel();
                    }
                    switch (LEFT_OR_RIGHT){
                        case LEFT:
                            wmParams.x = 0;
                            break;
                        case RIGHT:
                            // The right edge stops at screenWidth minus the view width so the
                            // whole view stays on screen. Left and top go to 0.
                            wmParams.x = screenWidth - getMeasuredWidth();
                            break;
                        case TOP:
                            wmParams.y = 0;
                            break;
                    }

                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (wm != null) {
                                wm.updateViewLayout(FloatView.this, wmParams);
                                // Saves the exact final x and y, unlike setPlace, which saves only
                                // the edge.
                                SharedPreferences.Editor editor = mContext.getSharedPreferences("location", Context.MODE_PRIVATE).edit();
                                editor.putString("float_location", wmParams.x +"|"+ wmParams.y);
                                editor.commit();
                            }
                        }
                    });
                    //自动隐藏半边
                    TimerTask action = new TimerTask() {
                        @Override
                        public void run() {
                            if(!isAutoHideRun) {
                                if (autohideTimer != null) {
                                    autohideTimer.cancel();
                                    autohideTimer = null;
                                }
                                this.cancel();
                                return;
                            }
                            ((Activity)mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isAutoHideRun) {
                                        return;
                                    }
                                    logoGroup.setAlpha(0.7f);
                                    ObjectAnimator moveTobBack = null;
                                    ObjectAnimator rotationView = null;
                                    if(animatorSet!=null && (animatorSet.isStarted() || animatorSet.isRunning())){
                                        animatorSet.end();
                                        animatorSet.cancel();
                                    }
                                    switch (side){
                                        case LEFT:
                                            moveTobBack = new ObjectAnimator();
                                            moveTobBack = ObjectAnimator.ofFloat(logoGroup, "translationX", 0f, -mFloatIcon.getMeasuredWidth()*2/3);
                                            rotationView = new ObjectAnimator();
                                            rotationView = ObjectAnimator.ofFloat(logoGroup, "rotation", 0f, -360f);
                                            break;
                                        case RIGHT:
                                            moveTobBack = new ObjectAnimator();
                                            moveTobBack = ObjectAnimator.ofFloat(logoGroup, "translationX", 0f, mFloatIcon.getMeasuredWidth()*2/3);
                                            rotationView = new ObjectAnimator();
                                            rotationView = ObjectAnimator.ofFloat(logoGroup, "rotation", 0f, 360f);
                                            break;
                                        case TOP:
                                            moveTobBack = new ObjectAnimator();
                                            moveTobBack = ObjectAnimator.ofFloat(logoGroup, "translationY", 0f, -mFloatIcon.getMeasuredWidth()*2/3);
                                            rotationView = new ObjectAnimator();
                                            rotationView = ObjectAnimator.ofFloat(logoGroup, "rotation", 0f, -360f);
                                            break;
                                    }
                                    animatorSet = new AnimatorSet();
                                    animatorSet.playTogether(moveTobBack, rotationView);
                                    animatorSet.setDuration(1000);
                                    animatorSet.start();
                                }
                            });
                        }
                    };

                    final TimerTask hideAction = action;
                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the UI thread after the snap ends. If a touch cleared mTimer
                            // or a newer snap replaced it, no hide is scheduled. RUN_TIME is
                            // therefore the delay after arriving at the edge.
                            if (runTimer == null || mTimer != runTimer) {
                                return;
                            }
                            isAutoHideRun = true;
                            autohideTimer = new Timer();
                            autohideTimer.schedule(hideAction, RUN_TIME);
                        }
                    });
                }
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        invalidate();
                    }
                });
            }
        };
        // The flag is set before the timer is created. schedule with delay 0 and period 10 runs
        // the first tick at once, then every 10 ms with fixed delay.
        isRunSide = true;
        mTimer = new Timer();
        mTimer.schedule(timerTask, 0, 10);
    }



    /**
     * Public entry point for destory; after it, getInstance returns a new view.
     */
    public void close() {
        destory();
    }

    //获取dpi
    private  int dpi(int densityDpi) {
        // Maps density buckets to a size: up to low gives 36, medium 48, high 72, xhigh 96,
        // anything above 108. Example: densityDpi 320 gives 96 and 480 gives 108.
        if (densityDpi <= DisplayMetrics.DENSITY_LOW) {
            return 36;
        }
        if (densityDpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return 48;
        }
        if (densityDpi <= DisplayMetrics.DENSITY_HIGH) {
            return 72;
        }
        if (densityDpi <= DisplayMetrics.DENSITY_XHIGH) {
            return 96;
        }
        return 108;
    }

    /**
     * 判断是否长按动作
     */
    private boolean isLongPressed(long downTime, long eventTime, long timeout) {
        // Both times are in the same MotionEvent millisecond clock. Example: down 5000, event
        // 6000, timeout 1000 gives true.
        long intervals = eventTime - downTime;
        if (intervals >= timeout) {
            return true;
        }
        return false;
    }
}

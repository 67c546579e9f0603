/*
 * Shows a top-anchored dialog whose title, message and button text come from a
 * TaskListPopBean.DataBean, and on a first guide run also reveals the guide overlay views. Tapping
 * the button swaps in a completion view during the first guide. Otherwise it routes to the bean's
 * URL, or to main page 2 when the URL is empty, and then dismisses. Both close icons report
 * GuideUtils.isFirst() to an optional TaskDisListener before dismissing. Every dismiss posts a
 * GuideEvent at position 2 while the first guide is active.
 */
package cn.net.vellazo.world.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseAlphaDialog;
import cn.net.vellazo.world.bean.TaskListPopBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.eventbus.GuideEvent;
import cn.net.vellazo.world.module.guide.component.FirstTopComponent;
import cn.net.vellazo.world.module.guide.utils.GuideUtils;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.Utils;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;

import org.greenrobot.eventbus.EventBus;

public class TaskListPopDialog extends BaseAlphaDialog {
    @BindView(R.id.mIvClose)
    ImageView mIvClose;
    @BindView(R.id.mTitleTv)
    TextView mTitleTv;
    @BindView(R.id.mContentTv)
    TextView mContentTv;
    @BindView(R.id.mGoUseTv)
    TextView mGoUseTv;
    @BindView(R.id.baseRl)
    RelativeLayout baseRl;
    @BindView(R.id.guideOneCl)
    View guideOneCl;
    @BindView(R.id.guideOneIv)
    View guideOneIv;
    @BindView(R.id.completeCl)
    View completeCl;


    private TaskListPopBean.DataBean taskListPopBean;
    /**
     * When true, onGoUseTv ignores taps entirely. Only setClose changes it, so it stays false
     * unless a caller sets it.
     */
    private boolean isClose;

    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean close) {
        isClose = close;
    }

    /**
     * Leaves taskListPopBean null, and initContent reads it without a check, so a dialog that must
     * show content needs the two-argument constructor.
     */
    public TaskListPopDialog(@NonNull Context context) {
        super(context);
    }

    public TaskListPopDialog(Context mContext, TaskListPopBean.DataBean taskListPopBean) {
        super(mContext);
        this.taskListPopBean = taskListPopBean;
    }


    @Override
    protected int getGravityContent() {
        return Gravity.TOP;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_task_list_pop_layout;
    }

    @Override
    protected void initContent() {
        mContentTv.setText(taskListPopBean.getMessage());
        mTitleTv.setText(taskListPopBean.getTitle());
        mGoUseTv.setText(taskListPopBean.getBtn_name());
        // All three conditions must hold: first guide run, Utils.show(mContext) false, and the
        // bean marked isNewRw. Only then is the SP_GUIDE_IS_GUID flag stored as true and the two
        // guide views made visible.
        if (GuideUtils.isFirstGuid() && !Utils.show(mContext) && taskListPopBean.isNewRw()){
            Cfsp.getInstance().putBoolean(CfSpUtils.SP_GUIDE_IS_GUID,true);
            guideOneCl.setVisibility(View.VISIBLE);
            guideOneIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Highlights baseRl at alpha 150 with a 20 corner and 10 padding, and attaches
     * FirstTopComponent. mContext must be an Activity, otherwise the cast in guide.show throws
     * ClassCastException. Both visibility callbacks are empty.
     */
    public void showGuideView(){
        GuideBuilder builder = new GuideBuilder();

        builder.setTargetView(baseRl).setAlpha(150).setHighTargetCorner(20).setHighTargetPadding(10);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {

            }
        });

        builder.addComponent(new FirstTopComponent());
        Guide guide = builder.createGuide();
        guide.show((Activity) mContext);

    }


    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    /**
     * Both close icons land here. The listener receives GuideUtils.isFirst() before dismiss runs,
     * so it sees the same guide state that dismiss then tests.
     */
    @OnClick({R.id.mIvClose, R.id.closeIv})
    public void onViewClicked() {
        if (mTaskDisListener != null){
            mTaskDisListener.onDismiss(GuideUtils.isFirst());
        }
        dismiss();
    }


    /**
     * The base dismissal runs first and the event is posted afterwards. Because onGoUseTv and
     * onViewClicked both call dismiss, every close path can post the position 2 GuideEvent.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (GuideUtils.isFirst()){
            GuideEvent guideEvent = new GuideEvent();
            guideEvent.currentPos = 2;
            EventBus.getDefault().post(guideEvent);
        }
    }

    @OnClick(R.id.mGoUseTv)
    public void onGoUseTv() {
        if (!isClose) {
            // During the first guide, the panel is swapped for completeCl and the dialog stays
            // open. No navigation happens in that case.
            if (GuideUtils.isFirst() && !Utils.show(mContext)) {
                completeCl.setVisibility(View.VISIBLE);
                baseRl.setVisibility(View.GONE);
                guideOneCl.setVisibility(View.GONE);
                guideOneIv.setVisibility(View.GONE);

            } else {
                // An empty or null URL falls back to main page 2. Any other URL is handed to the
                // router as is.
                if (TextUtils.isEmpty(taskListPopBean.getUrl())){
                    RouterUtils.getInstance().intentMainPage(2);
                }else {
                    RouterUtils.getInstance().intentPage(taskListPopBean.getUrl());
                }
                dismiss();
            }
        }
    }

    public interface TaskDisListener {
        void onDismiss(boolean isGuide);
    }

    /**
     * May be null; onViewClicked checks it before calling.
     */
    TaskDisListener mTaskDisListener;

    public void setTaskDisListener(TaskDisListener taskDisListener) {
        mTaskDisListener = taskDisListener;
    }
}

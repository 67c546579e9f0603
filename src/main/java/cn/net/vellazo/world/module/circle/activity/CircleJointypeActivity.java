/*
 * Lets the user pick one of four circle join types, shown as checkbox rows, and opens the editor
 * for the join notice shown under the typeMessage row. initViews reads the incoming type and
 * notice through ARouter injection, then checks the row that matches the type. Tapping a row posts
 * an UpdateJoinTypeEB with that row's code so subscribers elsewhere learn the choice. Between
 * onCreate and onDestroy the activity also listens for UpdateJoinNoticeEB, so the notice text
 * refreshes after editing.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.eventbus.UpdateJoinNoticeEB;
import cn.net.vellazo.world.eventbus.UpdateJoinTypeEB;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.header.CommonListItem;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleJointypeActivity extends GfanBaseActivity implements CompoundButton.OnCheckedChangeListener {
    CommonListItem typeAnyOne;
    CommonListItem typeVerify;
    CommonListItem typeMessage;
    CommonListItem typeNoOne;

    int joinType;
    String joinNotice;

    /**
     * Clears every row and then checks the tapped one, so at most one row is checked. The codes
     * sent are 0, 1, 4 and 2 for typeAnyOne, typeVerify, typeMessage and typeNoOne; any other id
     * leaves every row unchecked and posts nothing.
     */
    public void selectType(View v) {
        setAllFalse();
        switch (v.getId()) {
            case R.id.typeAnyOne:
                typeAnyOne.setCheckBoxCheck(true);
                EventBus.getDefault().post(new UpdateJoinTypeEB(0));
                break;
            case R.id.typeVerify:
                typeVerify.setCheckBoxCheck(true);
                EventBus.getDefault().post(new UpdateJoinTypeEB(1));
                break;
            case R.id.typeMessage:
                typeMessage.setCheckBoxCheck(true);
                EventBus.getDefault().post(new UpdateJoinTypeEB(4));
                break;
            case R.id.typeNoOne:
                typeNoOne.setCheckBoxCheck(true);
                EventBus.getDefault().post(new UpdateJoinTypeEB(2));
                break;
        }
    }

    private void setAllFalse() {
        typeAnyOne.setCheckBoxCheck(false);
        typeVerify.setCheckBoxCheck(false);
        typeMessage.setCheckBoxCheck(false);
        typeNoOne.setCheckBoxCheck(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_jointype;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the bus does not keep delivering to a
        // finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it updates a view. Storing the notice means a later arrow
     * tap passes the edited text on to the editor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateJoinNoticeEB updateJoinNoticeEB) {
        if (updateJoinNoticeEB != null) {
            joinNotice = updateJoinNoticeEB.getJoinNotice();
            typeMessage.updateLeftBottomText(joinNotice);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        // Injection must come before the notice text and the checked row are set below, since both
        // read joinType and joinNotice.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();

        typeNoOne.getLeftCheckbox().setOnCheckedChangeListener(this);
        typeVerify.getLeftCheckbox().setOnCheckedChangeListener(this);
        typeAnyOne.getLeftCheckbox().setOnCheckedChangeListener(this);
        typeMessage.getLeftCheckbox().setOnCheckedChangeListener(this);

        // An empty or missing notice shows a fixed placeholder text instead.
        typeMessage.updateLeftBottomText(TextUtils.isEmpty(joinNotice) ? "暂无审核问题，请填充。" : joinNotice);

        typeMessage.getRightNarrow().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor blank when no notice is stored, so the placeholder text is
                // never handed to the editor as if it were a notice.
                if (TextUtils.isEmpty(joinNotice)) {
                    RouterUtils.getInstance().gotoEditJoinCircleMessage("");
                } else {
                    RouterUtils.getInstance().gotoEditJoinCircleMessage(typeMessage.getLeftBottomText());
                }
            }
        });

        // Sets the initial state from joinType, using the same codes as selectType but without
        // posting an event; any other value leaves all four rows unchecked.
        setAllFalse();
        switch (joinType) {
            case 0:
                typeAnyOne.setCheckBoxCheck(true);
                break;
            case 1:
                typeVerify.setCheckBoxCheck(true);
                break;
            case 4:
                typeMessage.setCheckBoxCheck(true);
                break;
            case 2:
                typeNoOne.setCheckBoxCheck(true);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            setAllFalse();
            buttonView.setChecked(isChecked);
        }
    }
}

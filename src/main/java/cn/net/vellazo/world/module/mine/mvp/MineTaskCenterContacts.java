/*
 * Contract for the task-center screen. It pairs presenter calls such as getTaskList, toSignIn,
 * gainTask, getJewelRanking and getSignInDate with the view callbacks that receive their results.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.DiamondsDataBean;
import cn.net.vellazo.world.bean.JewelRankingBean;
import cn.net.vellazo.world.bean.LookSignInBean;
import cn.net.vellazo.world.bean.TaskListBean;
import cn.net.vellazo.world.bean.TaskSignInBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;

public interface MineTaskCenterContacts {

  interface IView extends BaseMvp.BaseView, BaseMvp.BaseLoadView {

    void showTaskList(List<TaskListBean> dataList);

    void showSignInSuccess(List<TaskSignInBean> dataList);

    /**
     * Takes the same parameters as gainTask, a switchFlag plus any number of ints, so a presenter
     * can pass back what it was called with.
     */
    void gainTaskSuccess(int switchFlag, int... arg);

    void onSuccessGetJewelRankingData(List<JewelRankingBean> bean);

    /**
     * Among these view callbacks, only the ranking request has its own failure method carrying an
     * error message.
     */
    void onFailGetJewelRankingData(String errorMsg);

    void getSignInDateSuccess(LookSignInBean lookSignInBean);

    void onSuccessLookGoldenDiamond(DiamondsDataBean diamondsDataBean);
  }

  abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {

    protected AbPresenter(Context mContext) {
      super(mContext);
    }

    public abstract void getTaskList();

    public abstract void toSignIn();

    public abstract void gainTask(int switchFlag, int... arg);

    public abstract void finishTaskCenterTask(long groupIds);

    public abstract void getJewelRanking();

    public abstract void getSignInDate();

    public abstract void getCache();

    public abstract void getLookGoldenDiamondData();

  }
}

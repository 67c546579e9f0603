/*
 * Shows another user's profile stats in a header above a list of that user's sociaty entries, with
 * pull-to-refresh and load-more turned off. initViews builds the adapter, header and layout
 * manager. setOtherPeopleBean then copies the bean into the header and list, so it must be called
 * only after initViews. getData and getLoadMore fetch nothing; they only end the loading and
 * refresh states.
 */
package cn.net.vellazo.world.module.mine.otherCenter.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.OtherPeopleBean;
import cn.net.vellazo.world.module.mine.otherCenter.adapter.WordAdapter;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.TextSpanUtils;

public class OtherWordFragment extends OtherBaseFragment {


  /**
   * Filled in initViews and used by setHeaderData; it is a separate field from the base class's
   * mAdapter.
   */
  WordAdapter mAdapter;
  TextView gameDetailTv, gamePlayValueTv, gameFeeValueTv, gameTimeValueTv, ylCurrentValueTv, ylOutPutValueTv, ysValueTv, ysRwValueTv, ysGameValueTv, ysGameDetailTv, ysRwDetailTv;
  OtherPeopleBean otherPeopleBean;

  public OtherWordFragment() {
  }

  public void setOtherPeopleBean(OtherPeopleBean otherPeopleBean) {
    this.otherPeopleBean = otherPeopleBean;
    setHeaderData();
  }

  @Override
  public void initViews() {
    super.initViews();
    // The adapter must exist before init and initHeader, which attach it to the RecyclerView and
    // add the header to it.
    mAdapter = new WordAdapter(R.layout.other_center_word_item_list);
    init(mAdapter);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    mRecyclerView.setBackgroundResource(R.drawable.ic_shadow_bg);
    initHeader();
    getData();
  }

  private void initHeader() {
    View mHeader = LayoutInflater.from(mContext).inflate(R.layout.other_center_word_header, null);
    gameDetailTv = mHeader.findViewById(R.id.gameDetailTv);
    gamePlayValueTv = mHeader.findViewById(R.id.gamePlayValueTv);
    gameFeeValueTv = mHeader.findViewById(R.id.gameFeeValueTv);
    gameTimeValueTv = mHeader.findViewById(R.id.gameTimeValueTv);
    ylCurrentValueTv = mHeader.findViewById(R.id.ylCurrentValueTv);
    ylOutPutValueTv = mHeader.findViewById(R.id.ylOutPutValueTv);
    ysValueTv = mHeader.findViewById(R.id.ysValueTv);
    ysRwValueTv = mHeader.findViewById(R.id.ysRwValueTv);
    ysGameValueTv = mHeader.findViewById(R.id.ysGameValueTv);
    ysGameDetailTv = mHeader.findViewById(R.id.ysGameDetailTv);
    ysRwDetailTv = mHeader.findViewById(R.id.ysRwDetailTv);
    mAdapter.addHeaderView(mHeader);

    gameDetailTv.setOnClickListener(v -> {
    });
    ysGameDetailTv.setOnClickListener(v -> {
    });
    ysRwDetailTv.setOnClickListener(v -> {
    });
    mRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
    mRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
  }

  private void setHeaderData() {
    showCompleted();
    // Replaces all rows with the bean's list, while the header added in initHeader stays above
    // them.
    mAdapter.setNewData(otherPeopleBean.getMy_sociaty_list());
    //有数据用数据里的
    gamePlayValueTv.setText(otherPeopleBean.getPlayed_games_num());
    //有数据用数据里的
    gameFeeValueTv.setText(otherPeopleBean.getPlayed_paid_games_num());
    //有数据用数据里的
    gameTimeValueTv.setText(otherPeopleBean.getGame_duration());
    ylOutPutValueTv.setText("12118.65 GC");
    // Each of the three rows gets a two-colour label, with the label text in color_999 and the
    // value in color_333.
    ysValueTv.setText(TextSpanUtils.getTextTwoColor("原力:   ", mContext.getResources().getColor(R.color.color_999),
            "260", mContext.getResources().getColor(R.color.color_333)));
    ysRwValueTv.setText(TextSpanUtils.getTextTwoColor("原力:   ", mContext.getResources().getColor(R.color.color_999),
            "260", mContext.getResources().getColor(R.color.color_333)));
    ysGameValueTv.setText(TextSpanUtils.getTextTwoColor("原力:   ", mContext.getResources().getColor(R.color.color_999),
            "260", mContext.getResources().getColor(R.color.color_333)));
  }

  @Override
  public void getData() {
    // Requests nothing and only clears the loading and refresh states, because the data arrives
    // through setOtherPeopleBean.
    super.getData();
    showCompleted();
    refreshCompleted();
  }

  @Override
  public void getLoadMore() {
    super.getLoadMore();
    // Ends the load-more state at once, since load-more is disabled and has nothing to fetch.
    loadCompleted();
  }

  @Override
  protected BaseMvp.RxPresenter initPresenter() {
    return null;
  }

}

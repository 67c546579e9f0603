/*
 * Plain screen that shows activity_home_topic_square with sliding enabled and a dark status-bar
 * font, with no presenter and no data loading.
 */
package cn.net.vellazo.world.module.home.activity;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.mvp.BaseMvp;

import com.gyf.barlibrary.ImmersionBar;

public class HomeTopicSquareActivity extends GfanBaseActivity {

  @Override
  protected void initViews() {
    super.initViews();
    enableSliding = true;
    ImmersionBar.with(mContext).statusBarDarkFont(true).init();

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_home_topic_square;
  }

  @Override
  protected BaseMvp.RxPresenter initPresenter() {
    return null;
  }
}

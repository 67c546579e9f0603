/*
 * Copies the launch intent's extras into MyOrderActivity when ARouter.inject is called on it.
 * currentPosition and index keep their existing values when their extras are absent. A missing
 * list extra leaves list null, which sends MyOrderActivity to its five default tabs.
 */
package cn.net.vellazo.world.module.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class MyOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyOrderActivity substitute = (MyOrderActivity)target;
    substitute.currentPosition = substitute.getIntent().getIntExtra("currentPosition", substitute.currentPosition);
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
    substitute.list = (ArrayList<cn.net.vellazo.world.bean.MineBottomBean.FunctionsBean>) substitute.getIntent().getSerializableExtra("list");
  }
}

/*
 * Sets UnionGiftShareActiviy.data from the launching intent's "data" parcelable extra when ARouter
 * injects that activity. When the extra is absent, data becomes null.
 */
package cn.net.vellazo.world.module.unionGift.activity;

import cn.net.vellazo.world.module.unionGift.bean.UnionGiftBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UnionGiftShareActiviy$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target is cast without a check, so this must only run for UnionGiftShareActiviy.
    UnionGiftShareActiviy substitute = (UnionGiftShareActiviy)target;
    substitute.data = (UnionGiftBean.GiftBean) substitute.getIntent().getParcelableExtra("data");
  }
}

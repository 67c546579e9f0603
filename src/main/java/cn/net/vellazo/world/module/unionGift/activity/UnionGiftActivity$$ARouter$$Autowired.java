/*
 * Fills UnionGiftActivity.sociatyId from the Intent's "sociatyId" string extra when ARouter.inject
 * is called on that activity.
 */
package cn.net.vellazo.world.module.unionGift.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UnionGiftActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UnionGiftActivity substitute = (UnionGiftActivity)target;
    // getStringExtra yields null when the extra is absent, so sociatyId is then null.
    substitute.sociatyId = substitute.getIntent().getStringExtra("sociatyId");
  }
}

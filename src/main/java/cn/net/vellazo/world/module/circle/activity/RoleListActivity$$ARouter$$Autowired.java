/*
 * Copies the "circleId" int extra from the launching intent into RoleListActivity when ARouter
 * injects it.
 */
package cn.net.vellazo.world.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RoleListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RoleListActivity substitute = (RoleListActivity)target;
    // The field's current value is the fallback, so a missing extra leaves circleId unchanged.
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
  }
}

/*
 * Copies the "circleId" int extra from the launching intent into RoleListOnSetActivity when
 * ARouter injects it.
 */
package cn.net.vellazo.world.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RoleListOnSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RoleListOnSetActivity substitute = (RoleListOnSetActivity)target;
    // A missing extra leaves circleId at its current value, since that value is the fallback.
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
  }
}

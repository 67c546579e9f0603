/*
 * Copies the moduleId, moduleType and title extras from the launching intent into
 * NewCircleModuleActivity's fields when ARouter.inject is called on it. moduleId keeps its current
 * value when its extra is absent, while the two strings become null in that case.
 */
package cn.net.vellazo.world.module.newcircle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewCircleModuleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewCircleModuleActivity substitute = (NewCircleModuleActivity)target;
    // The field itself is the default, so a missing extra leaves moduleId at its initial 0.
    substitute.moduleId = substitute.getIntent().getIntExtra("moduleId", substitute.moduleId);
    substitute.moduleType = substitute.getIntent().getStringExtra("moduleType");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}

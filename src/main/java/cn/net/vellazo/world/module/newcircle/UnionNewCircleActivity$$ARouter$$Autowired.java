/*
 * Copies the launching intent's int extra "circleId" into UnionNewCircleActivity.circleId when
 * ARouter injects into that activity. The field keeps its current value when the extra is absent.
 */
package cn.net.vellazo.world.module.newcircle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UnionNewCircleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UnionNewCircleActivity substitute = (UnionNewCircleActivity)target;
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
  }
}

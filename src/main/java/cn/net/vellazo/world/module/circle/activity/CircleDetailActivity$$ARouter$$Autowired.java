/*
 * Fills the thread id on CircleDetailActivity from the launching intent when ARouter injects it.
 * The integer extra "circle_detail_id" overwrites the field, and the field keeps its current value
 * when that extra is absent.
 */
package cn.net.vellazo.world.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleDetailActivity substitute = (CircleDetailActivity)target;
    substitute.circle_detail_id = substitute.getIntent().getIntExtra("circle_detail_id", substitute.circle_detail_id);
  }
}

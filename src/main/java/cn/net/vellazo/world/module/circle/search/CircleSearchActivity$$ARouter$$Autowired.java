/*
 * Fills a CircleSearchActivity's circleId from the "circleId" int extra of its launching intent.
 * When that extra is missing, the field's current value is kept as the default.
 */
package cn.net.vellazo.world.module.circle.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires the target to be a CircleSearchActivity; any other object throws
    // ClassCastException.
    CircleSearchActivity substitute = (CircleSearchActivity)target;
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
  }
}

/*
 * Copies the launching Intent's extras into the activity's routed fields, keeping each field's
 * current value as the default when its extra is absent.
 */
package cn.net.vellazo.world.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleBaseInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a CircleBaseInfoActivity, or this cast throws ClassCastException.
    CircleBaseInfoActivity substitute = (CircleBaseInfoActivity)target;
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
    substitute.isCircleManager = substitute.getIntent().getBooleanExtra("isCircleManager", substitute.isCircleManager);
    // An absent isUnion extra leaves the field at its prior value, which is 0 before any
    // injection.
    substitute.isUnion = substitute.getIntent().getIntExtra("isUnion", substitute.isUnion);
  }
}

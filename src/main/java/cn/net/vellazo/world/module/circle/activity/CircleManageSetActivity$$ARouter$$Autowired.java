/*
 * Fills the activity's circleId and topicModuleId fields from the int extras of its launching
 * intent. ARouter's inject on the activity looks up and runs this class.
 */
package cn.net.vellazo.world.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleManageSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleManageSetActivity substitute = (CircleManageSetActivity)target;
    // An absent extra yields the default, which is the field's current value, so that field stays
    // unchanged.
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
    substitute.topicModuleId = substitute.getIntent().getIntExtra("topicModuleId", substitute.topicModuleId);
  }
}

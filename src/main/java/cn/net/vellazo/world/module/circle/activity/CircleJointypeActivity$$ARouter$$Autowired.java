/*
 * Fills CircleJointypeActivity's joinType and joinNotice from its launching Intent when ARouter
 * injects into it. If the extra is absent, joinType keeps its current value and joinNotice becomes
 * null.
 */
package cn.net.vellazo.world.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleJointypeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleJointypeActivity substitute = (CircleJointypeActivity)target;
    substitute.joinType = substitute.getIntent().getIntExtra("joinType", substitute.joinType);
    substitute.joinNotice = substitute.getIntent().getStringExtra("joinNotice");
  }
}

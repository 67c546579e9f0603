/*
 * Fills GroupListActivity's circleId from the "circleId" int extra of the launching Intent when
 * ARouter injects the activity. If the extra is absent, the field keeps its current value, which
 * acts as the default.
 */
package cn.net.vellazo.world.module.newcircle.manager;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupListActivity substitute = (GroupListActivity)target;
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
  }
}

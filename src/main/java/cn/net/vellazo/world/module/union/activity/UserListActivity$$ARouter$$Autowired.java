/*
 * Fills the activity's circleId from the launching intent's int extra "circleId", keeping the
 * field's current value when the extra is absent; ARouter runs it when the activity calls inject.
 */
package cn.net.vellazo.world.module.union.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserListActivity substitute = (UserListActivity)target;
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
  }
}

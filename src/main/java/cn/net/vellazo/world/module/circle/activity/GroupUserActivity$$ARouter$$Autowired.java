/*
 * Sets GroupUserActivity.groupId from the long intent extra "groupId" during ARouter injection. An
 * extra stored as another type, such as int, is not read, and the field keeps its prior value.
 */
package cn.net.vellazo.world.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupUserActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupUserActivity substitute = (GroupUserActivity)target;
    substitute.groupId = substitute.getIntent().getLongExtra("groupId", substitute.groupId);
  }
}

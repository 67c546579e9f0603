/*
 * Fills EditGroupNameActivity.groupName from the launch intent's "groupName" string extra; the
 * field is null when the extra is absent.
 */
package cn.net.vellazo.world.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditGroupNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditGroupNameActivity substitute = (EditGroupNameActivity)target;
    substitute.groupName = substitute.getIntent().getStringExtra("groupName");
  }
}

/*
 * Sets EditRoleNameActivity's roleName field from the "roleName" string extra of the starting
 * intent. An absent extra leaves roleName null.
 */
package cn.net.vellazo.world.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditRoleNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditRoleNameActivity substitute = (EditRoleNameActivity) target;
    substitute.roleName = substitute.getIntent().getStringExtra("roleName");
  }
}

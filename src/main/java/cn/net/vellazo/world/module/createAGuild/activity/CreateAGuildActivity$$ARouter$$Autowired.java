/*
 * Copies the integer intent extra "type" into a CreateAGuildActivity's type field, keeping the
 * field's current value when the intent lacks that extra, after first looking up a
 * SerializationService through ARouter.
 */
package cn.net.vellazo.world.module.createAGuild.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CreateAGuildActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CreateAGuildActivity substitute = (CreateAGuildActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}

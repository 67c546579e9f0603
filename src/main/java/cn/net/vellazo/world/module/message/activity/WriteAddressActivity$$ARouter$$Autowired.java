/*
 * Sets a WriteAddressActivity's eventId from the launch intent's int extra of the same name when
 * ARouter injects it. If the extra is missing, the field's current value is kept as the default.
 */
package cn.net.vellazo.world.module.message.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WriteAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WriteAddressActivity substitute = (WriteAddressActivity)target;
    substitute.eventId = substitute.getIntent().getIntExtra("eventId", substitute.eventId);
  }
}

/*
 * Sets EditJoinCircleMessageActivity's message field from the "message" string extra of the intent
 * that started it. When that extra is absent, message becomes null.
 */
package cn.net.vellazo.world.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditJoinCircleMessageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditJoinCircleMessageActivity substitute = (EditJoinCircleMessageActivity) target;
    substitute.message = substitute.getIntent().getStringExtra("message");
  }
}

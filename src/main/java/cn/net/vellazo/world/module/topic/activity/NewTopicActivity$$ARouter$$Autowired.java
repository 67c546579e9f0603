/*
 * Copies the int extra "topic_id" from a NewTopicActivity's intent into its topic_id field,
 * keeping the field's current value when the extra is absent. ARouter calls it when the activity
 * asks for injection.
 */
package cn.net.vellazo.world.module.topic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewTopicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewTopicActivity substitute = (NewTopicActivity)target;
    substitute.topic_id = substitute.getIntent().getIntExtra("topic_id", substitute.topic_id);
  }
}

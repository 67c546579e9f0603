/*
 * Copies routing parameters from the launching Intent into a TopicListActivity when ARouter
 * injects it. Each field passes its current value as the default, so a missing extra leaves that
 * field unchanged.
 */
package cn.net.vellazo.world.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed any other type.
    TopicListActivity substitute = (TopicListActivity)target;
    substitute.topicModuleId = substitute.getIntent().getIntExtra("topicModuleId", substitute.topicModuleId);
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
  }
}

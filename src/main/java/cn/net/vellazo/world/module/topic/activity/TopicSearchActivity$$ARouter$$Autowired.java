/*
 * Called through ARouter.getInstance().inject from TopicSearchActivity; it copies the int extra
 * "circleId" into the activity's circleId field. When the extra is absent, the field keeps its
 * current value.
 */
package cn.net.vellazo.world.module.topic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicSearchActivity substitute = (TopicSearchActivity)target;
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
  }
}

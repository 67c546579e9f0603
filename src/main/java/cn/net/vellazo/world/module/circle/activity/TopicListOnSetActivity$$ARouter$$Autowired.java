/*
 * Copies circleId from the launching Intent into a TopicListOnSetActivity when ARouter injects it.
 * It keeps the field's current value if the extra is absent. The topic list is not injected here;
 * the activity reads it from the Intent itself.
 */
package cn.net.vellazo.world.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicListOnSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicListOnSetActivity substitute = (TopicListOnSetActivity)target;
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
  }
}

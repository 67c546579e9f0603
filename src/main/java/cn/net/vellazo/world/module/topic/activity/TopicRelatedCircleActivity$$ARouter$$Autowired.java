/*
 * Called through ARouter.getInstance().inject from TopicRelatedCircleActivity; it copies the int
 * extra "dataId" into the activity's dataId field. When the extra is absent, the field keeps its
 * current value.
 */
package cn.net.vellazo.world.module.topic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicRelatedCircleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicRelatedCircleActivity substitute = (TopicRelatedCircleActivity)target;
    substitute.dataId = substitute.getIntent().getIntExtra("dataId", substitute.dataId);
  }
}

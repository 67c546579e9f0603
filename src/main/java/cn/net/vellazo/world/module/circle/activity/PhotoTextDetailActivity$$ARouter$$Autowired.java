/*
 * Fills PhotoTextDetailActivity.thread_id from the launching Intent's "thread_id" int extra when
 * ARouter injects the activity. Without that extra, the field keeps its current value.
 */
package cn.net.vellazo.world.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhotoTextDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoTextDetailActivity substitute = (PhotoTextDetailActivity)target;
    substitute.thread_id = substitute.getIntent().getIntExtra("thread_id", substitute.thread_id);
  }
}

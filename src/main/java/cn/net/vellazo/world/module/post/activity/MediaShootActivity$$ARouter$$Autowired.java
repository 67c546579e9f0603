/*
 * Copies the "type" int extra from the launching intent into MediaShootActivity.type when
 * ARouter.inject runs on that activity. If the extra is absent, the field keeps its current value
 * as the default.
 */
package cn.net.vellazo.world.module.post.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MediaShootActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MediaShootActivity substitute = (MediaShootActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}

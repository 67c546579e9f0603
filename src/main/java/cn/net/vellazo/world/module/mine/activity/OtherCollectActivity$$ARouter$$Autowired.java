/*
 * Fills OtherCollectActivity's uid from the launching intent's "uid" long extra, keeping the
 * field's current value when the extra is absent; ARouter runs this through inject.
 */
package cn.net.vellazo.world.module.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OtherCollectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OtherCollectActivity substitute = (OtherCollectActivity)target;
    substitute.uid = substitute.getIntent().getLongExtra("uid", substitute.uid);
  }
}

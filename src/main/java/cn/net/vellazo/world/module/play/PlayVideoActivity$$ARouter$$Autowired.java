/*
 * ARouter's injector for PlayVideoActivity. When the activity calls ARouter.inject, this copies
 * the "urlVideo" intent extra into its urlVideo field, and the field is left null when the extra
 * is absent.
 */
package cn.net.vellazo.world.module.play;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PlayVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlayVideoActivity substitute = (PlayVideoActivity)target;
    substitute.urlVideo = substitute.getIntent().getStringExtra("urlVideo");
  }
}

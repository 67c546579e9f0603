/*
 * Fills the picture activity's url field from the launching intent's "url" string extra when
 * ARouter injects it. The serialization service is looked up but not used for this string field.
 */
package cn.net.vellazo.world.module.play;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShowPictureActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShowPictureActivity substitute = (ShowPictureActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}

/*
 * Fills PhotoPreActivity's position from the launching intent's "position" int extra and keeps the
 * field's current value when that extra is absent. It runs when the activity calls
 * ARouter.getInstance().inject(this).
 */
package cn.net.vellazo.world.module.game.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhotoPreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoPreActivity substitute = (PhotoPreActivity)target;
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}

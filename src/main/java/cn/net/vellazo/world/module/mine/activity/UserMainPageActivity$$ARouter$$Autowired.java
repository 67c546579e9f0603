/*
 * Copies the "uid" int extra from the launching intent into UserMainPageActivity.uid, keeping the
 * field's current value when the extra is absent. It runs when the activity calls ARouter's
 * inject.
 */
package cn.net.vellazo.world.module.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserMainPageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserMainPageActivity substitute = (UserMainPageActivity)target;
    substitute.uid = substitute.getIntent().getIntExtra("uid", substitute.uid);
  }
}

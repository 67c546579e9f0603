/*
 * Copies the "type" int extra from the launching Intent into MyAwardActivity.type when ARouter
 * injects the activity; if the extra is absent, the field keeps its current value.
 */
package cn.net.vellazo.world.module.mine.award.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyAwardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyAwardActivity substitute = (MyAwardActivity)target;
    // The field's own value is the default, so an absent extra leaves type unchanged.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}

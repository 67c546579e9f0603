/*
 * Copies the int extra "tid" from the launching intent into the activity's tid field, and keeps
 * the field's current value when the extra is absent. It also fetches ARouter's
 * SerializationService into a field before injecting.
 */
package cn.net.vellazo.world.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ALittleInfomationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ALittleInfomationActivity substitute = (ALittleInfomationActivity)target;
    substitute.tid = substitute.getIntent().getIntExtra("tid", substitute.tid);
  }
}

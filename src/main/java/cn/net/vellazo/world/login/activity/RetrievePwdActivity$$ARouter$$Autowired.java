/*
 * Copies the launching Intent's "content" string extra into the activity's content field when
 * ARouter injects it. The target passed to inject must be a RetrievePwdActivity, or the cast
 * fails.
 */
package cn.net.vellazo.world.login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RetrievePwdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RetrievePwdActivity substitute = (RetrievePwdActivity)target;
    substitute.content = substitute.getIntent().getStringExtra("content");
  }
}

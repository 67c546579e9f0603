/*
 * Fills BindPhoneReultActivity.mobile from the "mobile" intent extra when ARouter injects the
 * activity. The field is null if the caller supplied no such extra.
 */
package cn.net.vellazo.world.login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindPhoneReultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindPhoneReultActivity substitute = (BindPhoneReultActivity)target;
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
  }
}

/*
 * Fills ResetPwdActivity's userName, authCode and uid from the Intent extras of the same names. A
 * missing uid extra leaves the field at its current value, which is 0 if nothing set it earlier.
 */
package cn.net.vellazo.world.login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ResetPwdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResetPwdActivity substitute = (ResetPwdActivity)target;
    substitute.userName = substitute.getIntent().getStringExtra("userName");
    substitute.authCode = substitute.getIntent().getStringExtra("authCode");
    substitute.uid = substitute.getIntent().getIntExtra("uid", substitute.uid);
  }
}

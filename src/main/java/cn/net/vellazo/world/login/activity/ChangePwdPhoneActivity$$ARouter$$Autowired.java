package cn.net.vellazo.world.login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChangePwdPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChangePwdPhoneActivity substitute = (ChangePwdPhoneActivity)target;
    // Reads the "phone" String extra straight from the launching intent. The value is null when
    // the extra is absent.
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}

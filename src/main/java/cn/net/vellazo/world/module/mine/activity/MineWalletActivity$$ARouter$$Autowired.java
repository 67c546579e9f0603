/*
 * When ARouter injects a MineWalletActivity, sets its flag from the launching intent's "flag" int
 * extra.
 */
package cn.net.vellazo.world.module.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MineWalletActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineWalletActivity substitute = (MineWalletActivity)target;
    // getIntExtra falls back to the current flag, so a missing extra leaves the field unchanged.
    substitute.flag = substitute.getIntent().getIntExtra("flag", substitute.flag);
  }
}

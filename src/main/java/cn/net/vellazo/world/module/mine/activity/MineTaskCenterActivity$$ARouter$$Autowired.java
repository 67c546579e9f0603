/*
 * Fills MineTaskCenterActivity.mDiamond from the launching intent's "mDiamond" int extra, and
 * keeps the field's current value when the extra is absent; the activity triggers this through
 * ARouter.getInstance().inject(this).
 */
package cn.net.vellazo.world.module.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MineTaskCenterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineTaskCenterActivity substitute = (MineTaskCenterActivity)target;
    substitute.mDiamond = substitute.getIntent().getIntExtra("mDiamond", substitute.mDiamond);
  }
}

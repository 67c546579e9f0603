/*
 * Sets GroupSelectUserNumActivity.userNum from the int intent extra "userNum" when the activity
 * calls ARouter inject. Without that extra the field keeps its current value, which is 0 on a
 * fresh activity.
 */
package cn.net.vellazo.world.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupSelectUserNumActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupSelectUserNumActivity substitute = (GroupSelectUserNumActivity)target;
    substitute.userNum = substitute.getIntent().getIntExtra("userNum", substitute.userNum);
  }
}

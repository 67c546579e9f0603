/*
 * Sets TaskDetailActivity.type from the intent's int extra "type" when ARouter injects that
 * activity. If the extra is missing, the field keeps its current value.
 */
package cn.net.vellazo.world.module.wallet.yuanli.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TaskDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaskDetailActivity substitute = (TaskDetailActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}

/*
 * Fills PersonalizeSortActivity.leaguerId from the "leaguerId" intent int extra when ARouter
 * injects the activity.
 */
package cn.net.vellazo.world.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonalizeSortActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalizeSortActivity substitute = (PersonalizeSortActivity)target;
    // If the extra is missing, the field keeps its current value (0 before any injection).
    substitute.leaguerId = substitute.getIntent().getIntExtra("leaguerId", substitute.leaguerId);
  }
}

/*
 * Fills CircleNoticeActivity's circleId and poweStatus from its intent extras when ARouter's
 * inject is called on the activity. If the "circleId" extra is missing, circleId keeps its current
 * value, while a missing "poweStatus" makes that field null.
 */
package cn.net.vellazo.world.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleNoticeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleNoticeActivity substitute = (CircleNoticeActivity)target;
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
    substitute.poweStatus = substitute.getIntent().getStringExtra("poweStatus");
  }
}

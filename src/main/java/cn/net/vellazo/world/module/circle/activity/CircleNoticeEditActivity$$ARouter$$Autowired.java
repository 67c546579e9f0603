/*
 * Fills CircleNoticeEditActivity's circleId and notice from its intent extras when ARouter's
 * inject is called on it. A missing "circleId" extra leaves the field's current value, while a
 * missing "notice" extra sets that field to null.
 */
package cn.net.vellazo.world.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleNoticeEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleNoticeEditActivity substitute = (CircleNoticeEditActivity)target;
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
    substitute.notice = substitute.getIntent().getStringExtra("notice");
  }
}

/*
 * Copies the circleId extra from the target's launch intent into its circleId field, keeping the
 * field's current value when the extra is absent; the target's initViews triggers this through
 * ARouter.inject.
 */
package cn.net.vellazo.world.module.newcircle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PostingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PostingActivity substitute = (PostingActivity)target;
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
  }
}

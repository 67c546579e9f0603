/*
 * ARouter's injector for AttentionListActivity. It copies the "jumpUserCenter" boolean extra into
 * the field of the same name. The field's current value serves as the default, so a missing extra
 * leaves it unchanged.
 */
package cn.net.vellazo.world.module.publish;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AttentionListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AttentionListActivity substitute = (AttentionListActivity)target;
    substitute.jumpUserCenter = substitute.getIntent().getBooleanExtra("jumpUserCenter", substitute.jumpUserCenter);
  }
}

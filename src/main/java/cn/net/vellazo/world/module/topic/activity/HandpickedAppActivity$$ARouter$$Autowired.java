/*
 * Copies the int extra "dataId" from the launching Intent of a HandpickedAppActivity into its
 * dataId field. If the Intent has no such extra, the field keeps its current value, which is 0
 * unless set earlier.
 */
package cn.net.vellazo.world.module.topic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HandpickedAppActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HandpickedAppActivity substitute = (HandpickedAppActivity)target;
    substitute.dataId = substitute.getIntent().getIntExtra("dataId", substitute.dataId);
  }
}

/*
 * Copies the int extra "dataId" from the launching Intent of a HotRecommendActivity into its
 * dataId field. If the extra is absent, the field keeps its current value, 0 by default.
 */
package cn.net.vellazo.world.module.topic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HotRecommendActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HotRecommendActivity substitute = (HotRecommendActivity)target;
    substitute.dataId = substitute.getIntent().getIntExtra("dataId", substitute.dataId);
  }
}

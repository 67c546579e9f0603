/*
 * Copies the "keyWord" string extra and the "circleId" int extra from the launching intent into a
 * CircleSearchResultActivity. A missing circleId keeps the field's current value, while keyWord
 * simply takes whatever getStringExtra returns.
 */
package cn.net.vellazo.world.module.circle.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleSearchResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleSearchResultActivity substitute = (CircleSearchResultActivity)target;
    substitute.keyWord = substitute.getIntent().getStringExtra("keyWord");
    substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
  }
}

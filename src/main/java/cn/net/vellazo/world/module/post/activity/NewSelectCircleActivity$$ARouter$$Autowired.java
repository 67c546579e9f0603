/*
 * Copies the boolean "isJumpToCircle" extra from the launching intent into
 * NewSelectCircleActivity.isJumpToCircle when ARouter.inject runs on it. With no extra, the field
 * keeps its current value, which is false unless set earlier.
 */
package cn.net.vellazo.world.module.post.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewSelectCircleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewSelectCircleActivity substitute = (NewSelectCircleActivity)target;
    substitute.isJumpToCircle = substitute.getIntent().getBooleanExtra("isJumpToCircle", substitute.isJumpToCircle);
  }
}

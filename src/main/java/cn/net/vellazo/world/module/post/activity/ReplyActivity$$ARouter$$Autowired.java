/*
 * Reads the "code" string extra from the launching intent into ReplyActivity.code when
 * ARouter.inject runs on it. Unlike the int and boolean extras read elsewhere, a missing extra
 * sets code to null.
 */
package cn.net.vellazo.world.module.post.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReplyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReplyActivity substitute = (ReplyActivity)target;
    substitute.code = substitute.getIntent().getStringExtra("code");
  }
}

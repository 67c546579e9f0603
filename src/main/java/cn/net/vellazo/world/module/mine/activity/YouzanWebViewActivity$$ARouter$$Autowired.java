/*
 * Copies the "url" string extra from the target activity's launching intent into its url field
 * when ARouter injection runs, after fetching a SerializationService from ARouter.
 */
package cn.net.vellazo.world.module.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class YouzanWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    YouzanWebViewActivity substitute = (YouzanWebViewActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}

/*
 * Fills WebviewActivity.url from the launching Intent's "url" string extra when ARouter.inject is
 * called on the activity; if the extra is absent the field is set to null.
 */
package cn.net.vellazo.world.module.welfare.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target of any other class fails here with ClassCastException.
    WebviewActivity substitute = (WebviewActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}

/*
 * Copies the launch Intent's extras into the target activity's injected fields when inject runs on
 * a RecommendUserActivity.
 */
package cn.net.vellazo.world.module.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecommendUserActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecommendUserActivity substitute = (RecommendUserActivity)target;
    // The field's current value is the default, so a missing "flag" extra leaves it unchanged.
    substitute.flag = substitute.getIntent().getBooleanExtra("flag", substitute.flag);
    // With no "pageTitle" extra, getStringExtra gives null.
    substitute.pageTitle = substitute.getIntent().getStringExtra("pageTitle");
  }
}

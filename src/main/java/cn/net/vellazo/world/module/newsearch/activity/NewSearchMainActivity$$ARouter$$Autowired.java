/*
 * Fills NewSearchMainActivity's contentId and source from its launching Intent when ARouter.inject
 * is called on it. If the extra is missing, contentId keeps its current field value and source
 * becomes null.
 */
package cn.net.vellazo.world.module.newsearch.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewSearchMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewSearchMainActivity substitute = (NewSearchMainActivity)target;
    substitute.contentId = substitute.getIntent().getIntExtra("contentId", substitute.contentId);
    substitute.source = substitute.getIntent().getStringExtra("source");
  }
}

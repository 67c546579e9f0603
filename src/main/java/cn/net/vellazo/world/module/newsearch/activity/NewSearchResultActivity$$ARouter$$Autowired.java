/*
 * Copies keyword, source and contentId from the launching Intent into NewSearchResultActivity when
 * ARouter.inject runs on it. A missing string extra becomes null. A missing contentId keeps the
 * field's current value, which is 0 unless it was set earlier.
 */
package cn.net.vellazo.world.module.newsearch.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewSearchResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewSearchResultActivity substitute = (NewSearchResultActivity)target;
    substitute.keyword = substitute.getIntent().getStringExtra("keyword");
    substitute.source = substitute.getIntent().getStringExtra("source");
    substitute.contentId = substitute.getIntent().getIntExtra("contentId", substitute.contentId);
  }
}

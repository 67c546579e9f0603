/*
 * Fills a SearchActivity's keyWord and hintKey fields from the string extras of its launching
 * intent. The activity triggers this through ARouter's inject before it reads either field.
 */
package cn.net.vellazo.world.module.search.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    // A missing extra leaves the matching field null.
    substitute.keyWord = substitute.getIntent().getStringExtra("keyWord");
    substitute.hintKey = substitute.getIntent().getStringExtra("hintKey");
  }
}

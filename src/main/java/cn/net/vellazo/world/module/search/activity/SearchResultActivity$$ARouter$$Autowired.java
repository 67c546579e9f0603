/*
 * Fills a SearchResultActivity's keyWord from the intent's string extra and its position from the
 * int extra. The activity uses that position to pick the opening tab.
 */
package cn.net.vellazo.world.module.search.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchResultActivity substitute = (SearchResultActivity)target;
    substitute.keyWord = substitute.getIntent().getStringExtra("keyWord");
    // When the extra is missing, the field's current value is the default, so position keeps 0
    // unless it was already set.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}

/*
 * Copies the "type" and "keywords" extras from the launching Intent into SearchResultActivity when
 * ARouter injects into it, before that activity builds its tabs.
 */
package cn.net.vellazo.world.module.searchnew.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchResultActivity substitute = (SearchResultActivity)target;
    // Missing "type" extra leaves the field's existing value in place.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    // No default applies here: a missing "keywords" extra sets the field to null.
    substitute.keywords = substitute.getIntent().getStringExtra("keywords");
  }
}

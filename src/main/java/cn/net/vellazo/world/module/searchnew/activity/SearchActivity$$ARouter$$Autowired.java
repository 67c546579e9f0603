/*
 * Fills SearchActivity's type field from the launching Intent when ARouter injects into it.
 * SearchActivity triggers this from initViews.
 */
package cn.net.vellazo.world.module.searchnew.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    // The field's current value is the default, so if the "type" extra is absent the field keeps
    // what it already held.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}

/*
 * Fills ShopJdListActivity's string fields eliteId, sort, sortName and title from the matching
 * intent extras when ARouter injects it. Any extra that is absent leaves its field null; no
 * previous value is kept.
 */
package cn.net.vellazo.world.module.shop.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopJdListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopJdListActivity substitute = (ShopJdListActivity)target;
    substitute.eliteId = substitute.getIntent().getStringExtra("eliteId");
    substitute.sort = substitute.getIntent().getStringExtra("sort");
    substitute.sortName = substitute.getIntent().getStringExtra("sortName");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}

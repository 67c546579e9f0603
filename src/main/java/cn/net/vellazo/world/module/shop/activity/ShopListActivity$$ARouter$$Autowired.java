/*
 * Reads the "categoryId" long and the "title" string extras into ShopListActivity on ARouter
 * injection. An absent categoryId keeps the field's current value, 0 on first injection, while an
 * absent title becomes null.
 */
package cn.net.vellazo.world.module.shop.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopListActivity substitute = (ShopListActivity)target;
    substitute.categoryId = substitute.getIntent().getLongExtra("categoryId", substitute.categoryId);
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}

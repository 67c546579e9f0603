/*
 * Copies the "title" and "material_id" intent extras into a ShopCommodityListActivity when ARouter
 * injects it. A missing title becomes null. A missing material_id keeps the field's current value,
 * which is 0 before any injection.
 */
package cn.net.vellazo.world.module.shop.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopCommodityListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopCommodityListActivity substitute = (ShopCommodityListActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.material_id = substitute.getIntent().getIntExtra("material_id", substitute.material_id);
  }
}

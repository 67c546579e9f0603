/*
 * Copies the launching Intent's order id and order type extras into the order detail activity's
 * fields during ARouter injection.
 */
package cn.net.vellazo.world.module.shop.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopTaoBaoKeOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    cn.net.vellazo.world.module.shop.activity.ShopTaoBaoKeOrderDetailActivity substitute = (cn.net.vellazo.world.module.shop.activity.ShopTaoBaoKeOrderDetailActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    // Without a type extra the field keeps its current value, 0 unless set earlier.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}

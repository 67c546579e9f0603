/*
 * Fills ProductCircleActivity's product_id from the launching Intent's "product_id" int extra,
 * keeping the field's current value when the extra is missing; the activity runs this through
 * ARouter's inject before reading the field.
 */
package cn.net.vellazo.world.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductCircleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductCircleActivity substitute = (ProductCircleActivity)target;
    substitute.product_id = substitute.getIntent().getIntExtra("product_id", substitute.product_id);
  }
}

/*
 * Copies the extras of the Intent that launched the share activity into its shop bean, image URL
 * and width fields when ARouter injection runs on it.
 */
package cn.net.vellazo.world.module.shop.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopShareImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    cn.net.vellazo.world.module.shop.activity.ShopShareImageActivity substitute = (cn.net.vellazo.world.module.shop.activity.ShopShareImageActivity)target;
    substitute.shopBean = substitute.getIntent().getParcelableExtra("shopBean");
    substitute.imageUrl = substitute.getIntent().getStringExtra("imageUrl");
    // The field's current value is the default, so the width stays unchanged when the Intent has
    // no width extra.
    substitute.width = substitute.getIntent().getIntExtra("width", substitute.width);
  }
}

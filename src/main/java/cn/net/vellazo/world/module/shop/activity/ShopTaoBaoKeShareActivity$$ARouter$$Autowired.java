/*
 * Copies the launching Intent's extras into the activity: the parcelable under "shopBean" and the
 * string under "tkl" become its package-private fields. ARouter runs inject when the activity
 * calls ARouter.getInstance().inject(this), so both fields stay unset until that call.
 */
package cn.net.vellazo.world.module.shop.activity;

import cn.net.vellazo.world.bean.ShopBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopTaoBaoKeShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopTaoBaoKeShareActivity substitute = (ShopTaoBaoKeShareActivity)target;
    substitute.shopBean = (ShopBean)substitute.getIntent().getParcelableExtra("shopBean");
    substitute.tkl = substitute.getIntent().getStringExtra("tkl");
  }
}

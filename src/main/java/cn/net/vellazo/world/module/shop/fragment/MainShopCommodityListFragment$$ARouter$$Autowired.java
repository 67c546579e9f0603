/*
 * Fills the fragment's material_id from its argument Bundle when ARouter injection runs.
 * MainShopCommodityListFragment triggers this in initViews, and newInstance writes the same key
 * beforehand.
 */
package cn.net.vellazo.world.module.shop.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainShopCommodityListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainShopCommodityListFragment substitute = (MainShopCommodityListFragment)target;
    // getArguments must be non-null here: a fragment created without newInstance or setArguments
    // would throw a NullPointerException on this line.
    substitute.material_id = substitute.getArguments().getString("material_id");
  }
}

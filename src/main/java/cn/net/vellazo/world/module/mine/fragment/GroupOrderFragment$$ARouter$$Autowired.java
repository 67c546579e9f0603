/*
 * When ARouter injects a GroupOrderFragment, copies the int "status" from its arguments into its
 * status field. The arguments bundle must be set, and a missing key gives 0.
 */
package cn.net.vellazo.world.module.mine.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupOrderFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupOrderFragment substitute = (GroupOrderFragment)target;
    substitute.status = substitute.getArguments().getInt("status");
  }
}

/*
 * Copies route arguments into a GameAllActivity. When ARouter injects the activity, inject reads
 * the Parcelable extra stored under the key "data" into the activity's package-private data field.
 */
package cn.net.vellazo.world.module.game.activity;

import cn.net.vellazo.world.module.game.bean.GameDetailBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GameAllActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GameAllActivity substitute = (GameAllActivity)target;
    // The key must match the extra name used when routing to this screen. If the extra is absent,
    // data stays null, and GameAllActivity checks for that.
    substitute.data = (GameDetailBean) substitute.getIntent().getParcelableExtra("data");
  }
}

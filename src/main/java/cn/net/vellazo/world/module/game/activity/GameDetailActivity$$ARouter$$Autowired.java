/*
 * Copies the gameId and position int extras from the launching intent into a GameDetailActivity;
 * when an extra is missing, the field keeps its current value as the default.
 */
package cn.net.vellazo.world.module.game.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GameDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GameDetailActivity substitute = (GameDetailActivity)target;
    substitute.gameId = substitute.getIntent().getIntExtra("gameId", substitute.gameId);
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}

/*
 * Fills GameTagActivity's routed fields from its launch Intent: tagId from the "tagId" extra and
 * position from the "position" extra.
 */
package cn.net.vellazo.world.module.gameTag.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GameTagActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GameTagActivity substitute = (GameTagActivity)target;
    substitute.tagId = substitute.getIntent().getStringExtra("tagId");
    // If the extra is missing, position keeps its current value (0 by default).
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}

/*
 * Copies launch extras from the GroupActivity's intent into its @Autowired fields when
 * ARouter.inject runs, matching each extra by its key name.
 */
package cn.net.vellazo.world.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupActivity substitute = (GroupActivity)target;
    // Number and boolean extras fall back to the field's current value when the key is absent, so
    // a missing groupId leaves 0 and the activity opens in create mode.
    substitute.groupId = substitute.getIntent().getLongExtra("groupId", substitute.groupId);
    substitute.circleId = substitute.getIntent().getLongExtra("circleId", substitute.circleId);
    substitute.userMax = substitute.getIntent().getIntExtra("userMax", substitute.userMax);
    substitute.isOnlyEditCover = substitute.getIntent().getBooleanExtra("isOnlyEditCover", substitute.isOnlyEditCover);
    // String extras have no fallback: a missing groupName or groupUrl becomes null.
    substitute.groupName = substitute.getIntent().getStringExtra("groupName");
    substitute.groupUrl = substitute.getIntent().getStringExtra("groupUrl");
    substitute.userNumber = substitute.getIntent().getIntExtra("userNumber", substitute.userNumber);
  }
}

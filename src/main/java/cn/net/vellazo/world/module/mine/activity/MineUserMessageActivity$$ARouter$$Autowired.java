/*
 * Copies the launching Intent's extras into the matching fields of a MineUserMessageActivity when
 * ARouter injects it, so the screen can read the profile values as plain fields.
 */
package cn.net.vellazo.world.module.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MineUserMessageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineUserMessageActivity substitute = (MineUserMessageActivity)target;
    // Numeric extras fall back to the field's current value, so a missing sex or reTime keeps its
    // default of 0, while a missing string extra leaves its field null.
    substitute.sex = substitute.getIntent().getIntExtra("sex", substitute.sex);
    substitute.birthDay = substitute.getIntent().getStringExtra("birthDay");
    substitute.sign = substitute.getIntent().getStringExtra("sign");
    substitute.headPortrait = substitute.getIntent().getStringExtra("headPortrait");
    substitute.gfID = substitute.getIntent().getStringExtra("gfID");
    substitute.reTime = substitute.getIntent().getLongExtra("reTime", substitute.reTime);
    substitute.location = substitute.getIntent().getStringExtra("location");
    substitute.userName = substitute.getIntent().getStringExtra("userName");
  }
}

/*
 * Copies four string extras from the launching intent into a ReceiptActivity's fields when ARouter
 * injects it. Any extra missing from the intent leaves its field null, as getStringExtra returns
 * null for absent keys.
 */
package cn.net.vellazo.world.module.message.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReceiptActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires target to be a ReceiptActivity; any other object throws ClassCastException
    // before a field is set.
    ReceiptActivity substitute = (ReceiptActivity)target;
    substitute.receipter = substitute.getIntent().getStringExtra("receipter");
    substitute.phoneNum = substitute.getIntent().getStringExtra("phoneNum");
    substitute.detailAddress = substitute.getIntent().getStringExtra("detailAddress");
    substitute.remark = substitute.getIntent().getStringExtra("remark");
  }
}

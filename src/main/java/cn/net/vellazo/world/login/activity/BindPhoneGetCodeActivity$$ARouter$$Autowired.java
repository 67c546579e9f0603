/*
 * Fills BindPhoneGetCodeActivity's injected fields from the extras of the intent that launched it,
 * under the keys mobile, recommend_id, flag and codebean. It needs the intent to exist, and an
 * absent extra leaves its field null.
 */
package cn.net.vellazo.world.login.activity;

import cn.net.vellazo.world.bean.BindPhoneGetCodeBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindPhoneGetCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindPhoneGetCodeActivity substitute = (BindPhoneGetCodeActivity)target;
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
    substitute.recommend_id = substitute.getIntent().getStringExtra("recommend_id");
    substitute.flag = substitute.getIntent().getStringExtra("flag");
    substitute.codebean = (BindPhoneGetCodeBean) substitute.getIntent().getParcelableExtra("codebean");
  }
}

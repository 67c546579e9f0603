/*
 * Copies the "id" and "data" extras from the launching Intent into the activity's fields when
 * ARouter injection runs on it. The cast assumes the target is always that activity, and the
 * Intent must already be set, so the activity calls inject from initViews.
 */
package cn.net.vellazo.world.module.newcircle.activity;

import cn.net.vellazo.world.module.newcircle.bean.HbRecordBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UnionHbRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UnionHbRecordActivity substitute = (UnionHbRecordActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.data = (HbRecordBean) substitute.getIntent().getParcelableExtra("data");
  }
}

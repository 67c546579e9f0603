/*
 * Copies the intent's "path" string and "isShowRecord" boolean into MediaPlayActivity when ARouter
 * injects it; path becomes null without its extra, while isShowRecord keeps its current value.
 */
package cn.net.vellazo.world.module.post.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MediaPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MediaPlayActivity substitute = (MediaPlayActivity)target;
    substitute.path = substitute.getIntent().getStringExtra("path");
    substitute.isShowRecord = substitute.getIntent().getBooleanExtra("isShowRecord", substitute.isShowRecord);
  }
}

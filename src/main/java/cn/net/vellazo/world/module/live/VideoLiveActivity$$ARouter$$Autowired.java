/*
 * Injects the activity's liveId from the launching Intent's "liveId" int extra. It passes the
 * field's current value as the default, so when the extra is missing, liveId keeps whatever it
 * held before.
 */
package cn.net.vellazo.world.module.live;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoLiveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up again on every inject call. The only field injected here is an int, read without
    // it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoLiveActivity substitute = (VideoLiveActivity)target;
    substitute.liveId = substitute.getIntent().getIntExtra("liveId", substitute.liveId);
  }
}

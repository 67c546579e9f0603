/*
 * Copies two routing extras into a PictureActivity when ARouter injects it: the int "currentSize",
 * which keeps the field's current value if the extra is absent, and the parcelable "postInfo",
 * which becomes null if absent.
 */
package cn.net.vellazo.world.module.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PictureActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PictureActivity substitute = (PictureActivity) target;
    substitute.currentSize = substitute.getIntent().getIntExtra("currentSize", substitute.currentSize);
    substitute.postInfo = substitute.getIntent().getParcelableExtra("postInfo");
  }
}

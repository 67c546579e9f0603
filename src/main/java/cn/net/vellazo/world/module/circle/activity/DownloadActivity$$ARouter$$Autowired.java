/*
 * Copies the launch intent's extras into a DownloadActivity. fileUrl and fileName are read as
 * strings and are null when absent. fileSize is read as a long and keeps the field's current value
 * when its extra is missing.
 */
package cn.net.vellazo.world.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DownloadActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DownloadActivity substitute = (DownloadActivity)target;
    substitute.fileUrl = substitute.getIntent().getStringExtra("fileUrl");
    substitute.fileName = substitute.getIntent().getStringExtra("fileName");
    substitute.fileSize = substitute.getIntent().getLongExtra("fileSize", substitute.fileSize);
  }
}

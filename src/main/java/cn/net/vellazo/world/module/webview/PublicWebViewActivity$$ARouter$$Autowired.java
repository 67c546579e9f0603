/*
 * Copies the launch extras from the activity's intent into its fields when ARouter injection runs.
 * The fields are the title, url, reload and title-bar flags, and the parcelable wallet data.
 */
package cn.net.vellazo.world.module.webview;

import cn.net.vellazo.world.bean.WalletsBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublicWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublicWebViewActivity substitute = (PublicWebViewActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.url = substitute.getIntent().getStringExtra("url");
    // The boolean and int reads pass the field's current value as the default, so a missing extra
    // keeps the activity's initial value. The string and parcelable reads give null instead.
    substitute.needReload = substitute.getIntent().getBooleanExtra("needReload", substitute.needReload);
    substitute.goneTitleBar = substitute.getIntent().getIntExtra("goneTitleBar", substitute.goneTitleBar);
    substitute.walletsBean = substitute.getIntent().getParcelableExtra("walletsBean");
  }
}

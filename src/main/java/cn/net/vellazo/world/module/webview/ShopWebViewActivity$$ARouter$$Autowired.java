/*
 * Generated ARouter injector that copies the launch Intent's title, url, taobaokeAuth and shopBean
 * extras into a ShopWebViewActivity; ShopWebViewActivity.initViews triggers it through
 * ARouter.inject before reading those fields.
 */
package cn.net.vellazo.world.module.webview;

import cn.net.vellazo.world.bean.ShopBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopWebViewActivity substitute = (ShopWebViewActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.url = substitute.getIntent().getStringExtra("url");
    // A missing extra leaves taobaokeAuth at its current value, which is false for a new activity.
    substitute.taobaokeAuth = substitute.getIntent().getBooleanExtra("taobaokeAuth", substitute.taobaokeAuth);
    substitute.shopBean = (ShopBean) substitute.getIntent().getParcelableExtra("shopBean");
  }
}

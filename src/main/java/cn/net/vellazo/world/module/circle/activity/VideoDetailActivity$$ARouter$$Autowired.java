/*
 * Copies the route's extras into VideoDetailActivity's fields when ARouter.inject runs from its
 * initViews; the cast assumes the target is that activity.
 */
package cn.net.vellazo.world.module.circle.activity;

import cn.net.vellazo.world.bean.PostBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoDetailActivity substitute = (VideoDetailActivity)target;
    // A missing tid extra keeps the field's current value, while a missing tag or post extra
    // leaves that field null.
    substitute.tid = substitute.getIntent().getIntExtra("tid", substitute.tid);
    substitute.tag = substitute.getIntent().getStringExtra("tag");
    substitute.imageOrVideoBean = (PostBean) substitute.getIntent().getParcelableExtra("imageOrVideoBean");
  }
}

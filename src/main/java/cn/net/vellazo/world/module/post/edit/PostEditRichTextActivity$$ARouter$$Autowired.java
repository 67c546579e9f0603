/*
 * Copies the launching Intent's extras onto the matching fields of a PostEditRichTextActivity when
 * ARouter injection runs. Each field reads the extra stored under its own name, and a missing
 * extra sets that field to null.
 */
package cn.net.vellazo.world.module.post.edit;

import cn.net.vellazo.world.bean.PostEditBean;
import cn.net.vellazo.world.bean.TopicTagBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class PostEditRichTextActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PostEditRichTextActivity substitute = (PostEditRichTextActivity)target;
    substitute.postEditBean = (PostEditBean) substitute.getIntent().getParcelableExtra("postEditBean");
    substitute.code = substitute.getIntent().getStringExtra("code");
    substitute.createTime = substitute.getIntent().getStringExtra("createTime");
    substitute.circle_id = substitute.getIntent().getStringExtra("circle_id");
    // Read as a Serializable and cast to ArrayList, so the sender must put an ArrayList. The
    // Integer element type is not checked at this point.
    substitute.category_ids = (ArrayList<Integer>) substitute.getIntent().getSerializableExtra("category_ids");
    substitute.topicTagBean = (TopicTagBean) substitute.getIntent().getParcelableExtra("topicTagBean");
  }
}

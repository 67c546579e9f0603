/*
 * Copies the launching Intent's extras into the same-named fields of a PostEditActivity, which
 * calls this through ARouter.getInstance().inject(this) at the start of initViews. Each field is
 * filled before that method reads it, and an extra that is absent leaves its field null.
 */
package cn.net.vellazo.world.module.post.edit;

import cn.net.vellazo.world.bean.PostEditBean;
import cn.net.vellazo.world.bean.TopicTagBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class PostEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes the target is a PostEditActivity; the router passes the activity that asked
    // for injection.
    PostEditActivity substitute = (PostEditActivity)target;
    substitute.pathUri = (ArrayList) substitute.getIntent().getSerializableExtra("pathUri");
    substitute.postEditBean = (PostEditBean) substitute.getIntent().getParcelableExtra("postEditBean");
    substitute.code = substitute.getIntent().getStringExtra("code");
    substitute.createTime = substitute.getIntent().getStringExtra("createTime");
    substitute.circle_id = substitute.getIntent().getStringExtra("circle_id");
    // The extra must be a Serializable list of Integers; the cast is unchecked, so a list holding
    // other types fails only when its elements are read.
    substitute.category_ids = (ArrayList<Integer>) substitute.getIntent().getSerializableExtra("category_ids");
    substitute.topicTagBean = (TopicTagBean) substitute.getIntent().getParcelableExtra("topicTagBean");
  }
}

/*
 * Copies the launching Intent's extras into a PostLongEditActivity when ARouter injects it: two
 * parcelables, two strings and a serializable integer list, each read under a key equal to the
 * field's name.
 */
package cn.net.vellazo.world.module.post.edit;

import cn.net.vellazo.world.bean.PostEditBean;
import cn.net.vellazo.world.bean.TopicTagBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class PostLongEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a PostLongEditActivity; any other object makes this cast throw
    // ClassCastException.
    PostLongEditActivity substitute = (PostLongEditActivity)target;
    substitute.postEditBean = (PostEditBean) substitute.getIntent().getParcelableExtra("postEditBean");
    substitute.code = substitute.getIntent().getStringExtra("code");
    substitute.circle_id = substitute.getIntent().getStringExtra("circle_id");
    // An extra missing from the Intent leaves its field null, and this cast is unchecked, so the
    // list's element types are not verified here.
    substitute.category_ids = (ArrayList<Integer>) substitute.getIntent().getSerializableExtra("category_ids");
    substitute.topicTagBean = (TopicTagBean) substitute.getIntent().getParcelableExtra("topicTagBean");
  }
}

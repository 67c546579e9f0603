/*
 * Fills PublishActivity's @Autowired fields from the launching Intent's extras, reading each field
 * from the extra with the same key. It runs when the activity calls
 * ARouter.getInstance().inject(this), so those fields hold launch data only after that call. Any
 * extra that is absent leaves its field null.
 */
package cn.net.vellazo.world.module.publish;

import cn.net.vellazo.world.bean.PostEditBean;
import cn.net.vellazo.world.bean.TopicTagBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class PublishActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a PublishActivity, otherwise this cast throws ClassCastException.
        PublishActivity substitute = (PublishActivity)target;
        substitute.pathUri = (ArrayList<String>)substitute.getIntent().getSerializableExtra("pathUri");
        substitute.linkUrl = substitute.getIntent().getStringExtra("linkUrl");
        substitute.postEditBean = (PostEditBean)substitute.getIntent().getParcelableExtra("postEditBean");
        substitute.code = substitute.getIntent().getStringExtra("code");
        substitute.createTime = substitute.getIntent().getStringExtra("createTime");
        substitute.circle_id = substitute.getIntent().getStringExtra("circle_id");
        substitute.category_ids = (ArrayList<Integer>)substitute.getIntent().getSerializableExtra("category_ids");
        substitute.topicTagBean = (TopicTagBean)substitute.getIntent().getParcelableExtra("topicTagBean");
        substitute.sourceFrom = substitute.getIntent().getStringExtra("sourceFrom");
    }
}

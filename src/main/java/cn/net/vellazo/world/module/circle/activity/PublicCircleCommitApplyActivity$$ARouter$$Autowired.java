/*
 * Copies the type, applyId and circleId intent extras into the commit-apply activity's fields.
 * When an extra is absent, the field keeps its current value, so an int left at its default stays
 * 0.
 */
package cn.net.vellazo.world.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublicCircleCommitApplyActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast assumes inject is given a PublicCircleCommitApplyActivity; any other object
        // throws ClassCastException.
        PublicCircleCommitApplyActivity publicCircleCommitApplyActivity = (PublicCircleCommitApplyActivity) obj;
        publicCircleCommitApplyActivity.type = publicCircleCommitApplyActivity.getIntent().getIntExtra("type", publicCircleCommitApplyActivity.type);
        publicCircleCommitApplyActivity.applyId = publicCircleCommitApplyActivity.getIntent().getIntExtra("applyId", publicCircleCommitApplyActivity.applyId);
        publicCircleCommitApplyActivity.circleId = publicCircleCommitApplyActivity.getIntent().getIntExtra("circleId", publicCircleCommitApplyActivity.circleId);
    }
}

/*
 * When ARouter injects into PublicCircleApplyStatusActivity, this copies three intent extras into
 * its fields. status becomes null when its string extra is absent, while feedbackId and circleId
 * keep their current values when their int extras are missing.
 */
package cn.net.vellazo.world.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublicCircleApplyStatusActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PublicCircleApplyStatusActivity substitute = (PublicCircleApplyStatusActivity)target;
        substitute.status = substitute.getIntent().getStringExtra("status");
        substitute.feedbackId = substitute.getIntent().getIntExtra("feedbackId", substitute.feedbackId);
        substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);

    }
}

/*
 * Fills NoticeDetailActivity's circleId and circleName from the extras of the Intent that launched
 * it when ARouter injection runs.
 */
package cn.net.vellazo.world.module.message.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NoticeDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        NoticeDetailActivity substitute = (NoticeDetailActivity)target;
        // If the extra is missing, circleId keeps its current value, and circleName becomes null
        // because getStringExtra returns null for an absent key.
        substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
        substitute.circleName = substitute.getIntent().getStringExtra("circleName");
    }
}

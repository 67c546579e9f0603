/*
 * When ARouter injects into PublicCircleApplyActivity, this copies the "circleId" int extra from
 * its launching intent into circleId, and keeps the field's current value when that extra is
 * absent.
 */
package cn.net.vellazo.world.module.circle.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublicCircleApplyActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PublicCircleApplyActivity substitute = (PublicCircleApplyActivity)target;
        substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);

    }
}

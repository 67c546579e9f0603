/*
 * Copies the "tabPosition" intent extra into a MineIssueActivity when ARouter injects it, so the
 * activity can open on a chosen tab.
 */
package cn.net.vellazo.world.module.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MineIssueActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The serialization service is looked up on every injection, before the target is touched.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MineIssueActivity substitute = (MineIssueActivity)target;
        // If the intent lacks the extra, the field's current value is passed back as the default,
        // so it stays 0 unless set earlier.
        substitute.tabPosition = substitute.getIntent().getIntExtra("tabPosition", substitute.tabPosition);        
    }
}

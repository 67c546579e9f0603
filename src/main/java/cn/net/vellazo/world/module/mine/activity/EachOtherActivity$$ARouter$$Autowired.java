/*
 * Reads the "eachOtherNum" int extra from the launching intent into EachOtherActivity, falling
 * back to the field's current value when the extra is absent, and looks up ARouter's
 * SerializationService before the copy.
 */
package cn.net.vellazo.world.module.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EachOtherActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        EachOtherActivity substitute = (EachOtherActivity)target;
        substitute.eachOtherNum = substitute.getIntent().getIntExtra("eachOtherNum", substitute.eachOtherNum);
    }
}

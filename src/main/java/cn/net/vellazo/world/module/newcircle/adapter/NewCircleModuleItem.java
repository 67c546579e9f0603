/*
 * Wraps one module bean together with an int type, which the multi-item adapter uses to pick the
 * row layout and the child adapter. The four constants 0 to 3 have the same values as the module
 * type strings "0" to "3" that the child adapter tests. The type can be set at construction or
 * later through the setter, and getItemType returns it unchanged.
 */
package cn.net.vellazo.world.module.newcircle.adapter;

import cn.net.vellazo.world.bean.NewCircleModuleBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NewCircleModuleItem implements MultiItemEntity {
    public static final int TYPE_POST = 0;
    public static final int TYPE_TOPIC = 1;
    public static final int TYPE_CIRCLE = 2;
    public static final int TYPE_MEDIA = 3;

    private int itemType;

    private NewCircleModuleBean moduleBean;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public NewCircleModuleBean getModuleBean() {
        return moduleBean;
    }

    public void setModuleBean(NewCircleModuleBean moduleBean) {
        this.moduleBean = moduleBean;
    }

    public NewCircleModuleItem(int itemType, NewCircleModuleBean moduleBean) {
        this.itemType = itemType;
        this.moduleBean = moduleBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

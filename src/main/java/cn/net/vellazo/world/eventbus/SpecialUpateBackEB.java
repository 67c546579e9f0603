/*
 * Wraps one CircleManagerBean with a getter and setter.
 */
package cn.net.vellazo.world.eventbus;

import cn.net.vellazo.world.bean.CircleManagerBean;

/**
 * 更换专属会员的返回bean
 */
public class SpecialUpateBackEB {

    private CircleManagerBean bean;

    /**
     * Being private, this no-argument constructor means other classes can only create an instance
     * by passing a bean, though null is still accepted.
     */
    private SpecialUpateBackEB() {
    }

    public SpecialUpateBackEB(CircleManagerBean bean) {
        this.bean = bean;
    }

    public CircleManagerBean getBean() {
        return bean;
    }

    public void setBean(CircleManagerBean bean) {
        this.bean = bean;
    }
}

package cn.net.vellazo.world.module.circle.mvp;

/**
 * 我的  全部 界面
 */
public interface MyContextAllFmContracts {

}

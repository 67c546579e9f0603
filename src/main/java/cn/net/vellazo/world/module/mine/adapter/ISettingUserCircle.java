/*
 * Two callbacks with the same position, fid and name parameters, split by the follow choice.
 */
package cn.net.vellazo.world.module.mine.adapter;

public interface ISettingUserCircle {
    /**
     * 重新关注
     */
    void setCircleStatusTrueListener(int position,int fid,String name);

    /**
     * 不再关注
     */
    void setCircleStatusFalseListener(int position,int fid,String name);
}

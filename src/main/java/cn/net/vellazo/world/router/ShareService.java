package cn.net.vellazo.world.router;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 分享弹窗服务
 */
public interface ShareService extends IProvider {
    <T> void showShareDialog(T gfanShareBean);
}

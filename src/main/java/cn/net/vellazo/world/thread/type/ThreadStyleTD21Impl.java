package cn.net.vellazo.world.thread.type;

import cn.net.vellazo.world.thread.style.ThreadStyleLiveImpl;

/**
 * 帖子列表里的直播（view_mode TD21），与 ThreadStyleLiveImpl 同一样式
 */
public class ThreadStyleTD21Impl extends ThreadStyleLiveImpl {
}

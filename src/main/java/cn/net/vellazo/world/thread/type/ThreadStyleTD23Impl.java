package cn.net.vellazo.world.thread.type;

import cn.net.vellazo.world.thread.style.ThreadStyleBigVideoImpl;

/**
 * 帖子列表里的大视频（view_mode TD23），与 ThreadStyleBigVideoImpl 同一样式
 */
public class ThreadStyleTD23Impl extends ThreadStyleBigVideoImpl {
}

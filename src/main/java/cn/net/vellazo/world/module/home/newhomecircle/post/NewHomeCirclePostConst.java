/*
 * Integer view-type codes for posts in the home circle feed, one per layout such as title row,
 * headline, video, picture set, single or triple image, link, banner and two ad styles. All twelve
 * values differ, and -1 marks the title entry.
 */
package cn.net.vellazo.world.module.home.newhomecircle.post;

public class NewHomeCirclePostConst {

    //帖子标题
    public static final int TYPE_POST_TITLE = -1;
    //头条帖子
    public static final int TYPE_POST_GENERAL = 6;
    //视频帖子
    public static final int TYPE_POST_VIDEO = 5;
    //图集
    public static final int TYPE_POST_NINE = 4;
    //一张图和三张图
    public static final int TYPE_POST_SINGLE_PIC = 12;
    //圈子精选
    public static final int TYPE_POST_ARTICLE = 7;
    //精选帖子
    public static final int TYPE_POST_RADIO = 8;
    //视频链接
    public static final int TYPE_POST_LINK_VIDEO = 9;
    //链接
    public static final int TYPE_POST_LINK = 10;
    //banner样式
    public static final int TYPE_POST_BANNER = 11;
    //广告标签样式
    public static final int TYPE_AD = 13;
    //广告标签样式无小图标
    public static final int TYPE_AD_NO_SMALL_ICON = 14;
}

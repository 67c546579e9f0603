/*
 * Where publishing started, each constant carrying a tab key and a label. value matches constant
 * names, not tabs, so "game" matches and "gameDetail" does not; null or unknown input returns
 * main.
 */
package cn.net.vellazo.world.module.publish;

public enum  PublishSource {
    main ("main", "首页"),
    topic ("topic", "话题页面"),
    game ("gameDetail", "游戏详情页面"),
    circle ("circle", "圈子");


    private String tab, desc;

    private PublishSource(String tab, String desc) {
        this.tab = tab;
        this.desc = desc;
    }

    public String getTab() {
        return tab;
    }

    public String getDesc() {
        return desc;
    }

    public static PublishSource value(String source){
        PublishSource[] sources = PublishSource.values();
        for (PublishSource temp : sources){
            if (temp.toString().equals(source)){
               return temp;
            }
        }
        return PublishSource.main;
    }
}

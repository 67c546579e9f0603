package cn.net.vellazo.world.bean;

/**
 * A record of a claimed game gift. Every field is a public String, including time and status
 * codes, so the numeric codes listed beside them arrive as text and must be parsed or compared as
 * strings.
 */
public class AwardGameBagBean {
    public String create_time; //领取时间（时间戳）
    public String create_time_str; //领取时间
    public String game_icon; //礼包游戏图标
    public String game_id; //游戏id
    public String game_name; //游戏名称
    public String gift_id; //礼包id
    public String gift_name; //礼包名称
    public String id; //游戏礼包id
    public String novice; //是否新手 1新手；2非新手；3付费
    public String server_id; //区服id
    public String server_name; //区服名称
    public String status; //审核状态 0待审核；1审核通过；-1审核拒绝；-2过期
    public String uid;
    public String user_account; //领取用户账号（手机号）
    public String user_id; //领取用户id
    public String user_nickname; //领取用户昵称
}

/*
 * Serializable init result that BaseCreateAGuildFragment.onSuccessInit stores into
 * CreateAGuildBean.data.
 */
package cn.net.vellazo.world.module.createAGuild.bean;

import java.io.Serializable;

public class AGuildInitBean  implements Serializable {

    public String          gc;

    public String          desc;

    public int             bind_games_limit;

    public String          original_gc;
}

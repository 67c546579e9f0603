/*
 * Wraps a single PostBean, which only getThreadDetailDto exposes.
 */
package cn.net.vellazo.world.bean;

public class NewHomeRecommondBean {
    private PostBean threadDetailDto;

    public PostBean getThreadDetailDto() {
        return threadDetailDto;
    }
}

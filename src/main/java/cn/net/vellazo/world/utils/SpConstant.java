/*
 * Defines one string constant, the name under which a template is saved.
 */
package cn.net.vellazo.world.utils;

public class SpConstant {

    /**
     * 保存的模板
     */
    public static final String HTML_TEMP = "html_temp";  //模板

}

/*
 * Lists six rich-text formats: two heading levels, center, bold, citation and list.
 */
package cn.net.vellazo.world.module.post;

public enum RichFontType {
    H2, H3, Center, Bold, Cite, List
}

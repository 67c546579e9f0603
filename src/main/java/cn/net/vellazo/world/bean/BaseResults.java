/*
 * Generic page wrapper: page counters plus two lists of T items.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class BaseResults<T> {
    public int total;
    public int per_page;
    public int current_page;
    public int last_page;
    public List<T> data;
public List<T> stoneList ;

}

/*
 * Wraps a single tagList value typed as Object, which the sample shows as null, so callers must
 * check and cast it.
 */
package cn.net.vellazo.world.bean;

public class MyPhoneInitDataBean {
    /**
     * {"errcode":0,"errmsg":"","data":{"tagList":null}}
     */

    private Object tagList;

    public Object getTagList() {
        return tagList;
    }

    public void setTagList(Object tagList) {
        this.tagList = tagList;
    }
}

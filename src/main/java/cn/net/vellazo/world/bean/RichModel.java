/*
 * Pairs a source string with a list of SpanModel entries. source is public, so it can be written
 * directly or through setSource.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class RichModel {
    public String source;
    private List<SpanModel> spanList;

    public void setSource(String source) {
        this.source = source;
    }

    public List<SpanModel> getSpanList() {
        return spanList;
    }

    public void setSpanList(List<SpanModel> spanList) {
        this.spanList = spanList;
    }
}

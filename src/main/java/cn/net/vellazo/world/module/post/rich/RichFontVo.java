/*
 * Records one text style applied to a character range of rich text, stored as start and end
 * offsets plus a RichFontType. It is Serializable so it can travel inside RichVo's parcel.
 */
package cn.net.vellazo.world.module.post.rich;

import cn.net.vellazo.world.module.post.RichFontType;

import java.io.Serializable;

public class RichFontVo implements Serializable {
    private int start;
    private int end;
    private RichFontType richFontType;

    public RichFontVo(RichFontType richFontType) {
        this.richFontType = richFontType;
    }

    public RichFontVo(int start, int end, RichFontType richFontType) {
        this.start = start;
        this.end = end;
        this.richFontType = richFontType;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public RichFontType getRichFontType() {
        return richFontType;
    }

    public void setRichFontType(RichFontType richFontType) {
        this.richFontType = richFontType;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof RichFontVo) {
            return this.getRichFontType().equals(((RichFontVo) obj).getRichFontType());
        }
        return super.equals(obj);
    }
}

/*
 * Carries one styled span of editor text: start and end offsets, text, type, code, URL, image URL,
 * a span string and a paragraph style type, plus a list of IntegratedSpan objects. All fields are
 * public and mutable. writeToParcel and the Parcel constructor copy the nine int and string fields
 * in one fixed order.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.net.vellazo.world.widget.Edit.mention.spanimpl.IntegratedSpan;

import java.util.List;

public class SpanModel implements Parcelable {

    /**
     * Not written to or read from a Parcel, so a SpanModel rebuilt through CREATOR has this list
     * null. Only toString reads it here.
     */
    public List<IntegratedSpan> mSpans;

    /**
     * Starts at -1 for an object made with the no-argument constructor. The Parcel constructor
     * replaces it with whatever value was written.
     */
    public int paragraphType = -1; // 分段样式type
    public String spanString; // 前缀/后缀spanString
    public String imgUrl; // 图片URL
    public int start;
    public int end;
    public String text;
    public int type;
    public String code;
    public String url;

    public SpanModel() {

    }

    /**
     * Reads in the same sequence writeToParcel writes: paragraphType, spanString, imgUrl, start,
     * end, text, type, code, url.
     */
    protected SpanModel(Parcel in) {
        this.paragraphType = in.readInt();
        this.spanString = in.readString();
        this.imgUrl = in.readString();
        this.start = in.readInt();
        this.end = in.readInt();
        this.text = in.readString();
        this.type = in.readInt();
        this.code = in.readString();
        this.url = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.paragraphType);
        dest.writeString(this.spanString);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
        dest.writeString(this.text);
        dest.writeInt(this.type);
        dest.writeString(this.code);
        dest.writeString(this.url);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<SpanModel> CREATOR = new Creator<SpanModel>() {
        @Override
        public SpanModel createFromParcel(Parcel source) {
            return new SpanModel(source);
        }

        @Override
        public SpanModel[] newArray(int size) {
            return new SpanModel[size];
        }
    };

    @Override
    public String toString() {
        return "SpanModel{" +
                "mSpans=" + mSpans +
                ", paragraphType=" + paragraphType +
                ", spanString='" + spanString + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", start=" + start +
                ", end=" + end +
                ", text='" + text + '\'' +
                ", type=" + type +
                ", code='" + code + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}

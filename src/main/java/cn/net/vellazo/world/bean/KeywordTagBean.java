/*
 * Wraps one keyword string in a Parcelable so it can be passed between Android components.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class KeywordTagBean implements Parcelable {
    private String keyWord;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public KeywordTagBean(String keyWord) {
        this.keyWord = keyWord;
    }

    public static final Creator<KeywordTagBean> CREATOR = new Creator<KeywordTagBean>() {
        @Override
        public KeywordTagBean createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which reads back the single string
            // written by writeToParcel; a null keyword comes back as null.
            return new KeywordTagBean(in);
        }

        @Override
        public KeywordTagBean[] newArray(int size) {
            return new KeywordTagBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.keyWord);
    }

    protected KeywordTagBean(Parcel in) {
        this.keyWord = in.readString();
    }
}

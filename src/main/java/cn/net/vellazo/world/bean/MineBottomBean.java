/*
 * Describes a named group of function entries, and each entry can be sent through an Android
 * Parcel. FunctionsBean writes its six fields in a fixed order, and its Parcel constructor reads
 * them back in that same order, so the two must always change together. Status and red-mark count
 * have setters, so an entry's state can be updated in place.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MineBottomBean {
    private String name;
    private List<FunctionsBean> functions;

    public String getName() {
        return name;
    }

    public List<FunctionsBean> getFunctions() {
        return functions;
    }

    public static class FunctionsBean implements Parcelable {
        private String name;
        private int status;
        private int id;
        private String icon;
        private String redirectUrl;
        private int redMarkNum;

        /**
         * The public no-argument constructor leaves every field at its default value. It sits
         * beside the Parcel constructor so that instances can also be built without a Parcel.
         */
        public FunctionsBean() {
        }

        /**
         * Reads the strings and ints in the exact sequence that writeToParcel wrote them. Adding,
         * removing or reordering a field on only one side misaligns every later read.
         */
        protected FunctionsBean(Parcel in) {
            name = in.readString();
            status = in.readInt();
            id = in.readInt();
            icon = in.readString();
            redirectUrl = in.readString();
            redMarkNum = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeInt(status);
            dest.writeInt(id);
            dest.writeString(icon);
            dest.writeString(redirectUrl);
            dest.writeInt(redMarkNum);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * Android looks up this static CREATOR field to rebuild FunctionsBean objects and arrays
         * from a Parcel.
         */
        public static final Creator<FunctionsBean> CREATOR = new Creator<FunctionsBean>() {
            @Override
            public FunctionsBean createFromParcel(Parcel in) {
                return new FunctionsBean(in);
            }
            @Override
            public FunctionsBean[] newArray(int size) {
                return new FunctionsBean[size];
            }
        };

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public int getRedMarkNum() {
            return redMarkNum;
        }

        public void setRedMarkNum(int redMarkNum) {
            this.redMarkNum = redMarkNum;
        }
    }
}

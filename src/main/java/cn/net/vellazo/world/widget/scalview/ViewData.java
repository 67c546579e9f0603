/*
 * Parcelable record of one source image's screen position and size, used to start the preview's
 * open animation and to end its close animation. ImageViewer compares targetWidth against 0 to
 * decide whether a record is usable. The four floats are written and read in the same fixed order.
 */
package cn.net.vellazo.world.widget.scalview;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 列表中被点的图片在屏幕上的位置和大小，预览从这里展开、关闭时缩回这里
 */
public class ViewData implements Parcelable {

    private float targetX;
    private float targetY;
    private float targetWidth;
    private float targetHeight;

    public ViewData() {
    }

    /**
     * Reads x, y, width and height in exactly the order writeToParcel writes them; changing either
     * side alone would mix the values up.
     */
    protected ViewData(Parcel in) {
        targetX = in.readFloat();
        targetY = in.readFloat();
        targetWidth = in.readFloat();
        targetHeight = in.readFloat();
    }

    public float getTargetX() {
        return targetX;
    }

    public void setTargetX(float targetX) {
        this.targetX = targetX;
    }

    public float getTargetY() {
        return targetY;
    }

    public void setTargetY(float targetY) {
        this.targetY = targetY;
    }

    public float getTargetWidth() {
        return targetWidth;
    }

    public void setTargetWidth(float targetWidth) {
        this.targetWidth = targetWidth;
    }

    public float getTargetHeight() {
        return targetHeight;
    }

    public void setTargetHeight(float targetHeight) {
        this.targetHeight = targetHeight;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(targetX);
        dest.writeFloat(targetY);
        dest.writeFloat(targetWidth);
        dest.writeFloat(targetHeight);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild ViewData objects, and arrays of them, from a
     * Parcel.
     */
    public static final Creator<ViewData> CREATOR = new Creator<ViewData>() {
        @Override
        public ViewData createFromParcel(Parcel in) {
            return new ViewData(in);
        }

        @Override
        public ViewData[] newArray(int size) {
            return new ViewData[size];
        }
    };
}

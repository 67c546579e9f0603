/*
 * Defines the launch and result contract of the crop screen. activity(uri) returns a builder that
 * gathers guideline and aspect options into a Bundle. start sends that Bundle and the source Uri
 * to the given activity class through a fragment's startActivityForResult. getActivityResult
 * unwraps the Parcelable the crop screen stores under CROP_IMAGE_EXTRA_RESULT. The extra and
 * option keys are package-private and must match the keys the crop screen reads.
 */
package cn.net.vellazo.world.widget.cropperHeader;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

/**
 * 裁剪入口：CropImage.activity(uri)...start(fragment, 裁剪页)，结果以CROP_IMAGE_ACTIVITY_REQUEST_CODE返回，用getActivityResult取
 */
public final class CropImage {

    /**
     * The fragment's onActivityResult should check this code before calling getActivityResult.
     */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS";
    static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";
    static final String OPTION_GUIDELINES = "guidelines";
    static final String OPTION_ASPECT_X = "aspectX";
    static final String OPTION_ASPECT_Y = "aspectY";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    public static ActivityResult getActivityResult(Intent data) {
        // Returns null for a null Intent, which is what a canceled crop delivers, and for an
        // Intent without the result extra.
        return data != null ? (ActivityResult) data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT) : null;
    }

    public static final class ActivityBuilder {
        private final Uri mSource;
        private final Bundle mOptions = new Bundle();

        private ActivityBuilder(Uri source) {
            mSource = source;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            // Stored as the enum's name so the crop screen can rebuild it with valueOf; passing
            // null throws here.
            mOptions.putString(OPTION_GUIDELINES, guidelines.name());
            return this;
        }

        /**
         * Values are stored without checks; CropImageView later raises anything below 1 to 1.
         */
        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            mOptions.putInt(OPTION_ASPECT_X, aspectRatioX);
            mOptions.putInt(OPTION_ASPECT_Y, aspectRatioY);
            return this;
        }

        public void start(Fragment fragment, Class<?> cls) {
            Intent intent = new Intent(fragment.getContext(), cls);
            intent.putExtra(CROP_IMAGE_EXTRA_SOURCE, mSource);
            intent.putExtra(CROP_IMAGE_EXTRA_OPTIONS, mOptions);
            // The result goes to this fragment's onActivityResult with
            // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            fragment.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /** 裁剪结果：裁出的图片文件的Uri */
    public static final class ActivityResult implements Parcelable {
        private final Uri mUri;

        ActivityResult(Uri uri) {
            mUri = uri;
        }

        ActivityResult(Parcel in) {
            // Reads the Uri with its own class loader, matching the single writeParcelable in
            // writeToParcel; the two must stay in step.
            mUri = in.readParcelable(Uri.class.getClassLoader());
        }

        public Uri getUri() {
            return mUri;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(mUri, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * getParcelableExtra needs this CREATOR to rebuild the result on the receiving side.
         */
        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult(in);
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}

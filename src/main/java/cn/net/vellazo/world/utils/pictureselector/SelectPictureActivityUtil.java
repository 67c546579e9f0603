/*
 * Shows a popup offering camera or album, checks permissions through the hosting GfanBaseActivity,
 * and starts the chosen picker for a result with request code CAMERA or ALBUM. Each step hands
 * state to a later one. openCamera stores the photo's file name in output, and startCameraCut
 * crops that file. startAlbumCut crops the image URI in a pick result. Both crop paths go through
 * cutForPhoto, which records the crop target in mCutUri, and returnCut then reports that file's
 * path. So openCamera must run before startCameraCut, and a crop must be requested before
 * returnCut.
 */
package cn.net.vellazo.world.utils.pictureselector;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.module.mine.dialog.SelectPicPopupWindow;

import java.io.File;
import java.io.IOException;

public class SelectPictureActivityUtil {
    private SelectPicPopupWindow menuWindow;
    private Activity activity;
    /**
     * Request codes passed to startActivityForResult (32, 33, 34), the same values the fragment
     * variant uses.
     */
    public static final int CAMERA = 32;
    public static final int ALBUM = 33;
    public static final int CROP = 34;

    /**
     * Bare file name inside the external cache dir. openCamera sets it and startCameraCut rebuilds
     * the path from it, so it stays empty until a photo is requested.
     */
    private String output = "";
    private View.OnClickListener menuItemClickListener;
    /**
     * Crop destination file, replaced with a new timestamped file on every cutForPhoto call.
     */
    private File cutfile;

    /**
     * Taking a photo needs camera plus storage access; picking from the album needs only the two
     * storage permissions.
     */
    private String[] cameraAndStorage = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /**
     * anchorViewId is the id of a view in the activity's layout that the popup is anchored to; the
     * popup is shown right away, so the layout must already be set.
     */
    public SelectPictureActivityUtil(GfanBaseActivity activity, int anchorViewId) {
        this.activity = activity;
        menuItemClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                // The popup closes before any branch runs, including clicks on ids not handled
                // below.
                menuWindow.dismiss();
                switch (v.getId()) {
                    case R.id.btn_take_photo:

                        if(activity.checkPermissions(cameraAndStorage)){
                            openCamera();
                        }else{
                            // When permissions are missing it only asks for them; the camera is
                            // not opened from here afterwards.
                            activity.requestPermission(cameraAndStorage,"请允许打开相机和存储权限");
                        }


                        break;
                    case R.id.btn_pick_photo:


                        if(activity.checkPermissions(storage)){
                            openAlbum();
                        }else{
                            activity.requestPermission(storage,"请允许打开存储权限");
                        }


                        break;
                    default:
                        break;
                }
            }

        };
        //显示窗口
        menuWindow = new SelectPicPopupWindow(activity, menuItemClickListener);
        menuWindow.showAtLocation((View) activity.findViewById(anchorViewId),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 360, 0);
    }

    public void openCamera() {
        try {

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.setAction("android.media.action.IMAGE_CAPTURE");
            // The millisecond prefix gives each capture a new name, e.g. 12345output.png, so an
            // earlier photo is not overwritten.
            output = System.currentTimeMillis() + "output.png";
            Uri fileUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(activity.getExternalCacheDir(), output));
            } else {
                fileUri = Uri.fromFile(new File(activity.getExternalCacheDir(), output));
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            activity.startActivityForResult(intent, CAMERA);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openAlbum() {
        // The pick result's data is the chosen image's URI, which startAlbumCut passes on to the
        // crop.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, ALBUM);
    }

    /**
     * Builds a crop request for uri that writes into a new empty file in the external storage
     * root. It keeps that file's URI in mCutUri so returnCut can report it later.
     */
    private Intent cutForPhoto(Uri uri) {
        try {
            // 直接裁剪
            Intent intent = new Intent("com.android.camera.action.CROP");

            cutfile = new File(Environment.getExternalStorageDirectory().getPath(),
                    System.currentTimeMillis() + "cutcamera.png");
            // Deleting and then recreating leaves an empty file for the cropper to write into.
            if (cutfile.exists()) {
                cutfile.delete();
            }
            cutfile.createNewFile();
            Uri tempUri = Uri.fromFile(cutfile);
            mCutUri = tempUri;
            // crop为true是设置在开启的intent中设置显示的view可以剪裁
            intent.putExtra("crop", true);
            // These extras ask for a 181:180 ratio and a 181×180 pixel result.
            int aspect = 180;
            // aspectX,aspectY 是宽高的比例
            intent.putExtra("aspectX", aspect + 1);
            intent.putExtra("aspectY", aspect);

            // outputX outputY 是裁剪图片宽高
            intent.putExtra("outputX", aspect + 1);
            intent.putExtra("outputY", aspect);
            // The grants let the cropping app read a FileProvider content URI from the camera path
            // and write the output.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra("scale", true);
            // The cropped image is requested at tempUri through EXTRA_OUTPUT rather than as a
            // bitmap inside the result Intent.
            intent.putExtra("return-data", false);
            // A null uri leaves the crop Intent without input data.
            if (uri != null) {
                intent.setDataAndType(uri, "image/*");
            }
            if (tempUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            }
            intent.putExtra("noFaceDetection", true);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            return intent;
        } catch (IOException e) {
            e.printStackTrace();
            // A failure to create the output file returns null, and then no crop is started.
            return null;
        }
    }


    //相册选取
    public void startAlbumCut(Activity activity, Intent data) {
        if (data != null) {

            Intent cropIntent = cutForPhoto(data.getData());


            if (cropIntent != null) {
                // The crop is started from the activity passed in, not the field, so CROP is
                // delivered to that activity.
                activity.startActivityForResult(cropIntent, CROP);
            }
        }
    }

    //拍照获取
    public void startCameraCut() {
        // getExternalCacheDir can return null, and then nothing happens.
        File cacheDir = activity.getExternalCacheDir();
        if (cacheDir == null) {
            return;
        }
        // This is the same path openCamera gave the camera app as EXTRA_OUTPUT.
        File cutFile = new File(cacheDir.getPath(), output);

        // If the camera wrote nothing there, for example because capture was cancelled, no crop
        // starts.
        if (cutFile.exists()) {
            Uri uri;

            // Uses the same API 24 split as openCamera, so the cropper gets a content URI on newer
            // devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //版本判断
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cutFile);
            } else {
                //小于7.0就不需要provider
                uri = Uri.fromFile(cutFile);
            }

            Intent cropIntent = cutForPhoto(uri);

            if (cropIntent != null) {
                activity.startActivityForResult(cropIntent, CROP);
            }
        }
    }

    private Uri mCutUri;

    /**
     * Hands over the latest crop target's path synchronously, without checking that the cropper
     * wrote to it.
     */
    public void returnCut(CutCallBack cutCallBack) {
        cutCallBack.bak(mCutUri.getPath());
    }

    public interface CutCallBack {
        void bak(String path);
    }


}

/*
 * Runs the same camera or album, then crop, flow as the activity variant, but permission checks
 * and every startActivityForResult go through a GfanBaseFragment. That way the fragment receives
 * the CAMERA, ALBUM and CROP results. The Activity is used only for the context, the external
 * cache dir, the package name and finding the anchor view. The crop here is square, 180×180. State
 * flows the same way: output links openCamera to startCameraCut, and mCutUri links a crop to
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
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.module.mine.dialog.SelectPicPopupWindow;

import java.io.File;
import java.io.IOException;

public class SelectPictureFragmentUtil {
    private SelectPicPopupWindow menuWindow;
    private Activity activity;
    public static final int CAMERA = 32;
    public static final int ALBUM = 33;
    public static final int CROP = 34;

    /**
     * Receives every result started by this helper, including crops requested by startCameraCut.
     */
    private Fragment fragment;
    private String output = "";
    private String[] cameraAndStorage = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * activity supplies the context, the cache dir and the anchor view anchorViewId; fragment
     * handles permissions and receives the results.
     */
    public SelectPictureFragmentUtil(GfanBaseFragment fragment, int anchorViewId, Activity activity) {
        this.activity = activity;
        this.fragment = fragment;
        // Held only by the popup, since it is a local variable rather than a field.
        View.OnClickListener menuItemClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                menuWindow.dismiss();
                switch (v.getId()) {
                    case R.id.btn_take_photo:
                        // The permission check and request go through the fragment, so its
                        // permission callback gets the answer.
                        if(fragment.checkPermissions(cameraAndStorage)){
                            openCamera();
                        }else{
                            // Missing permissions only trigger a request; the camera is not opened
                            // from this branch.
                            fragment.requestPermission(cameraAndStorage,"请允许打开相机和存储权限");
                        }
                        break;
                    case R.id.btn_pick_photo:
                        if(fragment.checkPermissions(storage)){
                            openAlbum();
                        }else{
                            fragment.requestPermission(storage,"请允许打开存储权限");
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        //显示窗口
        menuWindow = new SelectPicPopupWindow(this.activity, menuItemClickListener);
        menuWindow.showAtLocation((View) activity.findViewById(anchorViewId),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 360, 0);
    }

    public void openCamera() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.setAction("android.media.action.IMAGE_CAPTURE");
            // The timestamp prefix gives each photo a new file name in the cache dir.
            output = System.currentTimeMillis() + "output.png";
            Uri fileUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(activity.getExternalCacheDir(), output));
            } else {
                fileUri = Uri.fromFile(new File(activity.getExternalCacheDir(), output));
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            // Starting from the fragment means the fragment's onActivityResult sees request code
            // CAMERA.
            fragment.startActivityForResult(intent, CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The fragment receives the pick result under ALBUM, and that result's data is what
        // startAlbumCut crops.
        fragment.startActivityForResult(intent, ALBUM);
    }

    /**
     * Builds the crop request for uri. Its output is a fresh file in the external storage root,
     * whose URI is kept in mCutUri for returnCut.
     */
    private Intent cutForPhoto(Uri uri) {
        try {
            // 直接裁剪
            Intent intent = new Intent("com.android.camera.action.CROP");
            // A local variable here, unlike the activity variant; only its URI survives, in
            // mCutUri.
            File cutfile = new File(Environment.getExternalStorageDirectory().getPath(),
                    System.currentTimeMillis() + "cutcamera.png");
            // Delete-then-create guarantees an empty target file exists before the cropper writes.
            if (cutfile.exists()) {
                cutfile.delete();
            }
            cutfile.createNewFile();
            Uri tempUri = Uri.fromFile(cutfile);
            mCutUri = tempUri;
            // crop为true是设置在开启的intent中设置显示的view可以剪裁
            intent.putExtra("crop", true);
            int aspect = 180;
            // aspectX,aspectY 是宽高的比例，这里设置正方形
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // outputX outputY 是裁剪图片宽高
            intent.putExtra("outputX", aspect);
            intent.putExtra("outputY", aspect);
            // These grants let the cropper read a content URI from the camera path and write the
            // output.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra("scale", true);
            // The result image is requested at tempUri rather than as bitmap data in the result
            // Intent.
            intent.putExtra("return-data", false);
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
            // If the output file cannot be created this returns null, and then no crop is started.
            return null;
        }
    }

    //相册选取
    public void startAlbumCut(Fragment fragment, Intent data) {
        if (data != null) {
            Intent cropIntent = cutForPhoto(data.getData());
            if (cropIntent != null) {
                // Uses the fragment argument rather than the field to start the crop, so CROP goes
                // to the fragment passed in.
                fragment.startActivityForResult(cropIntent, CROP);
            }
        }
    }

    private Uri mCutUri;

    //拍照获取
    public void startCameraCut() {
        // With no external cache dir there is no photo to crop, and nothing happens.
        if (activity.getExternalCacheDir() != null) {
            File cutFile = new File(activity.getExternalCacheDir().getPath(), output);

            // A missing file, for example after a cancelled capture, starts no crop.
            if (cutFile.exists()) {
                Uri uri;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //版本判断
                    uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cutFile);
                } else {
                    //小于7.0就不需要provider
                    uri = Uri.fromFile(cutFile);
                }

                Intent cropIntent = cutForPhoto(uri);

                if (cropIntent != null) {
                    // The crop result arrives at the fragment field with request code CROP.
                    fragment.startActivityForResult(cropIntent, CROP);
                }
            }
        }
    }



    /**
     * Reports the most recent crop target's path synchronously; whether the cropper wrote it is
     * not checked.
     */
    public void returnCut(CutCallBack cutCallBack) {
        cutCallBack.bak(mCutUri.getPath());
    }

    public interface CutCallBack {
        void bak(String path);
    }
}

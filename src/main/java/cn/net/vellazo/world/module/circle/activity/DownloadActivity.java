/*
 * Shows one remote file's icon, name and size, lets the user download it into the shared Download
 * folder, and then opens it with another app. initViews injects the extras, then either marks an
 * already-saved file as openable or, for files under 1 MB with storage permission, asks
 * DownloadPresenter to start at once. The presenter reports back through onDownloadProgress,
 * onDownloadSuccess and onDownloadFailed, which switch between the progress ring and the action
 * button. downloadSuccess decides whether a tap opens or downloads. A MIME map loaded in the
 * background picks the type of the open intent.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.module.circle.mvp.DownloadContacts;
import cn.net.vellazo.world.module.circle.mvp.DownloadPresenter;
import cn.net.vellazo.world.utils.FileUtil;
import cn.net.vellazo.world.utils.GetJsonDataUtil;
import cn.net.vellazo.world.utils.ToastUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.iswsc.colorarcprogressbar.CircleProgressView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadActivity extends GfanBaseActivity<DownloadContacts.IView, DownloadPresenter> implements DownloadContacts.IView {
    ImageView downloadFileIconIV;
    TextView downloadFileNameTV;
    TextView downloadFileSizeTV;
    TextView downloadTV;
    CircleProgressView mCircleProgressView;
    /**
     * Filled from intent extras by ARouter injection. These fields are package-private, which lets
     * the injector in the same package assign them.
     */
    String fileUrl;
    String fileName;
    long fileSize;
    /**
     * Chooses what a tap on downloadTV does in onViewClicked: true opens the saved file, false
     * downloads it. It is set when the file already exists or the presenter reports success, and
     * cleared on failure.
     */
    boolean downloadSuccess = false;
    /**
     * Maps a file extension to a MIME type. It stays null until initContentType delivers it, and
     * stays null if loading fails.
     */
    private HashMap<String, String> contentTypeMap;

    @Override
    protected DownloadPresenter initPresenter() {
        return new DownloadPresenter(this);
    }

    @Override
    public void onRefreshSuccess(BaseResponse cls) {

    }


    @Override
    protected void initViews() {
        super.initViews();
        // Must run before fileName is used, since it fills fileUrl, fileName and fileSize from the
        // intent.
        ARouter.getInstance().inject(this);
        // Reduces the name to its last path segment so the saved path stays inside Download; see
        // baseFileName.
        fileName = baseFileName(fileName);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        setFileIcon();
        downloadFileNameTV.setText(fileName);
        downloadFileSizeTV.setText(FileUtil.formatFileSize(fileSize));
        // onViewClicked rebuilds the same path to open the file, so both must use the same
        // directory and name.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/" + fileName;
        File file = new File(filePath);
        if (!file.exists()) {
            // Files smaller than 1 MB start downloading right away
            if (fileSize < 1 * 1024 * 1024 && checkPermission()) {
                // Example: a fileSize of 524288 (512 KB) is below 1048576 and starts here, while a
                // 2 MB file waits for a tap. If permission is missing, checkPermission requests
                // it, and onPermissionsGranted starts the download instead.
                mPresenter.downloadFile(fileUrl, fileName);
                downloadTV.setVisibility(View.GONE);
            }
        } else {
            // An existing file counts as already downloaded; its size and content are not checked.
            downloadSuccess = true;
            downloadTV.setText(R.string.other_app_open);
        }
        Log.i("DownloadActivity", String.format("filePath =  %s exists = %s", filePath, file.exists()));
        // The MIME map loads in the background; until it arrives, getFileIntent falls back to "*/*".
        initContentType();
    }

    /**
     * Returns the final path segment of name via File.getName, e.g. "a/b/report.pdf" becomes
     * "report.pdf". null stays null, and "." or ".." become an empty string, so no name can point
     * at the current or parent directory.
     */
    private static String baseFileName(String name) {
        if (name == null) {
            return null;
        }
        String base = new File(name).getName();
        if (".".equals(base) || "..".equals(base)) {
            return "";
        }
        return base;
    }

    /**
     * Returns true only when both storage permissions are held. Otherwise it starts a permission
     * request with a rationale message and returns false, and the download resumes from
     * onPermissionsGranted.
     */
    private boolean checkPermission() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (checkPermissions(perms)) {
            return true;
        } else {
            requestPermission(perms, "机锋世界需要存储权限来保存文件");
            return false;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        Log.i("DownloadActivity", "requestCode = " + requestCode);
        // Checks again because a grant may cover only part of the requested set. The download
        // starts only once both permissions are held, whichever path made the request.
        if (checkPermission()) {
            mPresenter.downloadFile(fileUrl, fileName);
            downloadTV.setVisibility(View.GONE);
        }
    }

    /**
     * Reads contentType.json off the main thread and parses it as an array of objects with "key"
     * and "value" fields. Missing fields become empty strings through optString, and a repeated
     * key keeps its last value. The map is delivered on the main thread, so contentTypeMap is only
     * written there. On error the stack trace is printed and the map stays null.
     */
    private void initContentType() {
        Observable.create(new ObservableOnSubscribe<HashMap<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<HashMap<String, String>> e) throws Exception {
                String result = new GetJsonDataUtil().getJson(DownloadActivity.this, "contentType.json");
                JSONArray jsonArray = new JSONArray(result);
                HashMap<String, String> map = new HashMap<>();
                for (int i = 0; i < jsonArray.length(); ++i) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    map.put(jsonObject.optString("key"), jsonObject.optString("value"));
                }
                e.onNext(map);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HashMap<String, String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HashMap<String, String> value) {
                contentTypeMap = value;
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_file;
    }

    /**
     * Opens the saved file if it exists, or starts the download. The download branch checks
     * storage permission first.
     */
    public void onViewClicked() {
        // Opening rebuilds the Download path from fileName. startActivity throws when no app
        // handles the intent, and the catch turns that into a toast.
        if (downloadSuccess) {
            try {
                openFile(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/" + fileName);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showGfanToast(DownloadActivity.this, "未找到打开文件的应用程序").show();
            }
        } else if (checkPermission()) {
            mPresenter.downloadFile(fileUrl, fileName);
        }
    }

    /**
     * Builds an ACTION_VIEW intent for the file. From Android N it uses a content URI from the
     * FileProvider whose authority is the package name plus ".fileprovider", with read and write
     * grant flags. Older versions use a plain file URI.
     */
    public Intent getFileIntent(String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(filePath);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // Look up the MIME type by file extension, falling back to "*/*"
        String contentType = "*/*";
        if (contentTypeMap != null) {
            // The key is whatever FileUtil.getExtensionName returns, used as-is without
            // lowercasing. An empty mapping counts as missing.
            String ct = contentTypeMap.get(FileUtil.getExtensionName(filePath));
            if (!TextUtils.isEmpty(ct)) {
                contentType = ct;
            }
        }
        intent.setDataAndType(uri, contentType);
        return intent;
    }

    public void openFile(String filePath) {
        startActivity(getFileIntent(filePath));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the presenter to cancel any running download once the screen is destroyed.
        mPresenter.cancelDownload();
    }

    @Override
    public void onDownloadSuccess(String filePath) {
        downloadSuccess = true;
        mCircleProgressView.setVisibility(View.GONE);
        downloadTV.setVisibility(View.VISIBLE);
        downloadTV.setText(R.string.other_app_open);
    }

    @Override
    public void onDownloadProgress(int progress) {
        mCircleProgressView.setProgress(progress);
        mCircleProgressView.setVisibility(View.VISIBLE);
        downloadTV.setVisibility(View.GONE);
    }

    @Override
    public void onDownloadFailed(String reason) {
        downloadSuccess = false;
        mCircleProgressView.setVisibility(View.GONE);
        downloadTV.setVisibility(View.VISIBLE);
    }

    /**
     * Picks the icon from the lowercased extension, so "PDF" and "pdf" both match the pdf icon.
     * Any extension not listed gets the generic file icon.
     */
    private void setFileIcon() {
        int iid;
        switch (FileUtil.getExtensionName(fileName).toLowerCase()) {
            case "zip":
            case "rar":
            case "tar":
            case "gzip":
            case "jar":
            case "iso":
            case "7z":
                iid = R.drawable.icon_download_file_zip;
                break;
            case "doc":
            case "docx":
                iid = R.drawable.icon_download_file_doc;
                break;
            case "pdf":
                iid = R.drawable.icon_download_file_pdf;
                break;
            case "txt":
                iid = R.drawable.icon_download_file_txt;
                break;
            case "xls":
            case "xlsx":
                iid = R.drawable.icon_download_file_xlxs;
                break;
            case "ppt":
            case "pptx":
                iid = R.drawable.icon_download_file_ppt;
                break;
            case "pom":
                iid = R.drawable.icon_download_file_pom;
                break;
            case "pof":
                iid = R.drawable.icon_download_file_pof;
                break;
            default:
                iid = R.drawable.icon_download_file_file;
                break;
        }
        downloadFileIconIV.setImageResource(iid);
    }
}

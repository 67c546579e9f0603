/*
 * Shows a grid of device images or videos whose MIME types match the shared SelectionSpec, lets
 * the user pick up to maxSelectable of them or shoot a new photo or video, and returns the result
 * through setResult. onCreate builds all views in code, then a background thread queries
 * MediaStore and hands the rows to the UI thread, which fills two parallel lists. Taps on media
 * cells go through toggle(), which keeps the ordered selection and refreshes the grid and the
 * apply label. Both the apply button and a finished capture end in returnResult(), which puts a
 * URI list and a path list into the result intent.
 */
package cn.net.vellazo.world.widget.matisse.ui;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.net.vellazo.world.widget.matisse.MimeType;
import cn.net.vellazo.world.widget.matisse.internal.entity.SelectionSpec;

/**
 * 选择页：按配置的类型列出相册中的图片/视频，可拍摄，确定后把所选的Uri和路径返回
 */
public class MatisseActivity extends AppCompatActivity {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    /**
     * Lets onActivityResult tell the camera result apart from other results delivered to this
     * activity.
     */
    private static final int REQUEST_CODE_CAPTURE = 24;

    private SelectionSpec mSpec;
    /**
     * mUris and mPaths are filled together in loadMedia, so index i in one always matches index i
     * in the other; mSelected stores those shared indexes.
     */
    private final List<Uri> mUris = new ArrayList<>();
    private final List<String> mPaths = new ArrayList<>();
    /** 已选中的位置（在mUris中），按选择顺序 */
    private final List<Integer> mSelected = new ArrayList<>();
    private TextView mApplyTv;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    private Uri mCaptureUri;
    private String mCapturePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate, so that every view created afterwards
        // uses it.
        mSpec = SelectionSpec.getInstance();
        setTheme(mSpec.themeId);
        super.onCreate(savedInstanceState);
        // The camera app may run while this activity is destroyed, so the pending output URI and
        // path are restored here for onActivityResult.
        if (savedInstanceState != null) {
            mCaptureUri = savedInstanceState.getParcelable("state_capture_uri");
            mCapturePath = savedInstanceState.getString("state_capture_path");
        }
        setRequestedOrientation(mSpec.orientation);
        int dp = (int) getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(16 * dp, 0, 16 * dp, 0);
        TextView cancel = new TextView(this);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> finish());
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mApplyTv = new TextView(this);
        mApplyTv.setOnClickListener(v -> {
            if (!mSelected.isEmpty()) returnResult(selectedUris(), selectedPaths());
        });
        bar.addView(mApplyTv);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 48 * dp));
        RecyclerView recyclerView = new RecyclerView(this);
        int width = getResources().getDisplayMetrics().widthPixels;
        // Picks the column count from the expected cell size, with at least 3 columns. For
        // example, a 1080 px width with gridExpectedSize 300 gives 1080/300 = 3 columns, 400 gives
        // 2 and is raised to 3, and a size of 0 gives 4 columns.
        int span = mSpec.gridExpectedSize > 0 ? Math.max(3, width / mSpec.gridExpectedSize) : 4;
        recyclerView.setLayoutManager(new GridLayoutManager(this, span));
        // Each square cell is the full width divided by the column count, for example 1080/3 = 360
        // px.
        mAdapter = new MediaAdapter(width / span);
        recyclerView.setAdapter(mAdapter);
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateApply();
        // The MediaStore query can block, so it runs off the UI thread. Its results are only
        // published back through runOnUiThread.
        new Thread(this::loadMedia).start();
    }

    private void loadMedia() {
        // Builds "mime_type IN (?,?,...)" with one placeholder per configured type, and passes the
        // type names as selection arguments.
        StringBuilder where = new StringBuilder(MediaStore.Files.FileColumns.MIME_TYPE + " IN (");
        List<String> args = new ArrayList<>();
        for (MimeType type : mSpec.mimeTypeSet) {
            where.append(args.isEmpty() ? "?" : ",?");
            args.add(type.getMimeTypeName());
        }
        where.append(")");
        // The Files table holds both images and videos, so one query covers mixed type sets. Each
        // row's URI is built by appending its _ID to this same table URI.
        Uri table = MediaStore.Files.getContentUri("external");
        List<Uri> uris = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        try (Cursor cursor = getContentResolver().query(table,
                new String[]{MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DATA},
                where.toString(), args.toArray(new String[0]), MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            // query() can return null, so a null cursor simply gives empty lists.
            while (cursor != null && cursor.moveToNext()) {
                uris.add(ContentUris.withAppendedId(table, cursor.getLong(0)));
                paths.add(cursor.getString(1));
            }
        } catch (RuntimeException e) {
            // 没有读取权限时列表为空
        }
        // The shared lists are only changed on the UI thread, so the adapter never sees them half
        // filled or with different lengths.
        runOnUiThread(() -> {
            mUris.addAll(uris);
            mPaths.addAll(paths);
            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * When capture is on, adapter position 0 is the camera tile, so media item i sits at position
     * i + 1.
     */
    private int offset() {
        return mSpec.capture ? 1 : 0;
    }

    private void toggle(int index) {
        // Boxing to Integer makes remove() remove the stored value rather than the element at that
        // list position.
        Integer i = index;
        if (mSelected.contains(i)) {
            mSelected.remove(i);
        } else if (mSelected.size() >= mSpec.maxSelectable) {
            Toast.makeText(this, "最多只能选择" + mSpec.maxSelectable + "个", Toast.LENGTH_SHORT).show();
            return;
        } else {
            mSelected.add(i);
        }
        // The whole grid is rebound because removing one pick shifts the order numbers shown on
        // every later pick.
        mAdapter.notifyDataSetChanged();
        updateApply();
    }

    private void updateApply() {
        // Shows the count against the limit, for example "确定(2/9)", and greys the button out while
        // nothing is selected.
        mApplyTv.setText("确定(" + mSelected.size() + "/" + mSpec.maxSelectable + ")");
        mApplyTv.setEnabled(!mSelected.isEmpty());
        mApplyTv.setTextColor(mSelected.isEmpty() ? Color.GRAY : 0xFF00B4B4);
    }

    private ArrayList<Uri> selectedUris() {
        ArrayList<Uri> list = new ArrayList<>();
        // Walks mSelected in the order the user picked, so the returned lists keep that order and
        // not the grid order.
        for (int i : mSelected) list.add(mUris.get(i));
        return list;
    }

    private ArrayList<String> selectedPaths() {
        ArrayList<String> list = new ArrayList<>();
        for (int i : mSelected) list.add(mPaths.get(i));
        return list;
    }

    /**
     * Both lists go back under the public EXTRA_RESULT_* keys, and the activity finishes with
     * RESULT_OK.
     */
    private void returnResult(ArrayList<Uri> uris, ArrayList<String> paths) {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris);
        data.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths);
        setResult(RESULT_OK, data);
        finish();
    }

    private void capture() {
        Intent intent = new Intent(mSpec.captureVideo ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        // Returns without doing anything when no app can handle the capture intent or when no
        // CaptureStrategy is configured.
        if (intent.resolveActivity(getPackageManager()) == null || mSpec.captureStrategy == null) return;
        // A timestamp down to the second names the file, for example IMG_yyyyMMdd_HHmmss.jpg, or
        // VID_... .mp4 for video.
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String dirType = mSpec.captureVideo ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
        // A public strategy writes to the shared Pictures or Movies folder; otherwise the file
        // goes to the app-specific external folder of the same type.
        File dir = mSpec.captureStrategy.isPublic ? Environment.getExternalStoragePublicDirectory(dirType) : getExternalFilesDir(dirType);
        // getExternalFilesDir can return null when external storage is unavailable, and the
        // capture is skipped if the folder cannot be created.
        if (dir == null || (!dir.exists() && !dir.mkdirs())) return;
        File file = new File(dir, (mSpec.captureVideo ? "VID_" : "IMG_") + stamp + (mSpec.captureVideo ? ".mp4" : ".jpg"));
        mCapturePath = file.getAbsolutePath();
        // The path and URI are stored before the camera starts, because onActivityResult needs
        // them and they are also saved in onSaveInstanceState. getUriForFile throws when the file
        // is not under a root configured for this authority.
        mCaptureUri = FileProvider.getUriForFile(this, mSpec.captureStrategy.authority, file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCaptureUri);
        // The camera app needs write access to EXTRA_OUTPUT, and read access as well, to the
        // FileProvider URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CODE_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("state_capture_uri", mCaptureUri);
        outState.putString("state_capture_path", mCapturePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture with a known output URI is handled; cancelling the camera
        // leaves the picker open.
        if (requestCode != REQUEST_CODE_CAPTURE || resultCode != RESULT_OK || mCaptureUri == null) return;
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(mCaptureUri);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(mCapturePath);
        // A captured file is returned on its own, and any picks already made in the grid are
        // ignored.
        returnResult(uris, paths);
    }

    private class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int mSize;

        MediaAdapter(int size) {
            mSize = size;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Cells are built in code with the image as child 0 and the badge TextView as child 1;
            // onBindViewHolder finds them by those indexes.
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(mSize, mSize));
            // The padding is 1/40 of the cell, for example 9 px on a 360 px cell, and this forms
            // the gaps between thumbnails.
            int pad = mSize / 40;
            cell.setPadding(pad, pad, pad, pad);
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView check = new TextView(parent.getContext());
            check.setGravity(Gravity.CENTER);
            check.setTextColor(Color.WHITE);
            // The badge is a quarter of the cell in each direction and sits in the top-end corner.
            cell.addView(check, new FrameLayout.LayoutParams(mSize / 4, mSize / 4, Gravity.TOP | Gravity.END));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView check = (TextView) cell.getChildAt(1);
            // The camera tile gets a dark fill and a label, and a tap on it starts capture()
            // instead of toggle().
            if (position < offset()) {
                image.setImageDrawable(new ColorDrawable(Color.DKGRAY));
                check.setText(mSpec.captureVideo ? "拍摄" : "拍照");
                check.setBackgroundColor(Color.TRANSPARENT);
                cell.setOnClickListener(v -> capture());
                return;
            }
            // Converts the adapter position to an index in mUris by skipping the camera tile.
            final int index = position - offset();
            if (mSpec.imageEngine != null) {
                // Asks for a thumbnail scaled by thumbnailScale, for example 360 × 0.5 = 180 px.
                mSpec.imageEngine.loadThumbnail(cell.getContext(), (int) (mSize * mSpec.thumbnailScale),
                        new ColorDrawable(Color.LTGRAY), image, mUris.get(index));
            }
            // The position in mSelected gives the pick order; -1 means the item is not picked.
            int order = mSelected.indexOf(index);
            // Shows a 1-based order number only in countable mode; otherwise a picked item shows
            // only the colored badge.
            check.setText(order >= 0 && mSpec.countable ? String.valueOf(order + 1) : "");
            check.setBackgroundColor(order >= 0 ? 0xFF00B4B4 : 0x66000000);
            // The listener is set again on every bind because holders are recycled between
            // positions.
            cell.setOnClickListener(v -> toggle(index));
        }

        @Override
        public int getItemCount() {
            // Counts the optional camera tile plus every loaded media item.
            return offset() + mUris.size();
        }
    }
}

/*
 * Wires an input bar's emoji panel, @-mention picker and attached-image grid to one EditText,
 * hosted by either an Activity or a Fragment. The constructors bind click listeners, and
 * showFaceView builds the emoji grid on its first open. pickImage and pickAt launch other screens
 * whose results the host must pass back through onActivityResult, which then adds image paths or
 * inserts a mention span. mImageList is the single source for the image grid, refreshImages
 * rebuilds the grid after every change, and upload sends a copy of the list through
 * mUploadManager.
 */
package cn.net.vellazo.world.face;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.SpanModel;
import cn.net.vellazo.world.common.ARouterConstants;
import cn.net.vellazo.world.manager.PostEditInitDataManager;
import cn.net.vellazo.world.retrofit.UploadManager;
import cn.net.vellazo.world.utils.EditUtils;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideEngine;
import cn.net.vellazo.world.widget.matisse.Matisse;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 评论输入栏：表情面板（layout_face_panel 中的 mFaceRecyclerView，每行 7 个，末尾为删除键）、@好友、附带图片（最多 3 张）及其上传
 */
public class FaceUtils {

    /**
     * 表情图片，与 R.array.face_strings 按下标一一对应
     */
    public static final Integer[] faceIds = {
            R.drawable.face_01, R.drawable.face_02, R.drawable.face_03, R.drawable.face_04, R.drawable.face_05,
            R.drawable.face_06, R.drawable.face_07, R.drawable.face_08, R.drawable.face_09, R.drawable.face_10,
            R.drawable.face_11, R.drawable.face_12, R.drawable.face_13, R.drawable.face_14, R.drawable.face_15,
            R.drawable.face_16, R.drawable.face_17, R.drawable.face_18, R.drawable.face_19, R.drawable.face_20};

    /**
     * 表情面板里的删除键
     */
    private static final int FACE_DELETE = -1;
    /**
     * Sentinel appended only to the displayed list, never to mImageList, to draw the add tile; the
     * click handler recognises the tile by comparing against this string.
     */
    private static final String ADD_IMAGE = "add_image";
    private static final int MAX_IMAGE = 3;
    /**
     * Request codes used by pickImage and pickAt. The host must forward its onActivityResult here
     * so results with these codes reach this class.
     */
    private static final int REQUEST_IMAGE = 1101;
    private static final int REQUEST_AT = 1102;

    private final Activity mActivity;
    private final Fragment mFragment;
    private final View mRootView;
    private final EditText mEditText;
    private final RecyclerView mImageRecyclerView;
    /**
     * Selected local paths in pick order, capped at MAX_IMAGE and without duplicates. The adapter
     * only ever receives copies, so this list stays the single source.
     */
    private final List<String> mImageList = new ArrayList<>();
    private final UploadManager mUploadManager = new UploadManager();
    private JacenRecyclerViewAdapter<String> mImageAdapter;
    /**
     * Null until showFaceView first runs, and that null also marks the panel as not yet built.
     */
    private RecyclerView mFaceRecyclerView;

    public FaceUtils(Activity activity, View rootView, EditText editText, ImageView faceImageIv, ImageView faceAtIv, RecyclerView imageRecyclerView) {
        this(activity, null, rootView, editText, faceImageIv, faceAtIv, imageRecyclerView);
    }

    public FaceUtils(Fragment fragment, View rootView, EditText editText, ImageView faceImageIv, ImageView faceAtIv, RecyclerView imageRecyclerView) {
        // fragment.getActivity() must be non-null here, so construct this only after the fragment
        // is attached; the activity supplies resources, keyboard calls and layout managers.
        this(fragment.getActivity(), fragment, rootView, editText, faceImageIv, faceAtIv, imageRecyclerView);
    }

    /**
     * mFragment decides whether the pickers start from the fragment or from the activity, and so
     * which onActivityResult receives their results.
     */
    private FaceUtils(Activity activity, Fragment fragment, View rootView, EditText editText, ImageView faceImageIv, ImageView faceAtIv, RecyclerView imageRecyclerView) {
        mActivity = activity;
        mFragment = fragment;
        mRootView = rootView;
        mEditText = editText;
        mImageRecyclerView = imageRecyclerView;
        // A listener already on the image button is kept, so a host can supply its own handler;
        // the @ button is always rebound.
        if (faceImageIv != null && !faceImageIv.hasOnClickListeners()) {
            faceImageIv.setOnClickListener(v -> pickImage());
        }
        if (faceAtIv != null) {
            faceAtIv.setOnClickListener(v -> pickAt());
        }
        if (mImageRecyclerView != null) {
            // Three columns match MAX_IMAGE. The adapter starts empty and is filled by
            // refreshImages.
            mImageRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            mImageAdapter = new JacenRecyclerViewAdapter<>(activity, new ArrayList<>(), new ImageImpl());
            mImageAdapter.setClickListener((v, position) -> {
                // position indexes the shown list, which lines up with mImageList because the add
                // tile is only ever appended last, so removing at position drops the tapped path.
                if (v.getId() == R.id.closeIV) {
                    mImageList.remove(position);
                    refreshImages();
                } else if (ADD_IMAGE.equals(mImageAdapter.getData(position))) {
                    pickImage();
                }
            });
            mImageRecyclerView.setAdapter(mImageAdapter);
        }
    }

    /**
     * 表情面板显隐切换；显示时收起键盘，隐藏时弹出键盘
     */
    public void showFaceView(View faceView, ImageView faceIv) {
        // The panel is hidden only when it is visible and was built here; a panel made visible
        // some other way falls through and is set up as on a first open.
        if (faceView.getVisibility() == View.VISIBLE && mFaceRecyclerView != null) {
            faceView.setVisibility(View.GONE);
            Utils.showKeyboard(mActivity, mEditText);
            return;
        }
        if (mFaceRecyclerView == null) {
            mFaceRecyclerView = faceView.findViewById(R.id.mFaceRecyclerView);
            mFaceRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 7));
            // 20 faces plus the delete key make 21 cells, three full rows of seven.
            List<Integer> faces = new ArrayList<>(Arrays.asList(faceIds));
            faces.add(FACE_DELETE);
            JacenRecyclerViewAdapter<Integer> faceAdapter = new JacenRecyclerViewAdapter<>(mActivity, faces, new FaceItemImpl());
            // The lambda reads the same faces list the adapter holds, so a position maps straight
            // to a face id or to FACE_DELETE.
            faceAdapter.setClickListener((v, position) -> onFaceClick(faces.get(position)));
            mFaceRecyclerView.setAdapter(faceAdapter);
        }
        // The keyboard is hidden before the panel shows so the two are not on screen together.
        Utils.hideKeyBoard(mRootView);
        faceView.setVisibility(View.VISIBLE);
    }

    private void onFaceClick(int faceId) {
        if (faceId == FACE_DELETE) {
            // Sends a delete key-down to the EditText so it removes text before the cursor as a
            // hardware delete key would.
            mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            return;
        }
        String[] texts = mActivity.getResources().getStringArray(R.array.face_strings);
        // The id's place in faceIds picks its string in face_strings; for example face_03 gives
        // index 2 and inserts texts[2].
        int index = Arrays.asList(faceIds).indexOf(faceId);
        // Skips an id not in faceIds, or a face_strings array shorter than faceIds, instead of
        // indexing out of range.
        if (index < 0 || index >= texts.length) {
            return;
        }
        Editable editable = mEditText.getText();
        // Inserts at the cursor; getSelectionStart returns -1 when there is no selection, and max
        // with 0 then puts the text at the start.
        editable.insert(Math.max(mEditText.getSelectionStart(), 0), SmileyParser.getInstance().addScaledSmileySpans(texts[index]));
    }

    /**
     * 已选图片时显示图片列表（带添加按钮），否则隐藏
     */
    public void checkImage() {
        if (mImageRecyclerView == null) {
            return;
        }
        mImageRecyclerView.setVisibility(mImageList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public boolean needUploadFile() {
        return !mImageList.isEmpty();
    }

    /**
     * 上传所选图片；UploadManager 会逐个移除传入列表的项，所以传副本
     */
    public void upload(UploadManager.UploadCallBack callBack) {
        mUploadManager.upload(new ArrayList<>(mImageList), callBack);
    }

    public void cancelUpload() {
        mUploadManager.cancelUpload();
    }

    public void resetImage() {
        mImageList.clear();
        refreshImages();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or empty results leave all state unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_IMAGE) {
            for (String path : Matisse.obtainPathResult(data)) {
                // Skips paths past the cap and paths already chosen; for example with 2 held and 3
                // returned, only the first unseen path is added.
                if (mImageList.size() < MAX_IMAGE && !mImageList.contains(path)) {
                    mImageList.add(path);
                }
            }
            refreshImages();
        } else if (requestCode == REQUEST_AT) {
            SpanModel spanModel = new SpanModel();
            // Extras come from the attention list screen opened by pickAt, and type falls back to
            // 0 when it is absent.
            spanModel.type = data.getIntExtra("type", 0);
            spanModel.url = data.getStringExtra("linkUrl");
            spanModel.text = data.getStringExtra("nickName");
            EditUtils.insertMention(mActivity, spanModel, mEditText);
        }
    }

    private void refreshImages() {
        if (mImageAdapter == null) {
            return;
        }
        // Works on a copy so the add tile never enters mImageList. For example 2 paths show 3
        // cells with the add tile, 3 paths show 3 without it, and 0 shows nothing, which
        // checkImage then hides.
        List<String> shown = new ArrayList<>(mImageList);
        if (!shown.isEmpty() && shown.size() < MAX_IMAGE) {
            shown.add(ADD_IMAGE);
        }
        mImageAdapter.updateList(shown);
        checkImage();
    }

    private void pickImage() {
        // remain caps how many more the picker allows; for example holding 1 image lets the picker
        // select 2.
        int remain = MAX_IMAGE - mImageList.size();
        if (remain <= 0) {
            return;
        }
        (mFragment != null ? Matisse.from(mFragment) : Matisse.from(mActivity))
                .choose(PostEditInitDataManager.getImageMimeType())
                .countable(true)
                .maxSelectable(remain)
                .thumbnailScale(0.85f)
                .showSingleMediaType(true)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_IMAGE);
    }

    private void pickAt() {
        // LogisticsCenter.completion resolves the route into its target class and extras, and it
        // must run before getDestination. A plain Intent can then be started for a result from
        // either a fragment or the activity.
        Postcard postcard = ARouter.getInstance().build(ARouterConstants.GFAN_ATTENTION_LIST).withBoolean("jumpUserCenter", false);
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(mActivity, postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        // Starting from the fragment routes the result to the fragment's onActivityResult instead
        // of the activity's.
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, REQUEST_AT);
        } else {
            mActivity.startActivityForResult(intent, REQUEST_AT);
        }
    }
}

/*
 * Builds the post editor's bottom panel on AutoHeightLayout. It inflates a bar layout, looks up
 * its icons, and registers an emoticon page view under FUNC_TYPE_EMOTION inside the FuncLayout
 * mLyKvml. The constructor order is required: the inflate must precede initView's lookups, and
 * mLyKvml must exist before initFuncView adds to it. Soft-keyboard pop and close callbacks, plus
 * FuncLayout's change callback, flip the face icon between face and keyboard drawables, and reset
 * hides the keyboard and every function panel. setEdit must be called first, because
 * toggleFuncView is a no-op without it and dispatchKeyEventInFullScreen dereferences the edit
 * text.
 */
package cn.net.vellazo.world.widget.emoji;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.Edit.mention.view.PostEditText;
import cn.net.vellazo.world.widget.flowlayout.FlowLayout;

import java.util.ArrayList;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.PageSetEntity;
import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.widget.AutoHeightLayout;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.EmoticonsFuncView;
import sj.keyboard.widget.EmoticonsIndicatorView;
import sj.keyboard.widget.EmoticonsToolBarView;
import sj.keyboard.widget.FuncLayout;

public class PostEmoticonsKeyBoard extends AutoHeightLayout implements View.OnClickListener, EmoticonsFuncView.OnEmoticonsPageViewListener,
        EmoticonsToolBarView.OnToolBarItemClickListener, FuncLayout.OnFuncChangeListener, EmoticonsEditText.OnBackKeyClickListener {
    /**
     * These are keys into mLyKvml. initFuncView registers the emoticon view under -1, and
     * addFuncView registers any caller view under -2.
     */
    public static final int FUNC_TYPE_EMOTION = -1;
    public static final int FUNC_TYPE_APPPS = -2;
    protected LayoutInflater mInflater;
    protected EmoticonsFuncView mEmoticonsFuncView;
    protected EmoticonsIndicatorView mEmoticonsIndicatorView;
    protected EmoticonsToolBarView mEmoticonsToolBarView;
    /**
     * onBackKeyClick sets this when it closes a shown panel. The next BACK reaching
     * dispatchKeyEvent is then consumed and the flag is cleared, so one press never closes two
     * layers.
     */
    protected boolean mDispatchKeyEventPreImeLock = false;
    private PostEditText mPostEditText;

    ConstraintLayout bottomView;
    ImageView mEditPanelPhotoIv;
    ImageView mEditPanelVideoIv;
    ImageView mEditPanelFaceIv;
    ImageView mEditPanelLinkIv;
    ImageView mEditPanelAbhoutIv;
    TextView mEditHideTitleTv;
    TextView mEditAddTagTv;
    FlowLayout mEditFlowLayout;
    FuncLayout mLyKvml;

    public PostEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        inflateKeyboardBar();
        initView();
        initFuncView();
    }

    protected void inflateKeyboardBar() {
        mInflater.inflate(R.layout.post_edit_paine_layout, this);
    }

    protected void initView() {
        bottomView = findViewById(R.id.bottomView);
        mEditPanelPhotoIv = this.findViewById(R.id.editPanelPhotoIv);
        mEditPanelVideoIv = this.findViewById(R.id.editPanelVideoIv);
        mEditPanelFaceIv = this.findViewById(R.id.editPanelFaceIv);
        mEditPanelLinkIv = this.findViewById(R.id.editPanelLinkIv);
        mEditPanelAbhoutIv = this.findViewById(R.id.editPanelAboutIv);
        mEditHideTitleTv = this.findViewById(R.id.editHideTitleTv);
        mEditAddTagTv = this.findViewById(R.id.editAddTagTv);
        mEditFlowLayout = this.findViewById(R.id.editFlowLayout);
        mLyKvml = this.findViewById(R.id.panelEmoLl);

        // Only the face icon is registered with this class's onClick. The other icons get no
        // listener here.
        mEditPanelFaceIv.setOnClickListener(this);
    }

    public void setBottomViewVisibility(int visibility) {
        bottomView.setVisibility(visibility);
    }

    protected View inflateFunc() {
        // The view is inflated with a null parent, and mLyKvml attaches it through addFuncView.
        return mInflater.inflate(R.layout.view_func_emoticon, null);
    }

    protected void initFuncView() {
        View functionView = inflateFunc();
        mLyKvml.addFuncView(FUNC_TYPE_EMOTION, functionView);

        // These ids live in the function view just added to mLyKvml, so these lookups only succeed
        // after addFuncView has placed it under this layout.
        mEmoticonsFuncView = findViewById(R.id.view_epv);
        mEmoticonsIndicatorView = findViewById(R.id.view_eiv);
        mEmoticonsToolBarView = findViewById(R.id.view_etv);
        mEmoticonsFuncView.setOnIndicatorListener(this);
        mEmoticonsToolBarView.setOnToolBarItemClickListener(this);
        mLyKvml.setOnFuncChangeListener(this);
    }


    /**
     * One toolbar item is added per page set, in list order. The adapter is still passed to the
     * page view even when it is null.
     */
    public void setAdapter(PageSetAdapter pageSetAdapter) {
        if (pageSetAdapter != null) {
            ArrayList<PageSetEntity> pageSetEntities = pageSetAdapter.getPageSetEntityList();
            if (pageSetEntities != null) {
                for (PageSetEntity pageSetEntity : pageSetEntities) {
                    mEmoticonsToolBarView.addToolItemView(pageSetEntity);
                }
            }
        }
        mEmoticonsFuncView.setAdapter(pageSetAdapter);
    }

    public void addFuncView(View view) {
        mLyKvml.addFuncView(FUNC_TYPE_APPPS, view);
    }

    public void reset() {
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        mLyKvml.hideAllFuncView();
        mEditPanelFaceIv.setImageResource(R.drawable.icon_edit_face);
    }


    public void setEdit(PostEditText editText) {
        mPostEditText = editText;
        mPostEditText.setOnBackKeyClickListener(this);
    }

    public void toggleFuncView(int key) {
        if (mPostEditText != null) {
            // FuncLayout decides whether to show or hide the panel using the current soft keyboard
            // state. The call is skipped until setEdit has supplied an edit text.
            mLyKvml.toggleFuncView(key, isSoftKeyboardPop(), mPostEditText);
        }
    }

    protected void setFuncViewHeight(int height) {
        // The cast requires mLyKvml's layout params to be LinearLayout.LayoutParams, otherwise
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLyKvml.getLayoutParams();
        params.height = height;
        mLyKvml.setLayoutParams(params);
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener l) {
        mLyKvml.addOnKeyBoardListener(l);
    }


    @Override
    public void onFuncChange(int key) {
        // Example: key -1 (emotion panel open) shows the keyboard icon. Any other key, including
        // the Integer.MIN_VALUE sent by OnSoftPop, restores the face icon.
        if (FUNC_TYPE_EMOTION == key) {
            mEditPanelFaceIv.setImageResource(R.drawable.icon_edit_keyboard);
        } else {
            mEditPanelFaceIv.setImageResource(R.drawable.icon_edit_face);
        }
    }

    @Override
    public void onSoftKeyboardHeightChanged(int height) {
        mLyKvml.updateHeight(height);
    }

    @Override
    public void OnSoftPop(int height) {
        super.OnSoftPop(height);
        // Integer.MIN_VALUE matches neither func key, so while the soft keyboard is up the icon
        // always reads as the face.
        mLyKvml.setVisibility(true);
        onFuncChange(Integer.MIN_VALUE);
    }

    @Override
    public void OnSoftClose() {
        super.OnSoftClose();
        // If only the keyboard was up, a full reset follows. Otherwise a panel is still open and
        // the icon follows its key.
        if (mLyKvml.isOnlyShowSoftKeyboard()) {
            reset();
        } else {
            onFuncChange(mLyKvml.getCurrentFuncKey());
        }
    }


    @Override
    public void emoticonSetChanged(PageSetEntity pageSetEntity) {
        mEmoticonsToolBarView.setToolBtnSelect(pageSetEntity.getUuid());
    }

    @Override
    public void playTo(int position, PageSetEntity pageSetEntity) {
        mEmoticonsIndicatorView.playTo(position, pageSetEntity);
    }

    @Override
    public void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity) {
        mEmoticonsIndicatorView.playBy(oldPosition, newPosition, pageSetEntity);
    }


    @Override
    public void onToolBarItemClick(PageSetEntity pageSetEntity) {
        mEmoticonsFuncView.setCurrentPageSet(pageSetEntity);
    }

    @Override
    public void onBackKeyClick() {
        // isShown is true only when mLyKvml and all its ancestors are visible. The lock is set so
        // that the same BACK press is not handled again by dispatchKeyEvent.
        if (mLyKvml.isShown()) {
            mDispatchKeyEventPreImeLock = true;
            reset();
        }

    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Non-BACK keys go straight to the superclass. For BACK, a pending lock consumes the event
        // and clears the lock. Otherwise a shown panel is reset and the event is consumed. Failing
        // both, the superclass handles it.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                if (mDispatchKeyEventPreImeLock) {
                    mDispatchKeyEventPreImeLock = false;
                    return true;
                }
                if (mLyKvml.isShown()) {
                    reset();
                    return true;
                }
                break;
            default:
                return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // In a full-screen Activity this layout refuses focus. The cast requires the context to be
        // an Activity.
        if (EmoticonsKeyboardUtils.isFullScreen((Activity) getContext())) {
            return false;
        } else {
            return super.requestFocus(direction, previouslyFocusedRect);
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        if (EmoticonsKeyboardUtils.isFullScreen((Activity) getContext())) {
            //do nothing
        } else {
            super.requestChildFocus(child, focused);
        }
    }


    public boolean dispatchKeyEventInFullScreen(KeyEvent event) {
        if (event == null) {
            return false;
        }
        // In full screen, BACK with the panel shown closes the panel and is consumed. Any other
        // ACTION_DOWN is forwarded to the edit text when it shows input on focus (API 21 and
        // above) or is focused (older releases). In every case except that BACK, the method
        // returns false.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && EmoticonsKeyboardUtils.isFullScreen((Activity) getContext())
                && mLyKvml.isShown()) {
            reset();
            return true;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                    ? mPostEditText.getShowSoftInputOnFocus() :
                    mPostEditText.isFocused())
                mPostEditText.onKeyDown(event.getKeyCode(), event);
        }
        return false;
    }


    @Override
    public void onClick(View view) {

    }


    public EmoticonsFuncView getEmoticonsFuncView() {
        return mEmoticonsFuncView;
    }

    public EmoticonsIndicatorView getEmoticonsIndicatorView() {
        return mEmoticonsIndicatorView;
    }

    public EmoticonsToolBarView getEmoticonsToolBarView() {
        return mEmoticonsToolBarView;
    }

    public void hideEmoticonsToolBar() {
        // Null-checked because the field is only set in initFuncView.
        if (mEmoticonsToolBarView != null) {
            mEmoticonsToolBarView.setVisibility(GONE);
        }
    }
}

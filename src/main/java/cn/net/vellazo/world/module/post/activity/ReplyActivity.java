/*
 * Reply editor with one PostEditText and an emoticon panel. initViews goes full screen, injects
 * the routed code extra and sets up the editor. A SpanFilter watches the text, and one emoticon
 * page set built from ParseDataUtils.parseFace() feeds the panel; clicks on the panel insert
 * emoticon text at the cursor or delete. launchPostLink and launchPostAbout open pickers through
 * RouterUtils. Results for REQUEST_POST_ABOUT and REQUEST_POST_LINK become SpanModels, which
 * EditUtils.insertMention adds to the editor.
 */
package cn.net.vellazo.world.module.post.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostEditBean;
import cn.net.vellazo.world.bean.RichModel;
import cn.net.vellazo.world.bean.SpanModel;
import cn.net.vellazo.world.module.post.edit.PostEditBaseActivity;
import cn.net.vellazo.world.utils.EditUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.Edit.mention.filter.SpanFilter;
import cn.net.vellazo.world.widget.Edit.mention.view.PostEditText;
import cn.net.vellazo.world.widget.emoji.ParseDataUtils;
import cn.net.vellazo.world.widget.emoji.PostEmoticonsKeyBoard;
import cn.net.vellazo.world.widget.emoji.PostEmoticonsReplyBoard;
import cn.net.vellazo.world.widget.emoji.adapter.TextEmoticonsAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.data.EmoticonPageSetEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.PageViewInstantiateListener;
import sj.keyboard.utils.imageloader.ImageBase;
import sj.keyboard.widget.EmoticonPageView;
import sj.keyboard.widget.FuncLayout;

public class ReplyActivity extends PostEditBaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.post_reply_activity;
    }

    /**
     * Set by ARouter injection from the "code" extra; null when the extra is absent.
     */
    String code;

    PostEditText editPanelReplyEt;
    PostEmoticonsReplyBoard postEmoticonsReplyBoard;

    private SpanFilter spanFilter;


    @Override
    protected void initViews() {
        fullScreen();
        ARouter.getInstance().inject(this);
        initEMoKeyBoardBar();
    }

    private void initEMoKeyBoardBar() {
        // The filter is added as a text watcher on the editor, so it sees every edit, including
        // the emoticon inserts and mentions made below.
        spanFilter = new SpanFilter(new RichModel(), editPanelReplyEt);
        editPanelReplyEt.addTextChangedListener(spanFilter);

        PageSetAdapter pageSetAdapter = new PageSetAdapter();
        EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
            @Override
            public void onEmoticonClick(Object o, int actionType, boolean isDel) {
                // A delete press goes to delClick on the editor. Otherwise, only ACTION_INSERT
                // clicks on an EmoticonEntity with non-empty content change the text.
                if (isDel) {
                    delClick(getFouceEdit());
                } else {
                    if (o == null) {
                        return;
                    }
                    if (actionType == TextEmoticonsAdapter.ACTION_INSERT) {
                        String content = null;
                        if (o instanceof EmoticonEntity) {
                            content = ((EmoticonEntity) o).getContent();
                        }
                        if (TextUtils.isEmpty(content)) {
                            return;
                        }
                        // Inserts at the selection start. Any selected text stays in place and is
                        // not replaced.
                        int index = getFouceEdit().getSelectionStart();
                        Editable editable = getFouceEdit().getText();
                        editable.insert(index, content);
                    }
                }
            }
        };


        // Both panel callbacks are empty, so opening or closing the emoticon panel has no side
        // effect here.
        postEmoticonsReplyBoard.addOnFuncKeyBoardListener(new FuncLayout.OnFuncKeyBoardListener() {
            @Override
            public void OnFuncPop(int height) {
            }

            @Override
            public void OnFuncClose() {
            }
        });
        EmoticonPageSetEntity pageSetEntity = new EmoticonPageSetEntity.Builder()
                .setEmoticonList(ParseDataUtils.parseFace())
                .setIPageViewInstantiateItem(new PageViewInstantiateListener<EmoticonPageEntity>() {
                    @Override
                    public View instantiateItem(ViewGroup container, int position, EmoticonPageEntity pageEntity) {
                        // Each page view is built once and cached on its page entity; later calls
                        // for the same page return the cached view.
                        if (pageEntity.getRootView() == null) {
                            EmoticonPageView pageView = new EmoticonPageView(container.getContext());
                            pageView.setNumColumns(pageEntity.getRow());
                            pageEntity.setRootView(pageView);
                            try {
                                TextEmoticonsAdapter adapter = new TextEmoticonsAdapter(mContext,
                                                                                        pageEntity,
                                                                                        emoticonClickListener);
                                pageView.getEmoticonsGridView().setAdapter(adapter);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return pageEntity.getRootView();
                    }
                })
                .setRow(7)
                .setLine(4)
                .setShowDelBtn(EmoticonPageEntity.DelBtnStatus.LAST)
                .setIconUri(ImageBase.Scheme.DRAWABLE.toUri("icon_emoji"))
                .build();

        pageSetAdapter.add(pageSetEntity);

        postEmoticonsReplyBoard.setAdapter(pageSetAdapter);

    }

    /**
     * The screen has a single editor, so this always returns editPanelReplyEt.
     */
    private EditText getFouceEdit() {
        return editPanelReplyEt;
    }

    void seitchFace() {
        EditText fouceEdit = getFouceEdit();
        // Toggles the emoticon panel and then focuses the editor, so emoticon clicks land in it.
        postEmoticonsReplyBoard.toggleFuncView(PostEmoticonsKeyBoard.FUNC_TYPE_EMOTION);
        fouceEdit.requestFocus();
    }

    void intentLink() {
        RouterUtils.getInstance().launchPostLink(mContext);
    }

    void intentABout() {
        RouterUtils.getInstance().launchPostAbout(mContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, and request codes other than the two below, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RouterUtils.REQUEST_POST_ABOUT:
                    if (data != null) {
                        int type = data.getIntExtra("INTENT_DATA", 0);
                        // A type of 12 inserts nothing. Any other type, including the default 0
                        // when the extra is missing, becomes a span whose url comes from
                        // INTENT_DATA_ONE.
                        if (type == 12) return;
                        String url = data.getStringExtra("INTENT_DATA_ONE");
                        String title = data.getStringExtra("INTENT_DATA_TWO");
                        SpanModel model = new SpanModel();
                        model.url = url;
                        model.type = type;
                        // The title extra is used as the span's display text.
                        model.text = title;
                        EditUtils.insertMention(mContext, model, editPanelReplyEt);
                    }

                    break;
                case RouterUtils.REQUEST_POST_LINK://呼叫人
                    if (data != null) {
                        // The picker returns a ready SpanModel parcelable, which is inserted
                        // unchanged.
                        SpanModel model = data.getParcelableExtra("INTENT_DATA");
                        EditUtils.insertMention(mContext, model, editPanelReplyEt);
                    }
                    break;
            }
        }
    }

    @Override
    public void onErrorInit(String msg) {

    }

    @Override
    public void onSucceedInit(BaseResponse<PostEditBean> data, String msg) {

    }

    @Override
    public void onFailInit(BaseResponse<PostEditBean> data, String msg) {

    }


    @Override
    public void showFileContentTypeMap(HashMap<String, String> map) {

    }

    @Override
    protected String getCloseWarning() {
        return null;
    }
}

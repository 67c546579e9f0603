/*
 * Binds the header row of the rich post editor: the chosen circle or game, the cover image and the
 * title field. Its state lives in fields set from outside (circle bean, cover path, title and
 * callback) and is read on each bind, so a caller sets a field and then rebinds the row to show
 * it. The title flows the other way: a TextWatcher copies each edit back into the title field,
 * which getTitle returns. Taps on the cover go to the callback, and a tap on the circle area opens
 * the game selector unless a circle is already set.
 */
package cn.net.vellazo.world.module.post.adapter.impl;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.CircleBean;
import cn.net.vellazo.world.module.post.rich.RichItemCallback;
import cn.net.vellazo.world.module.post.rich.RichVo;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.List;

/**
 * 标题 是否选中板块 <br/>
 */
public class RichTitleImpl extends AbsBaseViewItem<RichVo, BaseViewHolder> {

    private RichItemCallback itemCallback;
    /**
     * It starts empty rather than null, so the bind always has a string for setText.
     */
    private String title = "";

    /**
     * Null or empty hides the cover view and shows the add-cover prompt instead.
     */
    private String coverImagePath;

    /**
     * Null means nothing has been chosen yet. When set, getIsCircle() == 1 selects the circle
     * display, and any other value selects the game display.
     */
    private CircleBean mCircleBean;

    private String code;

    /**
     * The bean is read only in onBindViewHolder and in the circle click handler, so a new value
     * shows after the row is rebound.
     */
    public void setCircleBean(CircleBean mCircleBean, String code) {
        this.mCircleBean = mCircleBean;
        this.code = code;
    }

    public String getCoverImagePath() {
        return coverImagePath;
    }

    public void setCoverImagePath(String coverImagePath) {
        this.coverImagePath = coverImagePath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItemCallback(RichItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, RichVo item, final int position) {
        Log.i("wsc", "onBindViewHolder position = " + position);

        if (mCircleBean != null) {

            // Both branches show the same selected layout and differ only in which icon and name
            // they fill in.
            if (mCircleBean.getIsCircle() == 1){
                holder.setVisibility(R.id.postSelectCirTv, View.GONE)
                        .setVisibility(R.id.postSelectedCirCl,View.VISIBLE)
                        ;
                holder.setText(R.id.postSelectedCirThemeTv,  TextUtils.isEmpty(mCircleBean.getCircle_name()) ? "" : mCircleBean.getCircle_name());
                GlideUtils.loadCornerImageView(context, (ImageView) holder.getView(R.id.postCirIv), mCircleBean.getCircle_logo(), 2);

                // Each category name is followed by four spaces, including the last, so names "A"
                // and "B" give "A    B    ". With a null or empty list the text is not set, and a
                // recycled view keeps what it showed before.
                List<CircleBean.CategoryListBean> c_list = mCircleBean.getCategory_list();
                if (c_list != null && c_list.size() > 0){

                    StringBuilder builder = new StringBuilder();

                    for (CircleBean.CategoryListBean bean : c_list){
                        builder.append(bean.getCategory_name());
                        builder.append("    ");
                    }
                    holder.setText(R.id.postSelectedCirClTv,builder);
                }
            }else{
                GlideUtils.loadCornerImageView(context, (ImageView) holder.getView(R.id.postCirIv), mCircleBean.getIcon(), 2);
                holder.setVisibility(R.id.postSelectCirTv, View.GONE)
                        .setVisibility(R.id.postSelectedCirCl,View.VISIBLE)
                        ;
                holder.setText(R.id.postSelectedCirThemeTv,  TextUtils.isEmpty(mCircleBean.getGame_name()) ? "" : mCircleBean.getGame_name());

            }

        } else {
            // With no selection, the prompt to pick a circle is shown and the selected layout is
            // hidden.
            holder
                    .setVisibility(R.id.postSelectCirTv, View.VISIBLE)
                    .setVisibility(R.id.postSelectedCirCl, View.GONE);
        }

        GlideUtils.loadCornerImageView(context,(ImageView) holder.getView(R.id.mRichCoverIV), coverImagePath,3);
        // The cover image and the add-cover prompt are toggled by the same check, so exactly one
        // of them is visible.
        holder.setVisibility(R.id.mRichCoverIV, TextUtils.isEmpty(coverImagePath) ? View.GONE : View.VISIBLE)
                .setVisibility(R.id.mRichAddCoverTV, TextUtils.isEmpty(coverImagePath) ? View.VISIBLE : View.GONE);

        holder.getView(R.id.postEditCircleCl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is locked once a circle (isCircle == 1) is set; otherwise the game
                // selector opens, and the cast needs context to be an Activity.
                if (mCircleBean == null || mCircleBean.getIsCircle() != 1){
                    RouterUtils.getInstance().launchSelectGame((Activity) context, false);
                }
            }
        });

        holder.getView(R.id.mRichAddCoverTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCallback != null) {
                    itemCallback.addCoverImage();
                }
            }
        });

        // Tapping an existing cover opens the same picker as the prompt, so a set cover can be
        // replaced.
        holder.getView(R.id.mRichCoverIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCallback != null) {
                    itemCallback.addCoverImage();
                }
            }
        });


        final EditText editText = (EditText) holder.getView(R.id.postEditTitleEt);
        TextWatcher spanTW = null;
        if (editText.getTag() != null && editText.getTag() instanceof TextWatcher) {
            spanTW = (TextWatcher) editText.getTag();
        }
        // The tag holds the plain TextWatcher stored by the previous bind, which is detached here.
        if (spanTW != null) {
            editText.removeTextChangedListener(spanTW);
        }

        // The title is restored after the old watcher is detached and before the new one is
        // attached, so filling the field fires no watcher.
        editText.setText(title);

        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // This keeps the binder's title in step with the field, so getTitle returns the
                // latest edit without reading the view.
                title = editable.toString();
            }
        };
        editText.addTextChangedListener(textWatcher);
        // The watcher is kept in the view's tag so that the next bind of this recycled view can
        // find and detach it, and watchers do not pile up.
        editText.setTag(textWatcher);

    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_rich_title;
    }


}

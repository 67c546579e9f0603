/*
 * Binds an editable video block in the rich post editor. A preview is loaded from the item's
 * content into the image view, and a right-aligned text field next to it only carries the cursor.
 * Key presses and typed text are never stored in that field. They turn into insert and remove
 * requests on the RichItemCallback, made with the position captured at bind time, and focus
 * changes resize the text and report the focused item.
 */
package cn.net.vellazo.world.module.post.adapter.impl;

import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.post.rich.RichItemCallback;
import cn.net.vellazo.world.module.post.rich.RichVo;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

/**
 * 视频 <br/>
 *
 */
public class RichVideoImpl extends AbsBaseViewItem<RichVo, BaseViewHolder> {

    /**
     * Every listener reads this field when it fires and does nothing when it is null, so setting
     * it after binding still takes effect.
     */
    private RichItemCallback itemCallback;

    public void setItemCallback(RichItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, RichVo item, final int position) {
        Log.i("wsc", "onBindViewHolder position = " + position);

        final EditText content = (EditText) holder.getView(R.id.content);
        final ImageView imageView = (ImageView) holder.getView(R.id.image);

        // The content string holds the video's preview source, which is shown as an image here.
        GlideUtils.loadCornerImageView(context,imageView,item.getContent(),3);
        content.setGravity(Gravity.RIGHT);

        //监听删除回退按钮
        content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.i("wsc", String.format("onKey %d %d", keyCode, event.getAction()));

                //回车
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {

                    // Returning true before the null check means Enter never reaches the field as
                    // a newline, even with no callback set.
                    if (itemCallback != null) {
                        itemCallback.addNewItem(position, "");
                    }

                    return true;
                }

                //回退删除
                if (keyCode == KeyEvent.KEYCODE_DEL
                        && event.getAction() == KeyEvent.ACTION_DOWN
                        && content.getText().toString().length() == 0) {

                    // A removal is requested only when the field is empty. Without a callback the
                    // key is not consumed, and the default key handling runs.
                    if (itemCallback != null) {
                        itemCallback.removeItem(position, "");
                        return true;
                    }
                }

                return false;
            }
        });

        // Every insertion is rerouted to addNewItem and replaced by an empty string: pasting "hi"
        // calls addNewItem(position, "hi") and the field remains empty.
        content.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int statr, int end, Spanned dest, int dstart, int dend) {
                        Log.i("wsc", String.format("source = %s statr = %s end = %s dest = %s dstart = %s dend = %s", source, statr, end, dest, dstart, dend));
                        if (itemCallback != null) {
                            itemCallback.addNewItem(position, String.valueOf(source));
                        }

                        return "";
                    }
                }
        });

        content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // The px2dip value of the image height is used as the text size, which scales the
                // cursor to the preview; a view not yet laid out reports height 0.
                int sp = ScreenTools.px2dip(context, imageView.getHeight());
                Log.i("wsc", "height = " + imageView.getHeight() + ",sp = " + sp);
                content.setTextSize(sp);

                // The callback is notified on both focus gain and focus loss.
                if (itemCallback != null) {
                    itemCallback.onFocusItem(position,item);
                }
            }
        });




    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_rich_video;
    }



}

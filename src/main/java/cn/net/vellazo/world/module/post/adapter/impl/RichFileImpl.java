/*
 * Binds a file attachment row in the rich post editor. The item's content is a file path: its name
 * and size are shown, and its extension picks an icon and a background color. Beside the file card
 * sits a right-aligned edit field that never keeps text. Its key listener, input filter and focus
 * listener turn input into callback requests, using the position captured at bind time.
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
import cn.net.vellazo.world.utils.FileUtil;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.io.File;

public class RichFileImpl extends AbsBaseViewItem<RichVo, BaseViewHolder> {

    private RichItemCallback itemCallback;

    public void setItemCallback(RichItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, RichVo item, int position) {

        Log.i("wsc", "onBindViewHolder position = " + position);


        EditText et = helper.getView(R.id.content);
        ImageView imageIV = helper.getView(R.id.image);
        // Name and size are read from the path at bind time; File.length gives 0 for a file that
        // does not exist.
        helper.setText(R.id.mRichFileNameTV, new File(item.getContent()).getName())
                .setText(R.id.mRichFileLengthTV, FileUtil.formatFileSize(new File(item.getContent()).length()));
        String exp = FileUtil.getExtensionName(item.getContent());
        int imgResId ;
        int colorResId ;
        // Matching is case-insensitive, so "Report.PDF" picks the pdf icon; any extension not
        // listed falls to the unknown icon and the generic file color.
        switch (exp.toLowerCase()){
            case "doc":
            case "docx":
                imgResId = R.drawable.icon_rich_doc;
                colorResId = R.color.rich_file_item_doc_color;
                break;
            case "xlsx":
            case "xls":
                imgResId = R.drawable.icon_rich_xlxs;
                colorResId = R.color.rich_file_item_xls_color;
                break;
            case "pdf":
                imgResId = R.drawable.icon_rich_pdf;
                colorResId = R.color.rich_file_item_pdf_color;
                break;
            case "pptx":
            case "ppt":
                imgResId = R.drawable.icon_rich_pptx;
                colorResId = R.color.rich_file_item_ppt_color;
                break;
            case "txt":
                imgResId = R.drawable.icon_rich_txt;
                colorResId = R.color.rich_file_item_txt_color;
                break;
            case "pom":
                imgResId = R.drawable.icon_rich_pom;
                colorResId = R.color.rich_file_item_pom_color;
                break;
            case "pof":
                imgResId = R.drawable.icon_rich_pof;
                colorResId = R.color.rich_file_item_pof_color;
                break;
            case "zip":
            case "rar":
            case "tar":
            case "gzip":
            case "jar":
            case "iso":
            case "7z":
                imgResId = R.drawable.icon_rich_zip;
                colorResId = R.color.rich_file_item_zip_color;
                break;
            default:
                imgResId = R.drawable.icon_rich_unkonw;
                colorResId = R.color.rich_file_item_file_color;
                break;
        }
        // The color goes on the card's background view, and the icon is loaded through Glide from
        // its resource id.
        helper.setBackgroundColor(R.id.linear, context.getResources().getColor(colorResId));
        GlideUtils.loadAssetsToImageView(context, imageIV, imgResId);

        et.setGravity(Gravity.RIGHT);

        et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                Log.i("wsc", String.format("onKey %d %d", keyCode, keyEvent.getAction()));

                /**
                 * 回车时，在后面新增一个空的文本项
                 * */
                if (keyCode == KeyEvent.KEYCODE_ENTER &&
                        keyEvent.getAction() == KeyEvent.ACTION_DOWN) {

                    String contentStr = "";

                    // Enter always asks for a new empty item after this row and is consumed, so no
                    // line break reaches the field.
                    if (itemCallback != null) {
                        itemCallback.addNewItem(position, contentStr);
                    }

                    return true;
                }

                if (keyCode == KeyEvent.KEYCODE_DEL &&
                        keyEvent.getAction() == KeyEvent.ACTION_DOWN) {

                    // Delete acts only when the field is empty, which is its normal state since
                    // the filter below discards all input. The row then asks to be removed, and
                    // the key is consumed only if a callback exists.
                    if (et.getText().toString().length() == 0) {
                        if (itemCallback != null) {
                            itemCallback.removeItem(position, "");
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        et.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int statr, int end, Spanned dest, int dstart, int dend) {

                Log.i("wsc", String.format("source = %s statr = %s end = %s dest = %s dstart = %s dend = %s", source, statr, end, dest, dstart, dend));

                // Every insertion, typed or pasted, is forwarded as the text of a new item after
                // this row, and returning "" keeps it out of this field. For example, typing "a"
                // calls addNewItem(position, "a") and the field stays empty.
                if (itemCallback != null) {
                    itemCallback.addNewItem(position, String.valueOf(source));
                }
                return "";
            }
        }});

        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                // Focus changes in either direction report this row and its item.
                if (itemCallback != null) {
                    itemCallback.onFocusItem(position, item);
                }
            }
        });

    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_rich_file;
    }
}

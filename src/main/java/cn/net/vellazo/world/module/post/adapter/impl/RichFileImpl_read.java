/*
 * Binds a read-only file attachment row. It hides the text field, shows the file name and a
 * formatted size, and chooses an icon and a background color from the lower-cased file extension.
 * An extension the switch does not list keeps the unknown icon and the generic file color, so a
 * new file type needs its own case with both a drawable and a color.
 */
package cn.net.vellazo.world.module.post.adapter.impl;

import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.post.rich.RichVo;
import cn.net.vellazo.world.utils.FileUtil;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

/**
 * 文件 <br/>
 */
public class RichFileImpl_read extends AbsBaseViewItem<RichVo, BaseViewHolder> {


    @Override
    public void onBindViewHolder(BaseViewHolder holder, RichVo item, final int position) {
        final ImageView imageView = (ImageView) holder.getView(R.id.image);

        // The shared row layout has a text field that a read-only file row does not use.
        holder.setVisibility(R.id.content, View.GONE);
        // The size is passed through FileUtil.formatFileSize, so the row shows that readable form
        // rather than the raw byte count.
        holder.setText(R.id.mRichFileNameTV, item.getFile_name())
                .setText(R.id.mRichFileLengthTV, FileUtil.formatFileSize(item.getFile_size()));


        // Lower-casing makes the match case-insensitive: an extracted extension of "DOCX" becomes
        // "docx" and selects the doc icon and color.
        String extension = FileUtil.getExtensionName(item.getFile_name()).toLowerCase();
        // These defaults stay in place when no case matches, for example for "mp3" or an empty
        // extension.
        int icon_res = R.drawable.icon_rich_unkonw;
        int color_res = R.color.rich_file_item_file_color;
        // Cases that share a body map several extensions to one look, so "rar", "7z" and "iso" all
        // get the zip icon and color.
        switch (extension) {
            case "doc":
            case "docx":
                icon_res = R.drawable.icon_rich_doc;
                color_res = R.color.rich_file_item_doc_color;
                break;
            case "xls":
            case "xlsx":
                icon_res = R.drawable.icon_rich_xlxs;
                color_res = R.color.rich_file_item_xls_color;
                break;
            case "ppt":
            case "pptx":
                icon_res = R.drawable.icon_rich_pptx;
                color_res = R.color.rich_file_item_ppt_color;
                break;
            case "txt":
                icon_res = R.drawable.icon_rich_txt;
                color_res = R.color.rich_file_item_txt_color;
                break;
            case "pof":
                icon_res = R.drawable.icon_rich_pof;
                color_res = R.color.rich_file_item_pof_color;
                break;
            case "pom":
                icon_res = R.drawable.icon_rich_pom;
                color_res = R.color.rich_file_item_pom_color;
                break;
            case "pdf":
                icon_res = R.drawable.icon_rich_pdf;
                color_res = R.color.rich_file_item_pdf_color;
                break;
            case "zip":
            case "rar":
            case "tar":
            case "gzip":
            case "jar":
            case "iso":
            case "7z":
                icon_res = R.drawable.icon_rich_zip;
                color_res = R.color.rich_file_item_zip_color;
                break;
        }

        // The icon and the color are always applied as a pair, so each case above must set both.
        GlideUtils.loadAssetsToImageView(context, imageView, icon_res);
        holder.setBackgroundColor(R.id.linear, context.getResources().getColor(color_res));


    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_rich_file;
    }


}

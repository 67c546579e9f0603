/*
 * Maps the Uri returned by a file picker to a filesystem path. Document URIs are resolved by their
 * authority into a concrete path or content Uri, and any other Uri goes straight to
 * Utils.getFilePath. A null result means there was no intent, no Uri, or a document this code does
 * not resolve.
 */
package cn.net.vellazo.world.module.post.rich;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import cn.net.vellazo.world.utils.Utils;

/**
 * 系统文件选择器（ACTION_GET_CONTENT）返回结果转成本地文件路径
 */
public class SystemFileUtils {

    public static String getSystemFilePath(Intent data, Context context) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return null;
        }
        // Document ids have the form type:rest and are split on ":" below.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String[] split = docId.split(":");
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":
                    // Only the primary volume is mapped: primary:DCIM/a.jpg becomes the external
                    // storage directory plus /DCIM/a.jpg. Any other volume gives null.
                    if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                    return null;
                case "com.android.providers.downloads.documents":
                    // A raw: id already holds the path, which is everything after the
                    // four-character prefix.
                    if (docId.startsWith("raw:")) {
                        return docId.substring(4);
                    }
                    // Otherwise the id is a number appended to the public downloads content Uri,
                    // and a non-numeric id gives null.
                    try {
                        return Utils.getFilePath(context, ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId)));
                    } catch (NumberFormatException e) {
                        return null;
                    }
                case "com.android.providers.media.documents":
                    if (split.length < 2) {
                        return null;
                    }
                    Uri contentUri;
                    // An id such as image:42 selects the images table and row 42. Types other than
                    // image, video and audio use the generic external files table.
                    if ("image".equals(split[0])) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(split[0])) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(split[0])) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    } else {
                        contentUri = MediaStore.Files.getContentUri("external");
                    }
                    return Utils.getFilePath(context, ContentUris.withAppendedId(contentUri, Long.parseLong(split[1])));
                default:
                    return null;
            }
        }
        // Any Uri that is not a document, such as a plain content or file Uri, is handed directly
        // to Utils.getFilePath.
        return Utils.getFilePath(context, uri);
    }
}

/*
 * Keeps the post-editing rules from the server as a JSON string in the cache store and reads
 * limits from it. savePostInitData serializes the bean under the CfSpUtils key. Each getter parses
 * the whole cached string again through getPostInitData and getFormRule, then returns one field of
 * the form rule. It returns a built-in default instead when nothing is cached or the form rule is
 * null. The two MIME getters split the allowed extension lists on commas and map the extensions
 * they know to MimeType values.
 */
package cn.net.vellazo.world.manager;

import android.text.TextUtils;

import cn.net.vellazo.world.bean.PostEditBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.utils.JsonUtils;
import cn.net.vellazo.world.widget.matisse.MimeType;

import java.util.HashSet;
import java.util.Set;

/**
 * 帖子的一些参数信息
 */

public class PostEditInitDataManager {

    /*
     * 缓存贴子相关参数
     */
    public static void savePostInitData(PostEditBean postEditBean) {
        // The bean is serialized with JsonUtils so that getPostInitData can read it back with
        // fromJson into the same class.
        ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.getSpPostInitData(), JsonUtils.toJson(postEditBean));
    }

    public static PostEditBean getPostInitData() {
        // No in-memory copy is kept, so every getter below runs this query and a full JSON parse.
        String postInit = ManagerFactory.getInstance().getCacheInfoManager().queryValue(CfSpUtils.getSpPostInitData());
        PostEditBean postEditBean;
        // An empty or missing cache entry yields null, and the getters turn that into their
        // defaults.
        if (TextUtils.isEmpty(postInit)) {
            return null;
        } else {
            postEditBean = JsonUtils.fromJson(postInit, PostEditBean.class);
        }
        return postEditBean;
    }

    public static PostEditBean.FormRuleBean getFormRule() {
        PostEditBean postEditBean = getPostInitData();
        // A null bean is passed on as a null rule, so each getter only needs to check for one
        // null.
        if (postEditBean == null) {
            return null;
        } else {
            return postEditBean.getForm_rule();
        }
    }

    public static int getVideoMaxLength() {
        PostEditBean.FormRuleBean formRuleBean = getFormRule();
        if (formRuleBean == null) {
            // The defaults apply only when there is no rule. A cached rule's values are returned
            // as stored, including 0.
            return 60;
        } else {
            return formRuleBean.getMax_video_second();
        }

    }

    public static int getVideoMinLength() {
        PostEditBean.FormRuleBean formRuleBean = getFormRule();
        if (formRuleBean == null) {
            // The default minimum is 3, compared with a default maximum of 60 from
            // getVideoMaxLength.
            return 3;
        } else {
            return formRuleBean.getMin_video_second();
        }
    }

    public static int getImageCount() {
        PostEditBean.FormRuleBean formRuleBean = getFormRule();
        if (formRuleBean == null) {
            return 9;//默认9张
        } else {
            return formRuleBean.getMax_image_count();
        }
    }

    public static int getVideoCount() {
        PostEditBean.FormRuleBean formRuleBean = getFormRule();
        if (formRuleBean == null) {
            return 1;//默认1个
        } else {
            return formRuleBean.getMax_video_count();
        }
    }

    public static int getContentLength() {
        PostEditBean.FormRuleBean formRuleBean = getFormRule();
        if (formRuleBean == null) {
            return 100;//默认100个
        } else {
            return formRuleBean.getMax_content_length();
        }
    }

    public static int getContentMinLength() {
        PostEditBean.FormRuleBean formRuleBean = getFormRule();
        if (formRuleBean == null) {
            return 3;//默认3个
        } else {
            return formRuleBean.getMin_content_length();
        }
    }

    public static int getTitleMinLength() {
        PostEditBean.FormRuleBean formRuleBean = getFormRule();
        if (formRuleBean == null) {
            // The default minimum title length is 4, and getTitleMaxLength defaults to 10.
            return 4;
        } else {
            return formRuleBean.getMin_title_length();
        }
    }

    public static int getTitleMaxLength() {
        PostEditBean.FormRuleBean formRuleBean = getFormRule();
        if (formRuleBean == null) {
            return 10;//默认10个
        } else {
            return formRuleBean.getMax_title_length();
        }
    }

    public static String getImageFileType() {
        PostEditBean.FormRuleBean formRuleBean = getFormRule();
        if (formRuleBean == null) {
            // This default is a comma-separated list of the kind getImageMimeType splits.
            return "jpg,jpeg,png,gif";
        } else {
            return formRuleBean.getImage_file_types();
        }
    }

    public static String getVideoFileType() {
        PostEditBean.FormRuleBean formRuleBean = getFormRule();
        if (formRuleBean == null) {
            return "mp4";
        } else {
            return formRuleBean.getVideo_file_types();
        }
    }

    public static Set<MimeType> getImageMimeType() {
        String mMimeType = getImageFileType();
        // Items are compared exactly, so entries with spaces or capitals, such as " png" or "PNG",
        // match nothing and are dropped.
        String[] mMimeTypeArray = mMimeType.split(",");
        int length = mMimeTypeArray.length;
        // Only a string made entirely of commas, such as ",,", splits into zero items. An empty
        // string splits into one empty item, skips this fallback and produces an empty set.
        if (length <= 0) {
            return MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF);
        }
        // Both "jpg" and "jpeg" map to JPEG, and the HashSet drops duplicates, so "jpg,jpeg,png"
        // yields {JPEG, PNG}. Unknown extensions such as "tiff" are skipped.
        Set<MimeType> mimeTypeSet = new HashSet<>();
        for (String tempType : mMimeTypeArray) {
            if ("jpg".equals(tempType) || "jpeg".equals(tempType)) {
                mimeTypeSet.add(MimeType.JPEG);
            }
            if ("gif".equals(tempType)) {
                mimeTypeSet.add(MimeType.GIF);
            }
            if ("png".equals(tempType)) {
                mimeTypeSet.add(MimeType.PNG);
            }
            if ("bmp".equals(tempType)) {
                mimeTypeSet.add(MimeType.BMP);
            }
            if ("webp".equals(tempType)) {
                mimeTypeSet.add(MimeType.WEBP);
            }
        }
        return mimeTypeSet;
    }

    public static Set<MimeType> getVideoMimeType() {
        String mMimeType = getVideoFileType();
        // The parsing rules match getImageMimeType: exact comparison, and unknown items are
        // skipped. "3gp" and "3gp2" map to separate types.
        String[] mMimeTypeArray = mMimeType.split(",");
        int length = mMimeTypeArray.length;
        if (length <= 0) {
            // As in the image case, this is reached only for strings made entirely of commas.
            return MimeType.of(MimeType.MP4);
        }
        Set<MimeType> mimeTypeSet = new HashSet<>();
        for (String tempType : mMimeTypeArray) {
            if ("mp4".equals(tempType)) {
                mimeTypeSet.add(MimeType.MP4);
            }
            if ("mpeg".equals(tempType)) {
                mimeTypeSet.add(MimeType.MPEG);
            }
            if ("quicktime".equals(tempType)) {
                mimeTypeSet.add(MimeType.QUICKTIME);
            }
            if ("3gp".equals(tempType)) {
                mimeTypeSet.add(MimeType.THREEGPP);
            }
            if ("3gp2".equals(tempType)) {
                mimeTypeSet.add(MimeType.THREEGPP2);
            }
            if ("mkv".equals(tempType)) {
                mimeTypeSet.add(MimeType.MKV);
            }
            if ("webm".equals(tempType)) {
                mimeTypeSet.add(MimeType.WEBM);
            }
            if ("ts".equals(tempType)) {
                mimeTypeSet.add(MimeType.TS);
            }
            if ("avi".equals(tempType)) {
                mimeTypeSet.add(MimeType.AVI);
            }
        }
        return mimeTypeSet;
    }

}

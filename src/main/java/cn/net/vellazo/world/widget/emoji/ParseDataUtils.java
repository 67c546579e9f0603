/*
 * Builds the emoticon list for the keyboard from app resources. Each string in face_strings is
 * paired with the drawable id at the same index in FaceUtils.faceIds, and that id is turned into a
 * drawable-scheme Uri through its resource entry name.
 */
package cn.net.vellazo.world.widget.emoji;

import android.content.res.Resources;

import java.util.ArrayList;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.face.FaceUtils;
import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.utils.imageloader.ImageBase;

/**
 * 表情键盘的数据
 */
public class ParseDataUtils {

    /**
     * 应用自带的表情：face_strings的文字与FaceUtils.faceIds的图片按下标一一对应
     */
    public static ArrayList<EmoticonEntity> parseFace() {
        Resources resources = GfanApplication.getApp().getResources();
        String[] texts = resources.getStringArray(R.array.face_strings);
        Integer[] ids = FaceUtils.faceIds;
        ArrayList<EmoticonEntity> list = new ArrayList<>();
        // Looping to the shorter length drops unmatched entries from the longer array instead of
        // going out of bounds.
        for (int i = 0; i < Math.min(texts.length, ids.length); i++) {
            list.add(new EmoticonEntity(ImageBase.Scheme.DRAWABLE.toUri(resources.getResourceEntryName(ids[i])), texts[i]));
        }
        return list;
    }
}

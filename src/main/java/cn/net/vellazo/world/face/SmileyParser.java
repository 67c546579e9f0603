/*
 * Turns smiley text codes inside a string into inline images. init builds a single shared
 * instance, and getInstance returns null until init has run. The instance pairs each entry of the
 * face_strings array with the drawable id at the same index in FaceUtils.faceIds, and compiles one
 * regex matching any of the codes. Both span methods scan the text with that regex and look up
 * each match's drawable in the map; the scaled variant decodes and resizes a bitmap per match.
 */
package cn.net.vellazo.world.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;

import cn.net.vellazo.world.R;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmileyParser {
    private static SmileyParser sInstance;

    public static SmileyParser getInstance() {
        return sInstance;
    }

    public static void init(Context context) {
        sInstance = new SmileyParser(context);
    }

    private final Context mContext;

    private String[] mSmileyTexts;

    private final Pattern mPattern;
    private final HashMap<String, Integer> mSmileyToRes;

    private SmileyParser(Context context) {
        mContext = context;
        mSmileyTexts = mContext.getResources().getStringArray(R.array.face_strings);
        // Shared by reference with FaceUtils.faceIds and read by buildSmileyToRes on the next
        // line, so it must be set first.
        sIconIds = FaceUtils.faceIds;
        mSmileyToRes = buildSmileyToRes();
        mPattern = buildPattern();
    }

    public static Integer[] sIconIds;


    public static int select = 0;


    private HashMap<String, Integer> buildSmileyToRes() {
        // The two arrays are paired by index, so any length difference means codes and icons would
        // not line up.
        if (sIconIds.length != mSmileyTexts.length) {
            throw new IllegalStateException("Smiley resource ID/text mismatch");
        }

        HashMap<String, Integer> smileyToRes = new HashMap<>(mSmileyTexts.length);
        for (int i = 0; i < mSmileyTexts.length; i++) {
            // A duplicate code keeps the id of its last occurrence.
            smileyToRes.put(mSmileyTexts[i], sIconIds[i]);
        }

        return smileyToRes;
    }

    private Pattern buildPattern() {
        // Set the StringBuilder capacity with the assumption that the average
        // smiley is 3 characters long.
        StringBuilder patternString = new StringBuilder(mSmileyTexts.length * 3);

        // Build a regex that looks like (:-)|:-(|...), but escaping the smiley
        // properly so they will be interpreted literally by the regex matcher.
        patternString.append('(');
        // Alternatives are tried in array order, so where one code is a prefix of another at the
        // same position, the earlier entry wins. With an empty array the builder ends up holding
        // only ), which does not compile.
        for (String s : mSmileyTexts) {
            patternString.append(Pattern.quote(s));
            patternString.append('|');
        }
        // Replace the extra '|' with a ')'
        patternString.replace(patternString.length() - 1, patternString.length(), ")");

        return Pattern.compile(patternString.toString());
    }

    /**
     * 设置表情小图片
     */
    public CharSequence addSmileySpans(CharSequence text) {
        // Null or empty text gives an empty string rather than a Spannable.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        Spannable spannable = new SpannableStringBuilder(text);

        //添加
        Matcher matcher = mPattern.matcher(text);
        while (matcher.find()) {
            // Every match is one of the codes the map was built from, so the lookup finds an id.
            int resId = mSmileyToRes.get(matcher.group());
            spannable.setSpan(new ImageSpan(mContext, resId, ImageSpan.ALIGN_BOTTOM),
                    matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }


    public CharSequence addScaledSmileySpans(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        Spannable spannable = new SpannableStringBuilder(text);

        //添加
        Matcher matcher = mPattern.matcher(text);
        while (matcher.find()) {
            int resId = mSmileyToRes.get(matcher.group());
            Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), resId);
            DisplayMetrics displaysMetrics = mContext.getResources().getDisplayMetrics();
            // Icons are forced to a 20dp square, 60 pixels at density 3, whatever their drawable
            // size.
            int texheight = (int) (20f * displaysMetrics.density);
            try {
                // If scaling fails, that code is left as plain text and scanning continues.
                bmp = Bitmap.createScaledBitmap(bmp, texheight, texheight, true);
                spannable.setSpan(new ImageSpan(mContext, bmp, ImageSpan.ALIGN_BOTTOM),
                        matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
            }
        }

        return spannable;
    }

    /**
     * Returns the width-by-height region of bmp whose top-left corner is at x, y.
     */
    public Bitmap BitmapClipBitmap(Bitmap bmp, int x, int y, int width, int height) {
        return Bitmap.createBitmap(bmp, x, y, width, height);
    }

}

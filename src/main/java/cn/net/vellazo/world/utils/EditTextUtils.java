/*
 * Installs InputFilter arrays on an EditText so inserted text is checked before it reaches the
 * field. Each filter returns "" to drop the inserted chunk or null to keep it unchanged.
 * setFilters replaces the whole array, so when two of these methods are called on one field, only
 * the last call's filters remain.
 */
package cn.net.vellazo.world.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditTextUtils {
    public static void setEditTextInhibitInputSpace(EditText editText,int INPUT_MAXLENGTH){
        editText.setFilters(new InputFilter[]{new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart, int dend) {
                // String.equals is true only when source is a String holding exactly one space, so
                // a pasted "a b" is accepted whole.
                if (" ".equals(source)) {
                    return "";
                }

                return null;
            }
        }, new InputFilter.LengthFilter(INPUT_MAXLENGTH)});
    }

    public static void setEditTextInhibitInputSpeChat(EditText editText){
        editText.setFilters(new InputFilter[]{new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart, int dend) {
                // The class covers ASCII and full-width punctuation plus a space. If find()
                // matches any one character of the inserted chunk, the whole chunk is dropped, so
                // pasting "ab!" inserts nothing.
                String speChat="[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？ ]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if(matcher.find()){
                    return "";
                }
                return null;
            }
        }});
    }

    /**
     * Same space check as the overload above, but with no length cap, and it also replaces a
     * LengthFilter set by android:maxLength.
     */
    public static void  setEditTextInhibitInputSpace(EditText editText){
        editText.setFilters(new InputFilter[]{new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart, int dend) {
                if (" ".equals(source)) {
                    return "";
                }
                return null;
            }
        }});
    }
}

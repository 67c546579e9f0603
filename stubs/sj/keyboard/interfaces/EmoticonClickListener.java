// Replaces sj.keyboard.interfaces.EmoticonClickListener (XhsEmoticonsKeyboard, not served): told which
// emoticon (or the delete cell) of a page was tapped.
package sj.keyboard.interfaces;

public interface EmoticonClickListener {
    void onEmoticonClick(Object o, int actionType, boolean isDelBtn);
}

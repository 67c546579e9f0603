// Replaces sj.keyboard.data.EmoticonEntity (XhsEmoticonsKeyboard, not served): one emoticon and the text it
// puts into the edit box.
package sj.keyboard.data;

public class EmoticonEntity {
    private final String content;

    /** iconUri names the emoticon's picture (an ImageBase uri); the panels draw emoticons from their text, so it is not kept. */
    public EmoticonEntity(String iconUri, String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}

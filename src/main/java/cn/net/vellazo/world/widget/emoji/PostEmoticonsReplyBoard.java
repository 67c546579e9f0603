/*
 * Specialises PostEmoticonsKeyBoard by inflating a different bar layout and, after the parent's
 * setup, directing emoticon input to the reply field in that layout.
 */
package cn.net.vellazo.world.widget.emoji;

import android.content.Context;
import android.util.AttributeSet;

import cn.net.vellazo.world.R;

/**
 * 回复用的表情键盘：自带回复输入框（editPanelReplyEt）和表情/链接/关于按钮，表情输入到这个输入框
 */
public class PostEmoticonsReplyBoard extends PostEmoticonsKeyBoard {

    public PostEmoticonsReplyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void inflateKeyboardBar() {
        mInflater.inflate(R.layout.post_reply_paine_layout, this);
    }

    @Override
    protected void initView() {
        super.initView();
        // This runs after super.initView, so the parent's setup is done before the edit target is
        // replaced with the reply field.
        setEdit(findViewById(R.id.editPanelReplyEt));
    }
}

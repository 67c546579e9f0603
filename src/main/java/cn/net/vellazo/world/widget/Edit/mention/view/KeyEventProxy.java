package cn.net.vellazo.world.widget.Edit.mention.view;

import android.text.Editable;
import android.view.KeyEvent;

/**
 * 软键盘事件拦截
 */
public interface KeyEventProxy {
    /**
     * 软键盘按下时执行该方法
     */
    boolean onKeyEvent(KeyEvent event, Editable editable);
}

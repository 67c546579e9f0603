/*
 * A pop-up window on BasePopWindow that reports layout id 0 and does nothing when its content view
 * is set up.
 */
package cn.net.vellazo.world.module.mine.game.pop;

import android.content.Context;
import android.view.View;

import cn.net.vellazo.world.base.BasePopWindow;

public class GamePop extends BasePopWindow {

    public GamePop(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(View contentView) {

    }
}

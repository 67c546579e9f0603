/*
 * Supplies a top overlay piece to the guideview library: getView inflates its layout, and the
 * getters return constant anchor, fit and offset values used to place it.
 */
package cn.net.vellazo.world.module.guide.component;

import android.view.LayoutInflater;
import android.view.View;

import cn.net.vellazo.world.R;

import com.binioter.guideview.Component;

/**
 * Guide overlay piece: layout guide_four_top_layout placed by anchor 2, fit position 48, shifted
 * 20 down.
 */
public class GuideFourTopComponent implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        // Inflated without a parent, so the root element's layout params are ignored.
        return inflater.inflate(R.layout.guide_four_top_layout, null);
    }

    @Override
    public int getAnchor() {
        return 2;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 20;
    }
}

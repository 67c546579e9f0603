/*
 * Supplies one overlay piece to the guideview library: getView inflates its bottom layout, and the
 * other getters return fixed placement values that the library reads to position the piece.
 */
package cn.net.vellazo.world.module.guide.component;

import android.view.LayoutInflater;
import android.view.View;

import cn.net.vellazo.world.R;

import com.binioter.guideview.Component;

/**
 * Guide overlay piece: layout guide_five_bottom_layout placed by anchor 4, fit position 16, shifted
 * 20 down.
 */
public class GuideFiveComponent implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        // With a null root the view comes back unattached, and the layout params of the XML root
        // are not applied.
        return inflater.inflate(R.layout.guide_five_bottom_layout, null);
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 16;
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

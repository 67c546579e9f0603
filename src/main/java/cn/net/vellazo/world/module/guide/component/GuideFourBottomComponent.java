/*
 * Gives the guideview library one overlay piece: the guide_four_bottom_layout view, a numeric
 * anchor and fit code, and zero offsets on both axes.
 */
package cn.net.vellazo.world.module.guide.component;

import android.view.LayoutInflater;
import android.view.View;

import cn.net.vellazo.world.R;

import com.binioter.guideview.Component;

public class GuideFourBottomComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.guide_four_bottom_layout, null);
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
        // With both offsets at zero, only the anchor and fit codes decide where this piece lands.
        return 0;
    }
}

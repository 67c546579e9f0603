/*
 * Supplies the guide_six_bottom_layout view to the guideview overlay together with fixed anchor
 * and fit codes and a negative shift on both axes.
 */
package cn.net.vellazo.world.module.guide.component;

import android.view.LayoutInflater;
import android.view.View;

import cn.net.vellazo.world.R;

import com.binioter.guideview.Component;

public class GuideSixComponent implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.guide_six_bottom_layout, null);
    }

    @Override
    public int getAnchor() {
        return 2;
    }

    @Override
    public int getFitPosition() {
        return 16;
    }

    @Override
    public int getXOffset() {
        // Both offsets are negative here (-55 and -10), while every other guide piece uses zero or
        // positive offsets.
        return -55;
    }

    @Override
    public int getYOffset() {
        return -10;
    }
}

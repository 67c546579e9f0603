/*
 * Shows a fixed layout with no data loading: it inflates fragment_my_context_all into the
 * container without attaching it, and the fragment manager attaches it.
 */
package cn.net.vellazo.world.module.circle.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.net.vellazo.world.R;


public class OtherPeppleVideoFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_context_all, container, false);
    }
}

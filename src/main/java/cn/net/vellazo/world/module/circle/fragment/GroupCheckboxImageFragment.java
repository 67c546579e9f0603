/*
 * Displays one rounded-corner image loaded from a URL, using the same item layout as the category
 * picker. The URL is read in setArguments and the context is stored in onAttach, so arguments must
 * be set and the fragment attached before onCreateView runs.
 */
package cn.net.vellazo.world.module.circle.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.glide.GlideUtils;

public class GroupCheckboxImageFragment extends Fragment {
    private String url;
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // A null Bundle makes this call throw, so callers must always pass one that contains the
        // url key.
        url = args.getString("url");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent given, inflate returns the layout root itself, and the cast requires that
        // root to be an ImageView.
        ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.circle_edit_category_fragment_item, null);
        GlideUtils.loadCornerImageView(context, imageView, url, 2);
        return imageView;
    }
}

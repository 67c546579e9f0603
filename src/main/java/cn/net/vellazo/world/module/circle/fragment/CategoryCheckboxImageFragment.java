/*
 * Shows a single image from a URL with rounded corners. The URL is taken when arguments are set,
 * and the context when the fragment attaches; onCreateView uses both, so both must have happened
 * before the view is created.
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

public class CategoryCheckboxImageFragment extends Fragment {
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
        // Reads the URL as soon as arguments are set; passing a null Bundle throws a
        // NullPointerException here.
        url = args.getString("url");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root is returned and must be an ImageView for
        // this cast to succeed.
        ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.circle_edit_category_fragment_item, null);
        GlideUtils.loadCornerImageView(context, imageView, url, 2);
        return imageView;
    }
}

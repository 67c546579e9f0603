/*
 * Shows a list of generated-image entries as pages in a ViewPager-style pager. instantiateItem
 * inflates a page from a layout, loads the entry's URL into its ImageView through GlideUtils, adds
 * the page to the container and returns that page view as the page key. Because the key is the
 * view itself, isViewFromObject compares by identity and destroyItem can cast the key back to a
 * View to remove it.
 */
package cn.net.vellazo.world.share.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.GenerateImageBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import java.util.List;

public class GenerateImageAdapter extends PagerAdapter {
    private List<GenerateImageBean> mImageList ;
    private Context mContext ;


    public GenerateImageAdapter(Context context, List<GenerateImageBean> imageList){
        mContext = context ;
        mImageList = imageList ;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so instantiateItem is never asked to index into it.
        return mImageList == null ? 0: mImageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object ;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {

        // Inflated without attaching to the container; the addView call below attaches it, and
        // destroyItem detaches it again.
        View view = LayoutInflater.from(mContext).inflate(R.layout.generate_image_pager_item,container,false);

        ImageView imageView = view.findViewById(R.id.generate_image_iv_item);
        // The image is loaded into the new page each time it is instantiated, passing 3 as the
        // last argument.
        GlideUtils.loadCornerImageView(mContext,imageView,mImageList.get(position).getUrl(),3);
        container.addView(view);
        return view ;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the same view returned by instantiateItem, so the cast always matches what
        // was added.
        container.removeView((View) object);
    }
}

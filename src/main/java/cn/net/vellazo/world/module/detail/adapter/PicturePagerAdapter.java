/*
 * Pages through post images in a ViewPager as an endless strip. The count is huge whenever at
 * least one image exists, and each position wraps back onto the list by modulo. Every page is a
 * new LoadingPhotoView, added to the container in instantiateItem and removed in destroyItem;
 * nothing is reused between pages.
 */
package cn.net.vellazo.world.module.detail.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.widget.glideloading.LoadingPhotoView;

import java.util.List;

public class PicturePagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<PostBean.ImageListBeanX> mImageList;

    public PicturePagerAdapter(Context mContext, List<PostBean.ImageListBeanX> imageList) {
        this.mContext = mContext;
        this.mImageList = imageList;
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE pages make swiping look unbounded. A null or empty list yields 0, so
        // instantiateItem, which takes the modulo by the list size, is never called with no data.
        return mImageList == null || mImageList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The object returned by instantiateItem is the page view itself, so an identity check is
        // the match test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Wraps the page position onto the list; for example, position 7 with 3 images gives 7 % 3
        // = 1, the second image.
        int mPosition = position % mImageList.size();

        LoadingPhotoView photoView = new LoadingPhotoView(mContext);

        PostBean.ImageListBeanX imageBeanX = mImageList.get(mPosition);

        photoView.setImageUrl(imageBeanX.getThumb_url(),imageBeanX.getImage_url(),0);

        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}

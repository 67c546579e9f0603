/*
 * Shows a full-screen, swipeable viewer for a list of image URLs passed in an ImagesBean extra,
 * with a page counter and an optional download button. initViews reads the extras, builds a
 * ViewPager adapter over the URL list and then calls setListener. setListener wires the tap toggle
 * for the header and footer bars and a page listener that keeps index current. Each page is a
 * SubsamplingScaleImageView filled asynchronously by Glide. Static helpers fetch a URL into a byte
 * array and write it to a file.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.ImagesBean;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.ImageLoaderUtils;
import cn.net.vellazo.world.widget.glide.GlideApp;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.gyf.barlibrary.ImmersionBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class DownLoadImgActivity extends GfanBaseActivity {

    ImagesBean imagesBean;
    private ViewPager vp;
    /**
     * Starts as an empty list, so that without an ImagesBean both the pager and the total count
     * show zero pages.
     */
    private List<String> dataList=new ArrayList<>();
    private TextView number;
    private TextView sum;
    /**
     * Zero-based position of the page on screen. It is seeded from the bean and then updated by
     * onPageSelected; the counter shows index + 1.
     */
    private int index;
    private ImageButton close;
    private Animation topUpToDown;
    private Animation bottomUpToDown;
    private Animation bottomDownToUp;
    private Animation topDownToUp;
    private FrameLayout head;
    private TextView intro;
    private FrameLayout foot;
    /**
     * The field belongs to each instance, so every launch of this screen starts with the bars
     * shown.
     */
    private boolean  isHide=false;
    private ImageButton share;
    private TextView download;
    private boolean needDownload;
    private SlidePagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_down_load_img;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }


    @Override
    protected void initViews() {
        super.initViews();
        fullScreen();
        Intent intent = getIntent();
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        if(intent!=null){
            // If "imagesBean" is missing, the list stays empty. The plain
            // launch(Context) overload starts the screen without that extra.
            imagesBean = intent.getParcelableExtra("imagesBean");
            if (imagesBean != null) {
                Log.d("ls","imagebean======="+imagesBean.getPhotos());
                // Must be assigned before the adapter is built at the adapter line. The adapter
                // keeps this list reference, so a later reassignment of dataList would not reach
                // it.
                dataList = imagesBean.getPhotos();
                index = imagesBean.getIndex();
            }
            // Defaults to true when the extra is absent, so the two launch overloads without the
            // flag show the download button.
            needDownload = intent.getBooleanExtra("needDownload",true);
        }
        vp=findViewById(R.id.vp);
        sum=findViewById(R.id.sum);
        number=findViewById(R.id.number);
        close=findViewById(R.id.close);
        download=findViewById(R.id.download);
        head=findViewById(R.id.head);
        foot=findViewById(R.id.foot);
        // GONE removes the button from layout instead of only hiding it.
        download.setVisibility(needDownload?View.VISIBLE:View.GONE);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadImage();
            }
        });
        // Shares dataList with the adapter, which reads URLs from it by position.
        adapter = new DownLoadImgActivity.SlidePagerAdapter(DownLoadImgActivity.this,dataList);
        vp.setAdapter(adapter);
        // The page listener is not attached yet, so the counter is set by hand below. For example,
        // a bean with 5 photos and index 2 opens the third page and shows 3 of 5.
        vp.setCurrentItem(index);
        setListener();
        number.setText(String.valueOf(index+1));
        sum.setText(String.valueOf(dataList.size()));
    }

    /**
     * This uses the index of the page on screen, which onPageSelected keeps up to date.
     */
    private void downloadImage() {
        // Files are saved under a gfanImage folder at the root of external storage.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "gfanImage";
        // Downloads the URL of the current page. An empty list would make this get call throw.
        ImageLoaderUtils.downLoadImage(dataList.get(index),path,this);
    }

    /**
     * Passes only the bean, so needDownload falls back to true.
     */
    public static void launch(Context context, ImagesBean imagesBean){
        Intent intent = new Intent(context, DownLoadImgActivity.class);
        intent.putExtra("imagesBean",imagesBean);
        context.startActivity(intent);
    }

    public static void launch(Context context, ImagesBean imagesBean,boolean needDownload){
        Intent intent = new Intent(context, DownLoadImgActivity.class);
        intent.putExtra("imagesBean",imagesBean);
        intent.putExtra("needDownload",needDownload);
        context.startActivity(intent);
    }

    public static void launch(Context context){
            context.startActivity(new Intent(context, DownLoadImgActivity.class));
    }

    /**
     * Must run after the adapter exists, because it registers callbacks on it. It also must run
     * before any tap, because instantiateItem's click handler calls the item listener without a
     * null check.
     */
    private void setListener() {

        // tapping an image toggles the header and footer bars
        adapter.setOnItemClickListener(()-> {


                    // The animations are reloaded on every tap. clearAnimation stops any bar
                    // animation still running, so a quick second tap starts from the current
                    // visibility.
                    bottomUpToDown = AnimationUtils.loadAnimation(DownLoadImgActivity.this, R.anim.course_video_bottom_up_to_down);
                    bottomDownToUp = AnimationUtils.loadAnimation(DownLoadImgActivity.this, R.anim.course_video_bottom_down_to_up);
                    topUpToDown = AnimationUtils.loadAnimation(DownLoadImgActivity.this, R.anim.course_video_top_up_to_down);
                    topDownToUp = AnimationUtils.loadAnimation(DownLoadImgActivity.this, R.anim.course_video_top_down_to_up);
                    head.clearAnimation();
                    foot.clearAnimation();

                    // Visibility and isHide are flipped together, so the next tap does the
                    // opposite. Each bar gets the animation for its new direction.
                    if (isHide) {
                        head.setVisibility(View.VISIBLE);
                        head.setAnimation(topDownToUp);
                        foot.setVisibility(View.VISIBLE);
                        foot.setAnimation(bottomDownToUp);
                        isHide = false;
                    } else {

                        head.setVisibility(View.GONE);
                        head.setAnimation(topUpToDown);
                        foot.setVisibility(View.GONE);
                        foot.setAnimation(bottomUpToDown);
                        isHide = true;
                    }


            });

        // This callback only ever hides the bars. A scale change never brings them back; only a
        // tap does.
        adapter.addScaleChangeListener(scale -> {
            Log.d("cxd", "scaleChange: "+scale);
            if(!isHide) {
                topUpToDown = AnimationUtils.loadAnimation(DownLoadImgActivity.this, R.anim.course_video_top_up_to_down);
                bottomUpToDown = AnimationUtils.loadAnimation(DownLoadImgActivity.this, R.anim.course_video_bottom_up_to_down);
                head.setVisibility(View.GONE);
                head.setAnimation(topUpToDown);
                foot.setVisibility(View.GONE);
                foot.setAnimation(bottomUpToDown);
                isHide = true;
            }


        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });




        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps index in step with swipes, so the download action and counter follow the
                // visible page.
                index = position;
                number.setText(String.valueOf(position+1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Builds one page per URL on demand. The page view itself is returned as the key object, which
     * is why isViewFromObject compares by identity.
     */
    static class SlidePagerAdapter extends PagerAdapter {
        private Context context;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        private OnItemClickListener onItemClickListener;

        private ScaleChangeListener scaleChangeListener ;


        private List<String> dataImg;



        public SlidePagerAdapter(Context context, List<String> dataImg) {
            this.context = context;
            this.dataImg = dataImg;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return dataImg != null ?  dataImg.size()  : 0;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // A new view is created each time a page is instantiated; destroyed pages are not
            // reused.
            SubsamplingScaleImageView photoView= new SubsamplingScaleImageView(container.getContext());


            SimpleTarget target = new SimpleTarget<Drawable>() {

                @Override
                public void onStart() {
                    super.onStart();

                }

                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    // Bitmap results go into the subsampling view so they can be zoomed. Any other
                    // drawable type is only set as the view's background.
                    if (resource instanceof BitmapDrawable){
                        Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                        photoView.setImage(ImageSource.bitmap(bitmap));

                    }
                    else{
                        photoView.setBackground(resource);
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);

                }
            };
            // The load finishes later, so the view is added to the container right away and filled
            // when Glide calls onResourceReady.
            GlideApp.with(container.getContext()).load(dataImg.get(position)).into(target);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Returning false leaves the long press unconsumed.
            photoView.setOnLongClickListener(v -> false);
            photoView.setOnClickListener(v -> {
                onItemClickListener.onItemClick();
            });
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view instantiateItem added, found through the key object.
            container.removeView((View) object);
        }

        public void addScaleChangeListener(ScaleChangeListener scaleChangeListener){
            this.scaleChangeListener= scaleChangeListener;
        }


        interface OnItemClickListener {
            void onItemClick();
        }

        interface ScaleChangeListener{
            void scaleChange(float scale);
        }

    }



    /**
     * Any failure is printed and swallowed, so the caller cannot tell whether the file was
     * written. The stream is closed even if write throws.
     */
    public static void loadImgSaveToLocal(String imgUrl, String filePath){
         try{
             File file =  new File(filePath);
             // The whole image is read into memory before the file is opened. A failed download
             // therefore throws before FileOutputStream is created, and no file is made.
             byte[] imgBytes = readImage(imgUrl);
             FileOutputStream fos = new FileOutputStream(file);
             try {
                 fos.write(imgBytes);
             } finally {
                 fos.close();
             }
         }catch (Exception e){
            e.printStackTrace();
         }

    }

    /**
     * Fetches a URL with GET and returns the full body as bytes. The connect timeout is 5 seconds,
     * and no read timeout is set. An HTTP error status makes getInputStream throw. The stream is
     * closed and the connection disconnected in finally blocks, even on failure.
     */
    public static byte[] readImage(String path) throws Exception {
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(5 * 1000);
            InputStream inputStream = conn.getInputStream();
            try {
                return readStream(inputStream);
            } finally {
                inputStream.close();
            }
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Copies the stream in chunks of up to 1024 bytes until read returns -1, then closes the
     * passed stream itself. An empty stream yields an empty array.
     */
    public static byte[] readStream(InputStream inputStream) throws Exception {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while((len=inputStream.read(buffer)) != -1){
            bout.write(buffer, 0, len);
        }
        bout.close();
        inputStream.close();

        return bout.toByteArray();
    }
}

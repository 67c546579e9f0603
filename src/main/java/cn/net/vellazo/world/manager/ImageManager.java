/*
 * Computes RelativeLayout sizes for showing images and videos, scaled against the screen size. A
 * single instance is created on the first getInstance call; it reads the application context and
 * the default display's width and height once and keeps them. getImageLayoutParams picks its rules
 * by a type code and caps sides at limits converted from dp to pixels. getVideoLayoutParams fits a
 * frame within the screen width and two thirds of it, and uses fixed pixel sizes when a dimension
 * is zero.
 */
package cn.net.vellazo.world.manager;

import android.content.Context;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.utils.Util;

/**
 * 图片适配
 */
public class ImageManager {
    private Context mContext;
    private int displayHeight, displayWidth;
    private WindowManager windowManager;
    private static final class SingletonHolder {
        /**
         * JVM class initialization runs this exactly once, on the first getInstance call, even
         * when several threads call it at the same time.
         */
        private static final ImageManager INSTANCE = new ImageManager();
    }

    private ImageManager() {
        mContext = GfanApplication.getApp().getApplicationContext();
        windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Width and height are captured here once and shared by every later call on the instance.
        displayWidth = windowManager.getDefaultDisplay().getWidth();//获取屏幕分辨率宽度
        displayHeight = windowManager.getDefaultDisplay().getHeight();//获取屏幕分辨率高度
    }

    public static final ImageManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * @param type      0为缩略图
     *                  1为原图
     */
    public RelativeLayout.LayoutParams getImageLayoutParams(int picWidth, int picHeight, int type) {
        //设置图片上限值，通过分辨率将dp转换为px的值
        int limit_pic_height_dp = Util.dip2px(mContext, 229);
        int limit_pic_width_dp = Util.dip2px(mContext, 229);
        // This is the cap for the short side: 140dp for types 0 and 1, and 113dp for type 2.
        int limit_smaill_pic_height = Util.dip2px(mContext, type != 2 ? 140 : 113);

        //宽高相近时按照默认的1:1显示
        int width = limit_pic_width_dp;
        int height = limit_pic_height_dp;
        // The ratio of screen width to picture width scales the short side in every type branch.
        // For example, a 1080px screen and a 540px-wide picture give a ratio of 2.
        float scaleRatio = (float) displayWidth / (float) picWidth;//计算需要拉伸的比例
        // For type 0, one side must exceed the other by more than 20px before the picture leaves
        // the 229dp × 229dp square default. A 300×290 picture therefore stays square.
        if (type == 0) {//处理缩略图需要的宽和高
            //如果宽大于高
            if (picWidth > picHeight && (picWidth - picHeight) > 20) {
                if (picWidth > limit_pic_width_dp) {//超过最大限制，则直接设置为229dp宽度
                    width = Util.dip2px(mContext, 229);
                } else {
                    width = picWidth;
                }
                // At density 3 with a 1080px screen, a 600×300 picture gives a ratio of 1.8 and a
                // height of 540, which is clipped to the 140dp cap of 420px. The width stays 600
                // because it is below the 687px limit.
                height = (int) (picHeight * scaleRatio);
                if (height > limit_smaill_pic_height) {
                    height = limit_smaill_pic_height;
                }
            }//如果高大于宽
            else if (picHeight > picWidth && (picHeight - picWidth) > 20) {
                if (picHeight > limit_pic_height_dp) {//超过最大限制，则直接设置为229dp高度
                    height = Util.dip2px(mContext, 229);
                } else {
                    height = picHeight;
                }
                width = (int) (picWidth * scaleRatio);
                if (width > limit_smaill_pic_height) {
                    width = limit_smaill_pic_height;
                }
            }
        } else if (type == 1) {//处理原图需要的宽和高
            //如果宽大于高
            if (picWidth > picHeight) {
                // Type 1 compares the width with the full screen width rather than the 229dp
                // limit, but still falls back to 229dp when the picture is wider than the screen.
                if (picWidth > displayWidth) {
                    width = Util.dip2px(mContext, 229);
                } else {
                    width = picWidth;
                }
                height = (int) (picHeight * scaleRatio);
                if (height > limit_smaill_pic_height) {
                    height = limit_smaill_pic_height;
                }

            }//如果高大于宽且超过屏幕高度
            else if (picHeight > picWidth && picHeight > displayHeight) {
                // Only pictures taller than wide and taller than the screen reach this point.
                // Others, including square ones, keep the 229dp square default.
                height = Util.dip2px(mContext, 229);
                width = (int) (picWidth * scaleRatio);
                if (width > limit_smaill_pic_height) {
                    width = limit_smaill_pic_height;
                }
            }
        } else if (type == 2) {
            if (picHeight > limit_pic_height_dp) {//如果高大于限制高度，则高设置为限制高度
                height = Util.dip2px(mContext, 229);
            } else {
                height = picHeight;
            }
            width = (int) (picWidth * scaleRatio);
            if (width > limit_smaill_pic_height) {
                width = limit_smaill_pic_height;
            }

        } else {
            // Any type code other than 0, 1 or 2 yields a zero-sized layout.
            width = 0;
            height = 0;
        }
        return new RelativeLayout.LayoutParams(width, height);
    }

    /**
     * 获取视频缩放后图像宽高
     */
    public RelativeLayout.LayoutParams getVideoLayoutParams(int w,int h){

        int picWidth = w ;
        int picHeight = h;
        int width = w;
        int height = h;
        // A landscape frame wider than the screen gets the screen width minus 60px, and its height
        // is scaled by screen width over frame width, capped at two thirds of the screen width.
        // For example, on a 1080px screen a 1920×1080 frame becomes 1020×607.
        if(w > h && w > displayWidth){//如果宽大于高
            width = displayWidth - 60;
            float scale = (float)displayWidth / picWidth;
            height = (int)(picHeight * scale);
            if(height > (displayWidth / 3 * 2)){
                height = displayWidth / 3 * 2;
            }
        }//如果高大于宽
        else if(h > displayWidth / 3 * 2){
            height = displayWidth / 3 * 2;
            float scale = (float)(displayWidth / 3 * 2) / picHeight;
            width = (int)(picWidth * scale);
            if(width > displayWidth){
                width = displayWidth - 60;
            }
        }
        else if(picWidth == 0 && picHeight != 0){
            // These fixed pixel fallbacks apply only when the nonzero side did not trigger one of
            // the branches above.
            width = 690;
        }
        else if(picWidth != 0 && picHeight == 0){
            height = 458;
        }
        else if(picWidth == 0 && picHeight == 0){
            width = 690;
            height = 458;
        }
        // Frames that fit take none of the branches and are returned at their given w×h.
        return new RelativeLayout.LayoutParams(width,height);
    }

}

/*
 * Shows a score as a row of five star images. The constructor adds the ImageViews, and each
 * setRating overload splits the score into full stars plus a fraction, then sets each view to the
 * full, half or empty image from mImages. setRating(int, int) must run before setRating(float),
 * because it is the only place mImages is assigned.
 */
package cn.net.vellazo.world.module.playphone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.net.vellazo.world.R;

import java.util.ArrayList;
import java.util.List;

public class StarGradeBar extends LinearLayout {
    private int number = 5;
    /**
     * Index 0 is the full star, length-2 the half star and length-1 the empty star; no other index
     * is read here.
     */
    private int[] mImages;
    private Context mContext;
    private List<ImageView> mRatings; //所有的星星

    public StarGradeBar(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        this.mContext = mContext;
        setOrientation(LinearLayout.HORIZONTAL);
        mRatings = new ArrayList<>();

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Margins are in pixels, 2 on each side, and one params object is shared by every star.
        layoutParams.leftMargin = 2;
        layoutParams.rightMargin = 2;
        for (int i = 0; i < number; i++) {
            ImageView imageView = new ImageView(mContext);
            mRatings.add(imageView);
            addView(imageView, layoutParams);
        }
    }

    public StarGradeBar(Context mContext) {
        this(mContext, null);
    }


    //插入一个新的值，来绘制星星
    public void setRating(float score) {
        int fullStarNum = (int) score; //满星的个数
        // The first decimal digit decides the boundary star: 3.7 gives fullStarNum 3 and
        // halfStarNum 7, so stars 0–3 are full and star 4 is empty, while 2.5 gives a half star at
        // index 2.
        int scaledScore = (int) (score * 10);
        int halfStarNum = scaledScore % 10;
        for (int i = 0; i < number; i++) {
            ImageView rating = mRatings.get(i);//拿到每一个颗星星

            if (i <= fullStarNum - 1) { //小于满星的数，那么显示满星
                rating.setImageResource(mImages[0]);
            } else if (i == fullStarNum) {
                if (halfStarNum > 0 && halfStarNum <= 5) { //显示半星
                    rating.setImageResource(mImages[mImages.length - 2]);
                } else if (halfStarNum > 5 && halfStarNum <= 9) { //大于半星则显示满星
                    rating.setImageResource(mImages[0]);
                } else if (halfStarNum == 0) {
                    rating.setImageResource(mImages[mImages.length - 1]);
                }
            } else {
                rating.setImageResource(mImages[mImages.length - 1]);
            }
        }
    }

    /**
     * The score is on a 0–10 scale, two points per star; type 1 picks the yellow set and any other
     * type picks the ic_product_star set.
     */
    public void setRating(int type, int score) {
        if (type == 1) {
            mImages = new int[]{
                    R.drawable.product_yellow_start1,
                    R.drawable.product_yellow_start1,
                    R.drawable.product_yellow_start1,
                    R.drawable.product_yellow_start1,
                    R.drawable.product_yellow_start1,
                    R.drawable.product_yellow_start2,             //半星，小于5的显示半星
                    R.drawable.product_yellow_start3         //未满星
            };
        } else {
            mImages = new int[]{
                    R.drawable.ic_product_star,
                    R.drawable.ic_product_star,
                    R.drawable.ic_product_star,
                    R.drawable.ic_product_star,
                    R.drawable.ic_product_star,
                    R.drawable.ic_product_star_half,             //半星，小于5的显示半星
                    R.drawable.product_yellow_start3         //未满星
            };
        }
        int fullStarNum = score / 2; //满星的个数
        int remainder = score % 2;
        // For a non-negative score this is 0 or 5, so score 7 gives 3 full stars, a half star at
        // index 3 and an empty star at index 4.
        int halfStarNum = remainder * 5 % 10;
        for (int i = 0; i < number; i++) {
            ImageView rating = mRatings.get(i);//拿到每一个颗星星
            if (i <= fullStarNum - 1) { //小于满星的数，那么显示满星
                rating.setImageResource(mImages[0]);
            } else if (i == fullStarNum) {
                if (halfStarNum > 0 && halfStarNum <= 5) { //显示半星
                    rating.setImageResource(mImages[mImages.length - 2]);
                } else if (halfStarNum > 5 && halfStarNum <= 9) { //大于半星则显示满星
                    rating.setImageResource(mImages[0]);
                } else if (halfStarNum == 0) {
                    rating.setImageResource(mImages[mImages.length - 1]);
                }
            } else {
                rating.setImageResource(mImages[mImages.length - 1]);
            }
        }
    }
}

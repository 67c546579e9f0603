/*
 * Lays out up to nine image children in a grid of equal squares. setImagesData cuts the list to
 * nine, asks calculateGridParam for rows and columns, and asks the adapter for one view per image.
 * onMeasure then sizes the squares from the width, and onLayout places each child by row and
 * column and asks the adapter to display its item. The adapter must be set before setImagesData,
 * or no children are created.
 */
package cn.net.vellazo.world.widget.nine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片：最多9张，1张时显示为大图，4张时2x2，其余每行3张
 */
public class NineGridImageView<T> extends ViewGroup {

    static final int MAX_SIZE = 9;

    private final int mGap;
    private int mColumnCount;
    private int mRowCount;
    private int mGridSize;
    private List<T> mImgDataList;
    private NineGridImageViewAdapter<T> mAdapter;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        mAdapter = adapter;
    }

    /** 设置图片数据，按张数生成格子（超过9张只显示前9张） */
    public void setImagesData(List<T> lists) {
        // A null or empty list hides the view entirely and keeps the previous children.
        if (lists == null || lists.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // subList is a view over the caller's list, so it is copied into mImgDataList below.
        List<T> list = lists.size() > MAX_SIZE ? lists.subList(0, MAX_SIZE) : lists;
        int[] grid = calculateGridParam(list.size());
        mRowCount = grid[0];
        mColumnCount = grid[1];
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            ImageView iv = getImageView(i);
            if (iv != null) addView(iv, generateDefaultLayoutParams());
        }
        // Click listeners read this field when they fire, so they see this new list even though
        // they were created above.
        mImgDataList = new ArrayList<>(list);
        requestLayout();
    }

    /** 行数和列数 */
    static int[] calculateGridParam(int imagesSize) {
        // Rows and columns by count: 1 gives 1×1, 2 gives 1 row of 2, 4 gives 2×2, 5 gives 2 rows
        // of 3, and 9 gives 3×3.
        int columns = imagesSize == 1 ? 1 : imagesSize == 4 ? 2 : Math.min(imagesSize, 3);
        int rows = imagesSize / 3 + (imagesSize % 3 == 0 ? 0 : 1);
        if (imagesSize == 4) rows = 2;
        return new int[]{rows, columns};
    }

    /**
     * The position captured here is handed to onItemImageClick, together with the current data
     * list.
     */
    private ImageView getImageView(final int position) {
        if (mAdapter == null) return null;
        final ImageView imageView = mAdapter.generateImageView(getContext());
        imageView.setOnClickListener(v -> mAdapter.onItemImageClick(getContext(), imageView, position, mImgDataList));
        return imageView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int totalWidth = width - getPaddingLeft() - getPaddingRight();
        int height = 0;
        if (mImgDataList != null && !mImgDataList.isEmpty()) {
            // 1张时占2/3宽的正方形，其余按3列计算格子大小，保证各种张数格子一样大
            mGridSize = mImgDataList.size() == 1 ? totalWidth * 2 / 3 : (totalWidth - mGap * 2) / 3;
            // Height is the rows of squares plus the gaps between them, and 0 when there is no
            // data.
            height = mGridSize * mRowCount + mGap * (mRowCount - 1) + getPaddingTop() + getPaddingBottom();
            int spec = MeasureSpec.makeMeasureSpec(mGridSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(spec, spec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mImgDataList == null) return;
        // Limits the loop to whichever is shorter, the children or the data.
        int childCount = Math.min(getChildCount(), mImgDataList.size());
        for (int i = 0; i < childCount; i++) {
            ImageView child = (ImageView) getChildAt(i);
            // Fills the grid row by row: with 3 columns, child 4 lands at row 1, column 1.
            int row = i / mColumnCount;
            int column = i % mColumnCount;
            int left = (mGridSize + mGap) * column + getPaddingLeft();
            int top = (mGridSize + mGap) * row + getPaddingTop();
            child.layout(left, top, left + mGridSize, top + mGridSize);
            // The image is bound during every layout pass, so onDisplayImage can be called many
            // times for the same item.
            if (mAdapter != null) mAdapter.onDisplayImage(getContext(), child, mImgDataList.get(i));
        }
    }
}

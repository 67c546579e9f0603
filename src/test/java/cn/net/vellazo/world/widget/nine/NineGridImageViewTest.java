/*
 * Checks the static calculateGridParam for a few image counts. It then builds a grid whose adapter
 * records each displayed url and each clicked index, feeds it eleven urls and lays it out at a
 * fixed width to check the cell count, display order, square cells and click reporting. An empty
 * list must hide the whole view.
 */
package cn.net.vellazo.world.widget.nine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.net.vellazo.world.widget.WithTextImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The nine-grid: how many rows and columns a number of images takes, one cell per image (at most
 * nine), each shown through the adapter and clickable with its index.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NineGridImageViewTest {

    @Test
    public void gridShapeFollowsTheImageCount() {
        assertArrayEquals(new int[]{1, 1}, NineGridImageView.calculateGridParam(1));
        // Two images share a single line of two, while five already need the 2 by 3 shape.
        assertArrayEquals(new int[]{1, 2}, NineGridImageView.calculateGridParam(2));
        assertArrayEquals(new int[]{2, 2}, NineGridImageView.calculateGridParam(4));
        assertArrayEquals(new int[]{2, 3}, NineGridImageView.calculateGridParam(5));
        assertArrayEquals(new int[]{3, 3}, NineGridImageView.calculateGridParam(9));
    }

    @Test
    public void showsEachImageInItsCellAndReportsClicks() {
        List<String> shown = new ArrayList<>();
        List<Integer> clicked = new ArrayList<>();
        NineGridImageView<String> grid = new NineGridImageView<>(RuntimeEnvironment.getApplication());
        grid.setAdapter(new NineGridImageViewAdapter<String>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String s) {
                shown.add(s);
            }

            @Override
            protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
                clicked.add(index);
            }
        });
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < 11; i++) urls.add("u" + i);
        // Eleven urls are given, but only the first nine get a cell, each a WithTextImageView.
        grid.setImagesData(urls);
        assertEquals(9, grid.getChildCount());
        assertTrue(grid.getChildAt(0) instanceof WithTextImageView);

        grid.measure(View.MeasureSpec.makeMeasureSpec(304, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, grid.getMeasuredWidth(), grid.getMeasuredHeight());
        // By the time layout is done, onDisplayImage has seen the first nine urls in list order.
        assertEquals(urls.subList(0, 9), shown);
        // Three rows of square cells with two gaps between them.
        int cell = grid.getChildAt(0).getWidth();
        // The gap is child 3's top minus one cell height, child 3 being the first cell of the
        // second row; three cells plus two gaps must equal the measured height.
        assertEquals(cell * 3 + (grid.getChildAt(3).getTop() - cell) * 2, grid.getMeasuredHeight());

        // Clicking the fifth cell reports index 4 through onItemImageClick.
        grid.getChildAt(4).performClick();
        assertEquals(Arrays.asList(4), clicked);
    }

    @Test
    public void emptyDataHidesTheGrid() {
        NineGridImageView<String> grid = new NineGridImageView<>(RuntimeEnvironment.getApplication());
        // An empty list sets the grid to GONE.
        grid.setImagesData(new ArrayList<>());
        assertEquals(View.GONE, grid.getVisibility());
    }
}

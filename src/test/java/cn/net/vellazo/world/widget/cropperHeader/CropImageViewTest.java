/*
 * Checks the static cropRectInBitmap, which maps a screen-space crop rectangle back through a view
 * matrix into bitmap pixels and clips it to the bitmap size.
 */
package cn.net.vellazo.world.widget.cropperHeader;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The cropper: the crop frame on screen maps back to the right part of the source bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CropImageViewTest {

    @Test
    public void cropFrameMapsBackThroughScaleAndOffset() {
        Matrix matrix = new Matrix();
        matrix.postScale(2, 2);
        matrix.postTranslate(-100, 50);
        // Screen rect (100,150)-(300,350) is bitmap (100,50)-(200,150).
        Rect r = CropImageView.cropRectInBitmap(matrix, new RectF(100, 150, 300, 350), 1000, 1000);
        assertEquals(new Rect(100, 50, 200, 150), r);
    }

    @Test
    public void cropFrameIsClippedToTheBitmap() {
        // With an identity matrix the rect (-10,-10)-(50,50) is already in bitmap space, so
        // clipping to the 40 by 40 bitmap leaves (0,0)-(40,40).
        Rect r = CropImageView.cropRectInBitmap(new Matrix(), new RectF(-10, -10, 50, 50), 40, 40);
        assertEquals(new Rect(0, 0, 40, 40), r);
    }
}

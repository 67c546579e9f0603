package cn.net.vellazo.world.widget.camera;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The phone's orientation from the accelerometer, which turns the recording and the switch icon;
 * an unclear tilt gives -1 so nothing changes.
 */
public class CameraUtilsTest {

    @Test
    public void clearTiltsGiveTheFourOrientations() {
        assertEquals(0, CameraUtils.calculateSensorRotation(0f, 9.8f));
        assertEquals(180, CameraUtils.calculateSensorRotation(0f, -9.8f));
        assertEquals(270, CameraUtils.calculateSensorRotation(9.8f, 0f));
        assertEquals(90, CameraUtils.calculateSensorRotation(-9.8f, 0f));
    }

    @Test
    public void diagonalOrFlatGivesMinusOne() {
        assertEquals(-1, CameraUtils.calculateSensorRotation(6.5f, 6.5f));
        assertEquals(-1, CameraUtils.calculateSensorRotation(0f, 0f));
    }
}

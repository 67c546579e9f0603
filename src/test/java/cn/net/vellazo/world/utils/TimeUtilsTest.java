/*
 * Checks that timeParse turns a count of seconds into zero-padded minutes and seconds, and hands
 * empty or non-numeric text back unchanged.
 */
package cn.net.vellazo.world.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeUtilsTest {

    @Test
    public void formatsSecondsAsMinutesAndSeconds() {
        assertEquals("02:05", TimeUtils.timeParse("125"));
        assertEquals("100:00", TimeUtils.timeParse("6000"));
        assertEquals("", TimeUtils.timeParse(""));
        assertEquals("abc", TimeUtils.timeParse("abc"));
    }
}

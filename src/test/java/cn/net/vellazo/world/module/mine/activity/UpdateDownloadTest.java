package cn.net.vellazo.world.module.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import android.widget.TextView;

import cn.net.vellazo.backend.MinePaths;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.utils.PathUtil;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Executors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/**
 * A newer release kept by the stand-in is offered by the about page's check and at the start; it downloads
 * from a local server (in parts, by byte range, as the download threads ask) and, once complete, hands the
 * package to the installer, over a package and a download log left from an earlier run and again when downloaded a second time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class UpdateDownloadTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    /** Waits for the upgrade dialog that offers the kept release (not the one before) and taps 立即更新. */
    private static AlertDialog offered(AlertDialog before) {
        AlertDialog[] upgrade = new AlertDialog[1];
        Backend.until("the offer", () -> (upgrade[0] = ShadowAlertDialog.getLatestAlertDialog()) != before && upgrade[0] != null
                && upgrade[0].findViewById(R.id.tv_dialog_message) != null && "新版本".equals(((TextView) upgrade[0].findViewById(R.id.tv_dialog_message)).getText().toString()));
        upgrade[0].findViewById(R.id.btn_positive).performClick();
        if (ShadowAlertDialog.getLatestAlertDialog() != upgrade[0]) { // on a mobile network the download is confirmed first
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        return upgrade[0];
    }

    /** As offered, then waits for the installer. */
    private static void offeredAndDownloaded(AlertDialog before) {
        offered(before);
        Intent[] installer = new Intent[1];
        Backend.until("the installer", () -> (installer[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(installer[0].getAction()));
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
    }

    /** A local server of the package that answers byte ranges; until whole[0] it fails the file's second half. */
    private static HttpServer serving(byte[] apk, boolean[] whole) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/vellazo.apk", ex -> {
            String range = ex.getRequestHeaders().getFirst("Range");
            int from = 0, to = apk.length - 1;
            if (range != null) {
                String[] r = range.substring("bytes=".length()).split("-");
                from = Integer.parseInt(r[0]);
                to = Math.min(Integer.parseInt(r[1]), to);
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + apk.length);
            }
            try (OutputStream out = ex.getResponseBody()) {
                if (!whole[0] && from >= apk.length / 2) {
                    ex.sendResponseHeaders(503, -1);
                    return;
                }
                ex.sendResponseHeaders(range == null ? 200 : 206, to - from + 1);
                out.write(apk, from, to - from + 1);
            } catch (Exception closedEarly) {
                // the size request reads only the headers
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    @Test
    public void aNewerReleaseIsOfferedAndEachDownloadReachesTheInstaller() throws Exception {
        byte[] apk = new byte[200 * 1024];
        Arrays.fill(apk, (byte) 7);
        HttpServer server = serving(apk, new boolean[]{true});
        try {
            ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 20, 1 << 20);
            MinePaths.release(2, "9.9.9", "新版本", "http://127.0.0.1:" + server.getAddress().getPort() + "/vellazo.apk");
            File leftover = new File(PathUtil.getInstance().getPackPath() + RuntimeEnvironment.getApplication().getPackageName() + ".gfanPack.apk");
            leftover.getParentFile().mkdirs();
            Files.write(leftover.toPath(), new byte[16]);
            Files.write(new File(PathUtil.getInstance().getDownloadDataPath()).toPath(), "Thread:Thread-12".getBytes()); // its last line cut off

            AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
            SettingScreensTest.clickable();
            about.findViewById(R.id.as_gf_app_update).performClick();
            offeredAndDownloaded(null);
            assertEquals(apk.length, leftover.length());

            Backend.signIn(RuntimeEnvironment.getApplication(), "13800000061");
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            Robolectric.buildActivity(MainActivity.class).setup();
            offeredAndDownloaded(before);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aDownloadWhoseLaterPartsFailEndsAsFailedAndATapAgainFinishesIt() throws Exception {
        byte[] apk = new byte[100 * 1024]; // not the other case's size, whose package may be left
        File pack = new File(PathUtil.getInstance().getPackPath() + RuntimeEnvironment.getApplication().getPackageName() + ".gfanPack.apk");
        boolean[] whole = {false};
        HttpServer server = serving(apk, whole);
        try {
            ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 20, 1 << 20);
            MinePaths.release(2, "9.9.9", "新版本", "http://127.0.0.1:" + server.getAddress().getPort() + "/vellazo.apk");
            AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
            SettingScreensTest.clickable();
            about.findViewById(R.id.as_gf_app_update).performClick();
            AlertDialog first = offered(null);
            Backend.until("the failure shown", () -> "下载失败，请重试".equals(ShadowToast.getTextOfLatestToast()));

            whole[0] = true;
            SettingScreensTest.clickable();
            about.findViewById(R.id.as_gf_app_update).performClick();
            offered(first);
            // the installer opens on the application the download manager first met, an earlier case's one
            Backend.until("the whole package", () -> pack.length() == apk.length);
            Backend.until("nothing left to run later", () -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
        } finally {
            server.stop(0);
        }
    }
}

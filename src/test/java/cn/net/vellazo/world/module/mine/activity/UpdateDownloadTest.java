package cn.net.vellazo.world.module.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.VerUpdateBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;

/**
 * An update offered on the about page downloads from a local server (in parts, by byte range, as
 * the download threads ask) and, once complete, hands the package to the installer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class UpdateDownloadTest {

    @Test
    public void anOfferedUpdateDownloadsAndReachesTheInstaller() throws Exception {
        byte[] apk = new byte[200 * 1024];
        Arrays.fill(apk, (byte) 7);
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
                ex.sendResponseHeaders(range == null ? 200 : 206, to - from + 1);
                out.write(apk, from, to - from + 1);
            } catch (Exception closedEarly) {
                // the size request reads only the headers
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        try {
            ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 20, 1 << 20);
            AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
            BaseResponse<VerUpdateBean> offer = new Gson().fromJson("{\"status\":{\"statusCode\":\"0\"},\"result\":{\"update_flag\":1,"
                    + "\"is_coerce\":0,\"version_name\":\"9.9.9\",\"update_desc\":\"新版本\",\"download_url\":\"http://127.0.0.1:"
                    + server.getAddress().getPort() + "/vellazo.apk\"}}", new TypeToken<BaseResponse<VerUpdateBean>>() { }.getType());
            about.onSuccessVerCodeUpdate(offer);
            AlertDialog upgrade = ShadowAlertDialog.getLatestAlertDialog();
            upgrade.findViewById(R.id.btn_positive).performClick();
            if (ShadowAlertDialog.getLatestAlertDialog() != upgrade) { // on a mobile network the download is confirmed first
                ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
            Intent[] installer = new Intent[1];
            Backend.until("the installer", () -> (installer[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
            assertEquals(Intent.ACTION_VIEW, installer[0].getAction());
            assertEquals("application/vnd.android.package-archive", installer[0].getType());
        } finally {
            server.stop(0);
        }
    }
}

// Stand-in for the QR scanner module (cn.google.zxing, not served): the scanner screen over the
// camera. There is no scanner here, so the screen closes at once and returns no code.
package cn.google.zxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}

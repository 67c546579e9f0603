// Stand-in for the QR scanner module (cn.google.zxing, not served): its shared constants. Only the
// hot-patch status code, which SophixStubApplication writes and BaseActivity reads, is used.
package cn.google.zxing.common;

public class Constant {
    public static int sophixCode;
}

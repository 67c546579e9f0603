/*
 * Walks the network interfaces in the order the system lists them and returns the first
 * non-loopback IPv4 address as text. Errors or no match give an empty string.
 */
package cn.net.vellazo.world.utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 本机当前使用的 IPv4 地址（非回环），取不到时为空串
 */
public class IpUtils {

    public static String getIPAddress(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // The Inet4Address check skips IPv6 addresses, even ones that are not
                    // loopback.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}

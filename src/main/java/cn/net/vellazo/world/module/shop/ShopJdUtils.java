/*
 * Groups JD access values as string constants, one of them private, and a static initJd method
 * that receives the Application.
 */
package cn.net.vellazo.world.module.shop;

import android.app.Application;

public class ShopJdUtils {
    private final static String KEY_SECRET = "YOUR_JD_KEY_SECRET";
    public final static String APP_KEY = "YOUR_JD_APP_KEY";
    public final static String APP_ID = "YOUR_JD_APP_ID";

    public static void initJd(Application app){
    }
}

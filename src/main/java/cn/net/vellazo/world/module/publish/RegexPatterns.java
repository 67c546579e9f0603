package cn.net.vellazo.world.module.publish;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * 发布时识别链接用的正则
 */
public class RegexPatterns {

    /**
     * 网址（可不带协议头），同系统 Patterns.WEB_URL
     */
    public static final Pattern WEB_URL = Patterns.WEB_URL;
}

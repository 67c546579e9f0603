/*
 * Converts between date strings, Date objects, epoch values and formatted text with
 * SimpleDateFormat, and names today's weekday in Chinese. Most methods build their own formatter
 * on each call. The exception is getCurrentTime, which writes the output formatter into the shared
 * static sdf field; it is synchronized so callers take turns on that field. format(String, String,
 * String) relies on str2Date for its parsing step, so both methods read input the same way.
 */
package cn.net.vellazo.world.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * 日期格式.
     */
    public static final String FORMAT_YMDHM = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_M_Y = "MM/yyyy";
    public static final String FORMAT_DD ="dd" ;
    public static final String FORMAT_MD_CH = "MM月dd日" ;
    /**
     * These two are not final, and getCurrentTime reads them on each call, so reassigning either
     * one changes which input strings that method can parse.
     */
    public static String FORMAT_YEAR_MONTH_DAY_TYPE_NINE = "yyyy-MM-dd HH:mm:ss";
    public static String FORMAT_YEAR_MONTH_DAY_TYPE_NINE_TWO = "yyyy/MM/dd HH:mm:ss";

    /**
     * 当前日期.
     **/
    public static final String FORMAT_NOW_DATE = "yyyyMMdd";
    /**
     * One shared instance that every getCurrentTime call overwrites; getCurrentTime is
     * synchronized so concurrent calls do not use it at once.
     */
    private static SimpleDateFormat sdf;

    /**
     * 格式化字符日期.
     *
     * @param date       字符日期  20140101010101
     * @param srcPattern 字符日期格式
     * @param destPattern 目标格式
     * @return String
     */
    public static String format(String date, String srcPattern, String destPattern) {
        // The input is parsed by str2Date with srcPattern, then written out with destPattern; e.g.
        // "20140101010101" with "yyyyMMddHHmmss" and destPattern "yyyy-MM-dd" gives "2014-01-01".
        SimpleDateFormat sdf = new SimpleDateFormat(destPattern);
        Date tmpDate = str2Date(date, srcPattern);
        return sdf.format(tmpDate);
    }

    /**
     * 格式化字符日期.
     *
     * @param date       Date类型， Date
     * @return String
     */
    public static String format(Date date) {
        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * 字符串转换成Date类型.
     *
     * @param date    字符日期 e.g. 20140101010101
     * @param pattern 日期格式 e.g. yyyy-MM-dd HH:mm:ss
     * @return Date 返回Date类型，转换失败则返回null
     */
    public static Date str2Date(String date, String pattern) {

        Date tmpDate;

        try {
            // A new formatter on each call means no formatter is shared between threads. A
            // ParseException, or the IllegalArgumentException from a bad pattern, lands in the
            // catch and the method returns null.
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            tmpDate = sdf.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            tmpDate = null;
        }
        return tmpDate;
    }

    /**
     * The second parameter shadows the FORMAT_YMDHMS constant and serves as the output pattern.
     * Input containing "/" or "-" is parsed as a full date-time, and anything else is read as an
     * epoch number. Null input gives "", and a parse failure in the first two branches falls
     * through to return null.
     */
    public static synchronized String getCurrentTime(String time, String FORMAT_YMDHMS) {
        sdf = new SimpleDateFormat(FORMAT_YMDHMS);
        if (time==null){
            return "";
        }else {
            if (time.contains("/")){
                try {
                    SimpleDateFormat sdftwo = new SimpleDateFormat(FORMAT_YEAR_MONTH_DAY_TYPE_NINE_TWO);
                    //更改时间为年月日时分秒
                    return sdf.format(sdftwo.parse(time));
                } catch (ParseException e) {
                    e.printStackTrace();
                    LogUtils.e(e);
                }
            }else if (time.contains("-")){
                try {
                    // This local shadows the static field, so the output formatter has to be
                    // reached as DateUtil.sdf.
                    SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_YEAR_MONTH_DAY_TYPE_NINE);
                    //更改时间为年月日时分秒
                    return DateUtil.sdf.format(sdf.parse(time));
                } catch (ParseException e) {
                    e.printStackTrace();
                    LogUtils.e(e);
                }
            }else {
                try {
                    // Null was handled above, so only an empty string reaches the return null.
                    if (time != null && !"".equals(time)
                            && time.length() > 0) {
                    } else {
                        return null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e(e);
                }
                // 不超过10位视为秒级时间戳，需乘以1000转为毫秒
                if (time.length() <= 10) {
                    return sdf.format(new Date(Long.parseLong(time) * 1000));
                } else {
                    return sdf.format(new Date(Long.parseLong(time)));
                }
            }
        }
        return null;
    }

    /**
     * time is in milliseconds since the epoch and is formatted in the default time zone.
     */
    public static String dateToStr(long time, String pattern){
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date(time));
    }


    public static String getNowDate(String FORMAT) {
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT);
        return sdf.format(new Date());
    }

    /**
     * 获取星期几
     */
    public static String getWeek() {
        String mWay;
        final Calendar c = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which is why case 1 maps to 星期日.
        mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        switch (Integer.valueOf(mWay)) {
            case 1:
                mWay = "星期日";
                break;
            case 2:
                mWay = "星期一";
                break;
            case 3:
                mWay = "星期二";
                break;
            case 4:
                mWay = "星期三";
                break;
            case 5:
                mWay = "星期四";
                break;
            case 6:
                mWay = "星期五";
                break;
            case 7:
                mWay = "星期六";
                break;
            default:
                mWay = "";
                break;
        }
        return mWay;
    }

}

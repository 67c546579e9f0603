/*
 * Keeps two keyword histories, general and commodity, each stored through Cfsp as one string with
 * entries joined by "---" and the newest last. The getters split that string and return entries
 * newest first, or null when nothing is stored. On a repeated keyword, insertSearchRecord leaves
 * it in place while insertCommoditySearchRecord moves it to the newest position.
 */
package cn.net.vellazo.world.module.newsearch;

import android.text.TextUtils;

import cn.net.vellazo.world.utils.Cfsp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchRecordUtils {

    private final static int SAVE_NUMBER = 20;

    public static List<String> getSearchRecord() {
        String record = Cfsp.getInstance().getString("new_search_record");
        if (!TextUtils.isEmpty(record)) {
            String[] arr = record.split("---");
            List<String> list = new ArrayList<>(arr.length);
            // Walks the split array from its end, so "a---b---c" comes back as [c, b, a].
            for (int i = arr.length; i > 0; i--) {
                list.add(arr[i - 1]);
            }
            return list;
        }
        // Returns null rather than an empty list, so callers must check for null.
        return null;
    }

    /**
     * 将新的搜索关键字插入到本地数组
     *
     * @param keyword 搜索关键字
     */
    public static void insertSearchRecord(String keyword) {
        String record = Cfsp.getInstance().getString("new_search_record");
        if (!TextUtils.isEmpty(record)) {
            // 判断是否已经保存了该关键字
            if (!Arrays.asList(record.split("---")).contains(keyword)) {
                record = record + "---" + keyword;
            }
        } else {
            record = keyword;
        }
        String[] arr = record.split("---");
        StringBuilder sb = new StringBuilder();
        // String.split drops trailing empty strings, so the array is empty only when the record
        // consists of separators alone; that string is saved unchanged.
        if (arr.length == 0) {
            sb.append(record);
        } else {
            List<String> list = new ArrayList<>(Arrays.asList(arr));
            // 强制保存最大为20个
            if (list.size() > SAVE_NUMBER) {
                list.remove(0);
            }
            for (int i = 0, size = list.size(); i < size; i++) {
                if (i == 0) {
                    sb.append(list.get(i));
                } else {
                    sb.append("---");
                    sb.append(list.get(i));
                }
            }
        }
        Cfsp.getInstance().putString("new_search_record", sb.toString());
    }

    public static void clearSearchRecord() {
        Cfsp.getInstance().putString("new_search_record", null);
    }

    public static List<String> getCommoditySearchRecord() {
        String record = Cfsp.getInstance().getString("new_commodity_search_record");

        if (!TextUtils.isEmpty(record)) {
            String[] arr = record.split("---");
            List<String> list = new ArrayList<>(arr.length);
            for (int i = arr.length; i > 0; i--) {
                list.add(arr[i - 1]);
            }
            return list;
        }
        return null;
    }

    public static void insertCommoditySearchRecord(String keyword) {
        String record = Cfsp.getInstance().getString("new_commodity_search_record");
        if (!TextUtils.isEmpty(record)) {
            String[] arr = record.split("---");
            List<String> list = Arrays.asList(arr);
            // Leading entries are skipped so that the list has room for the new keyword. With 25
            // stored entries, 6 are skipped and then 1 is added, giving 20, equal to SAVE_NUMBER.
            int needRemove = list.size() - SAVE_NUMBER + 1;
            StringBuilder sb = new StringBuilder();
            // A repeat is removed from its old place and appended last; the size stays the same,
            // so nothing needs trimming here.
            if (!list.contains(keyword)) {
                for (int i = 0; i < list.size(); i++) {
                    if (needRemove > 0) {
                        needRemove--;
                    } else {
                        sb.append(list.get(i));
                        sb.append("---");
                    }
                }
                sb.append(keyword);
            } else {
                for (String key : list) {
                    if (!TextUtils.equals(key, keyword)) {
                        sb.append(key);
                        sb.append("---");
                    }
                }
                sb.append(keyword);
            }
            // keyword now holds the whole joined history; with nothing stored, the keyword is
            // saved alone as the first entry.
            keyword = sb.toString();
        }
        Cfsp.getInstance().putString("new_commodity_search_record", keyword);
    }

    public static void clearCommoditySearchRecord() {
        Cfsp.getInstance().putString("new_commodity_search_record", null);
    }
}

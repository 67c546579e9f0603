/*
 * Holds the post management action codes and, at matching indexes, the icon and label resources
 * for each action. An index into POST_MANAGER_TYPE selects the matching entry in POST_MANAGER_RES
 * and POST_MANAGER_TEXT_RES. All three hold 17 entries.
 */
package cn.net.vellazo.world.module.circle.dialog;

import cn.net.vellazo.world.R;

import java.util.Arrays;
import java.util.List;

public class PostManagerConst {
    /**
     * 帖子管理
     */
    public static String GLOBAL_TOP = "1";
    /**
     * The codes are decimal strings, not ints, and the sequence goes from 11 straight to 13.
     */
    public static String CANCEL_GLOBAL_TOP = "2";
    public static String SORT_TOP = "3";
    public static String CANCEL_SORT_TOP = "4";
    public static String CHANGE_SORT = "5";
    public static String CHANGE_TOPIC = "6";
    public static String EDIT_POST = "7";
    public static String SET_PRIVATE = "8";
    public static String SET_PUBLIC = "9";
    public static String COPY_ID = "10";
    public static String DELETE = "11";
    public static String CHANGE_TO_TOPIC = "13";
    public static String RECOMMEND_TO_MAIN = "14";
    public static String RECOMMEND_TO_CIRCLE_MAIN = "15";
    public static String CANCEL_RECOMMEND_TO_CIRCLE_MAIN = "16";
    public static String ADD_SELECT_TO_CIRCLE_MAIN = "17";
    public static String CANCEL_SELECT_TO_CIRCLE_MAIN = "18";
    /**
     * Arrays.asList gives a fixed-size list: set works, but add or remove throws
     * UnsupportedOperationException. That keeps its length tied to the two arrays.
     */
    public static List<String> POST_MANAGER_TYPE = Arrays.asList(GLOBAL_TOP,
            CANCEL_GLOBAL_TOP,
            SORT_TOP,
            CANCEL_SORT_TOP,
            CHANGE_SORT,
            CHANGE_TOPIC,
            EDIT_POST,
            SET_PRIVATE,
            SET_PUBLIC,
            COPY_ID,
            DELETE,
            CHANGE_TO_TOPIC,
            RECOMMEND_TO_MAIN,
            RECOMMEND_TO_CIRCLE_MAIN,
            CANCEL_RECOMMEND_TO_CIRCLE_MAIN,
            ADD_SELECT_TO_CIRCLE_MAIN,
            CANCEL_SELECT_TO_CIRCLE_MAIN
    );
    /*这里的两个数组一一对应才可以正常显示*/
    public static int[] POST_MANAGER_RES = new int[]{
            R.drawable.ic_post_manager_global_top,
            R.drawable.ic_post_manager_cancel_topic,
            R.drawable.ic_post_manager_sort_top,
            R.drawable.ic_post_manager_cancel_topic,
            R.drawable.ic_post_manager_change_sort,
            R.drawable.ic_post_manager_change_topic,
            R.drawable.ic_post_manager_edit_post,
            R.drawable.ic_post_manager_set_private,
            R.drawable.ic_post_manager_set_public,
            R.drawable.ic_post_manager_copy_tid,
            R.drawable.ic_post_manager_delete,
            R.drawable.ic_post_manager_change_to_topic,
            R.drawable.ic_recommend_to_main,
            R.drawable.ic_recommend_to_main,
            R.drawable.ic_post_manager_cancel_topic,
            R.drawable.ic_recommend_to_main,
            R.drawable.ic_post_manager_cancel_topic
    };

    /**
     * Example: CHANGE_TO_TOPIC, code 13, sits at index 11, so its label is
     * R.string.change_to_topic and its icon is R.drawable.ic_post_manager_change_to_topic. Several
     * cancel actions share the ic_post_manager_cancel_topic icon.
     */
    public static int[] POST_MANAGER_TEXT_RES = new int[]{
            R.string.global_top,
            R.string.cancel_global_top,
            R.string.sort_top,
            R.string.cancel_sort_top,
            R.string.change_sort,
            R.string.change_topic,
            R.string.edit_post,
            R.string.set_private,
            R.string.set_public,
            R.string.copy_id,
            R.string.delete_,
            R.string.change_to_topic,
            R.string.recommend_to_main,
            R.string.recommend_to_hot,
            R.string.cancel_recommend,
            R.string.add_select,
            R.string.cancel_select

    };
}

/*
 * Holds string constants for search keys and source names, plus several groups of int codes for
 * search modes, result kinds, tabs and sort orders. Values repeat across groups (1 is
 * SEARCH_MAIN_TOPIC, SEARCH_RESULT_CIRCLE, SEARCH_APP and TAB_CIRCLE), so an int only has meaning
 * together with the group it came from.
 */
package cn.net.vellazo.world.module.newsearch;

public class NewSearchConst {

    public static final String KEYWORD = "keyword";
    public static final String TYPE = "type";
    public static final String CONTENT_ID = "contentId";
    public static final String SOURCE = "source";

    public static final String SEARCH_SOURCE_HOME = "home";
    public static final String SEARCH_SOURCE_SHOP = "shop";
    public static final String SEARCH_SOURCE_RELATED = "related";
    public static final String SEARCH_SOURCE_CIRCLE = "circle";
    public static final String SEARCH_SOURCE_TOPIC = "topic";
    public static final String SEARCH_SOURCE_ENTER_CIRCLE = "enter_circle";

    public static final int SEARCH_MAIN_USE = 0;
    public static final int SEARCH_MAIN_TOPIC = 1;
    public static final int SEARCH_MAIN_CIRCLE = 2;

    public static final int SEARCH_RESULT_TOPIC = 0;
    public static final int SEARCH_RESULT_CIRCLE = 1;
    public static final int SEARCH_RESULT_USER = 2;
    public static final int SEARCH_RESULT_POST = 3;
    /**
     * SEARCH_APP to SEARCH_COMMENT form their own group counting from 1, overlapping the result
     * codes just above.
     */
    public static final int SEARCH_APP = 1;
    public static final int SEARCH_ENTER_CIRCLE = 2;
    public static final int SEARCH_CIRCLE = 3;
    public static final int SEARCH_COMMENT = 4;

    /**
     * The tab codes run from 0 to 5 without gaps, six values in all.
     */
    public static final int TAB_ALL = 0;
    public static final int TAB_CIRCLE = 1;
    public static final int TAB_TOPIC = 2;
    public static final int TAB_USER = 3;
    public static final int TAB_POST = 4;
    public static final int TAB_SHOP = 5;


    // 搜索结果排序方式

    public static final int TB_SEARCH_RESULT_SORT_ZH = 1; // 综合

    public static final int TB_SEARCH_RESULT_SORT_NUMBER = 2; //销量

    public static final int TB_SEARCH_RESULT_SORT_PRICE_ASC = 3;// 价格升序

    public static final int TB_SEARCH_RESULT_SORT_PRICE_DESC = 4;// 价格降序

    public static final int TB_SEARCH_RESULT_SORT_PRICE_HAVE = 5; // 全部价格

}

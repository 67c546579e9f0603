/*
 * Holds identifier strings for two GC wallet pages.
 */
package cn.net.vellazo.world.module.wallet.gc.statics;

public class Constant {

    public static String PAGE_GC_INCOME_DETAIL = "gc_income_detail";
    public static String PAGE_GC_WALLET = "gc_wallet";
}

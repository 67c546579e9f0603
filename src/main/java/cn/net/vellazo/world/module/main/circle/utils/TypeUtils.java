/*
 * Maps short view-model code strings to integer type values using two static switch lookups, one
 * for circle codes and one for game codes. Both start from 1, so any code that is not listed
 * returns 1.
 */
package cn.net.vellazo.world.module.main.circle.utils;

public class TypeUtils {

    /**
     * SIC01, SIC02 and SIC03 all give 1, and SIC04 gives 4. A null argument throws
     * NullPointerException, because a switch on a String dereferences it.
     */
    public static int parseViewModelToType(String viewModel) {
        int model = 1;
        switch (viewModel) {
            case "SIC01":
                model = 1;
                break;
            case "SIC02":
                model = 1;
                break;
            case "SIC03":
                model = 1;
                break;
            case "SIC04":
                model = 4;
                break;
        }
        return model;
    }

    /**
     * GIC01 to GIC07 map to 0 through 6, one less than the suffix; for example, GIC05 gives 4. An
     * unknown code gives 1, the same as GIC02.
     */
    public static int parseViewModelToTypeGame(String viewModel) {
        int model = 1;
        switch (viewModel) {
            case "GIC01":
                model = 0;
                break;
            case "GIC02":
                model = 1;
                break;
            case "GIC03":
                model = 2;
                break;
            case "GIC04":
                model = 3;
                break;
            case "GIC05":
                model = 4;
                break;
            case "GIC06":
                model = 5;
                break;
            case "GIC07":
                model = 6;
                break;
        }
        return model;
    }


}

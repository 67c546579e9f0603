// Stand-in for the Analysys analytics SDK (com.analysys, not served): records nothing and sends
// nothing outside the app.
package com.analysys;

import android.content.Context;

import java.util.Map;

public class AnalysysAgent {
    public static void alias(Context context, String aliasId, String originalId) {
    }

    public static void track(Context context, String eventName, Map<String, Object> eventInfo) {
    }
}

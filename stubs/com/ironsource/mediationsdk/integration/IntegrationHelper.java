// Stand-in for the IronSource ad SDK (ad services are not rebuilt here): no mediation adapters to check.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public final class IntegrationHelper {

    public static void validateIntegration(Activity activity) {
        Log.i("IntegrationHelper", "Verifying integration for " + activity.getPackageName() + ": no mediation adapters");
    }
}

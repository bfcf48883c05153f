// Stand-in for com.appsflyer.AppsFlyerConversionListener (AppsFlyer SDK, not served).
package com.appsflyer;

import java.util.Map;

public interface e_2 {
    /** onInstallConversionDataLoaded. */
    void a(Map<String, String> conversionData);

    /** onInstallConversionFailure. */
    void a(String error);

    /** onAppOpenAttribution. */
    void b(Map<String, String> attributionData);

    /** onAttributionFailure. */
    void b(String error);
}

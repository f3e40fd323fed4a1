// Stand-in for Google's mobile ads service, which is not served here: initializing does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(final Context context, final String applicationId) {
    }
}

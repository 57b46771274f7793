// Stand-in for the start of crash reporting (not served by Maven Central): it takes the kits and
// reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Object... kits) {
    }
}

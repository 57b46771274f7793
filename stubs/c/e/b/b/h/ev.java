// Stand-in for the ad service's start-up entry point (not served by Maven Central): starting it
// does nothing, as no ad is served.
package c.e.b.b.h;

import android.content.Context;

public class ev {

    private static final ev INSTANCE = new ev();

    public static ev a() {
        return INSTANCE;
    }

    public void a(Context context, String appId, Object settings) {
    }
}

// Stand-in for the start of crash reporting (not served by Maven Central): it takes the kits and
// reports nothing.
package d.a.a.a;

import android.content.Context;

public class f {

    public static void a(Context context, Object... kits) {
    }
}

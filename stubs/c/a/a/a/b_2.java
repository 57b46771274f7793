// Stand-in for a page transformer library (not served by Maven Central): fades each page by its
// distance from the centre.
package c.a.a.a;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class b_2 implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}

/*
 * Swaps the favorite button's icon on click, choosing it from the fragment's contentValue text.
 */
package app.bible.reader;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.miderel.bible.ContentActivity;
import com.miderel.bible.R;

public class FavoriteClickListener implements View.OnClickListener {

    public final ContentActivity.ContentFragment fragment;

    public FavoriteClickListener(ContentActivity.ContentFragment contentFragment) {
        fragment = contentFragment;
    }

    @Override
    public void onClick(View view) {

        // A "1" anywhere in contentValue selects the "unlove" drawable, and any other text selects
        // "love". Only the image changes here; contentValue is left as it is.
        if (fragment.contentValue.contains("1"))
            fragment.favoriteButton.setImageDrawable(ContextCompat.getDrawable(fragment.getContext(), R.drawable.unlove));
        else
            fragment.favoriteButton.setImageDrawable(ContextCompat.getDrawable(fragment.getContext(), R.drawable.love));
    }

}

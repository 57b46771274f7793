/*
 * Robolectric tests of reading. They walk from the book list through the chapter and verse pickers
 * into the reader, and cover search and the verse sheet's share, colours and favourite. They also
 * cover the highlight lists and the random verse. Most tests change Bible.db rows with sql or
 * store preferences before acting. They then read both the views and the stored verse rows, so
 * each check covers what is saved as well as what is drawn.
 */
package com.miderel.bible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.reader.BookmarkFragment;
import app.bible.reader.ChapterPickerFragment;
import app.bible.reader.HomeFragment;
import app.bible.reader.RandomVerseDialog;
import app.bible.reader.ReadingsFragment;
import app.bible.reader.SearchFragment;
import app.bible.reader.VerseDao;
import app.bible.reader.VerseItem;
import app.bible.reader.VersePickerFragment;
import app.bible.reader.VerseSettingsDialog;
import app.prefs.PrefHelper;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class ReadingTest extends Screens {

    /** From home: the book row, then the chapter and verse buttons. */
    void open(int bookRow, int chapter, int verse) {
        // Chapter and verse buttons are looked up by their number as view id, as the verse picker
        // assigns them.
        click(rows().get(bookRow));
        click(find(R.id.options).findViewById(chapter));
        click(find(R.id.options).findViewById(verse));
    }

    int rowCount() {
        // Counts all adapter items, not only the rows that were laid out.
        return ((RecyclerView) find(R.id.recycle)).getAdapter().getItemCount();
    }

    int background(View view) {
        // Only for views with a plain colour background; a cleared row is checked for a null
        // background instead.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    static int color(int id) {
        return ContextCompat.getColor(app(), id);
    }

    static VerseItem verse(String book, String chapter, String position) {
        // Reads the stored verse row by book id, chapter and position; get(0) throws if no row
        // matches.
        return MainActivity.preferenceStore.queryVerses("chapter_id = ? and chapter_num = ? and position = ?",
                new String[]{book, chapter, position}, null).get(0);
    }

    VerseSettingsDialog longPress(int row) {
        rows().get(row).findViewById(R.id.content).performLongClick();
        idle();
        // The verse sheet is looked up by its "Dialog" tag once the looper has run the long-press
        // work.
        return (VerseSettingsDialog) activity.getSupportFragmentManager().findFragmentByTag("Dialog");
    }

    void search(String query) {
        // Calls the activity's query handler directly, skipping the search bar.
        activity.onQueryTextSubmit(query);
        idle();
    }

    @Test
    public void testamentButtonsSwitchTheBookList() {
        start();
        Button oldT = find(R.id.oldT), newT = find(R.id.newT);
        click(newT);
        List<View> rows = rows();
        // The New Testament lists 27 books starting with Matthew, and the Old lists 46 starting
        // with Genesis. The chosen button gets the block background and the other gets block2.
        assertEquals(27, rows.size());
        assertEquals("Matthew", text(rows.get(0), R.id.title));
        assertEquals(R.drawable.button_background_block, shadowOf(newT.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.button_background_block2, shadowOf(oldT.getBackground()).getCreatedFromResId());

        click(oldT);
        assertEquals("Genesis", text(rows().get(0), R.id.title));
        assertEquals(46, rows().size());
        assertEquals(R.drawable.button_background_block, shadowOf(oldT.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.button_background_block2, shadowOf(newT.getBackground()).getCreatedFromResId());
    }

    @Test
    public void bookRowOpensTheChapterPicker() {
        start();
        click(rows().get(1));
        assertTrue(screen() instanceof ChapterPickerFragment);
        // Row 1 of the Old Testament list is Exodus, whose picker shows 40 chapter buttons.
        assertEquals("Exodus Chapter ?", ((TextView) find(R.id.Book)).getText().toString());
        assertEquals(40, ((FlexboxLayout) find(R.id.options)).getChildCount());
    }

    @Test
    public void chapterButtonOpensTheVersePicker() {
        start();
        click(rows().get(0));
        click(find(R.id.options).findViewById(2));
        assertTrue(screen() instanceof VersePickerFragment);
        assertEquals("Genesis Chapter 2 Verse ?", ((TextView) find(R.id.Book)).getText().toString());
        // Genesis 2 has two verses in Bible.db.
        assertEquals(2, ((FlexboxLayout) find(R.id.options)).getChildCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h300dp")
    public void verseButtonOpensTheReaderAtThatVerse() {
        start();
        open(0, 1, 3);
        assertTrue(screen() instanceof ReadingsFragment);
        assertEquals("Genesis 1", ((TextView) find(R.id.center)).getText().toString());
        // Verse button 3 makes the reader's first visible row index 2, the third verse.
        assertEquals(2, ((LinearLayoutManager) ((RecyclerView) find(R.id.recycle)).getLayoutManager()).findFirstVisibleItemPosition());
        List<View> rows = rows();
        assertEquals(6, rows.size());
        assertEquals("Genesis chapter 1 verse 3: placeholder text.", text(rows.get(2), R.id.content));
        // The verse text must take more width than the verse number beside it.
        assertTrue(rows.get(2).findViewById(R.id.content).getWidth() > rows.get(2).findViewById(R.id.verse).getWidth());
        // Previous is hidden on chapter 1 and shown again on chapter 2; the centre title opens the
        // chapter picker.
        assertEquals(View.INVISIBLE, find(R.id.left).getVisibility());

        click(find(R.id.right));
        assertEquals("Genesis 2", ((TextView) find(R.id.center)).getText().toString());
        assertEquals(View.VISIBLE, find(R.id.left).getVisibility());
        click(find(R.id.left));
        assertEquals("Genesis 1", ((TextView) find(R.id.center)).getText().toString());
        click(find(R.id.center));
        assertTrue(screen() instanceof ChapterPickerFragment);
    }

    /** Binds row 1 into a row created before another one, as a scrolling list may. */
    void bindsIntoItsOwnRow(int id, String expected) {
        RecyclerView list = find(R.id.recycle);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Two holders are created before binding into the first. An adapter that fills the views
        // of the last row created would therefore put item 1 into the wrong holder and fail this
        // check.
        RecyclerView.ViewHolder first = adapter.createViewHolder(list, 0);
        adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(first, 1);
        assertEquals(expected, text(first.itemView, id));
    }

    @Test
    public void bookVerseAndSearchListsBindEachRowIntoItsOwnViews() {
        start();
        // Position 1 in each list is Exodus among the books, verse 2 of Genesis 1 in the reader,
        // and the second Ruth match in search.
        bindsIntoItsOwnRow(R.id.title, "Exodus");
        open(0, 1, 1);
        bindsIntoItsOwnRow(R.id.content, "Genesis chapter 1 verse 2: placeholder text.");
        search("Ruth");
        bindsIntoItsOwnRow(R.id.verse, "Ruth 1 vs 2");
    }

    @Test
    public void versesAreReadFromATextsTableTheHelperCreatedItself() {
        // Runs without start(), so a VerseDao made on the bare application context returns no
        // verses.
        assertTrue(new VerseDao(app()).queryVerses(null, null, null).isEmpty());
    }

    @Test
    public void nextIsHiddenOnTheLastChapterAndBothShowBetween() {
        start();
        // Genesis 50 is the last chapter, so next is hidden and previous shown; stepping back to
        // 49 shows both.
        open(0, 50, 1);
        assertEquals(View.INVISIBLE, find(R.id.right).getVisibility());
        assertEquals(View.VISIBLE, find(R.id.left).getVisibility());
        click(find(R.id.left));
        assertEquals("Genesis 49", ((TextView) find(R.id.center)).getText().toString());
        assertEquals(View.VISIBLE, find(R.id.right).getVisibility());
        assertEquals(View.VISIBLE, find(R.id.left).getVisibility());
    }

    @Test
    public void zoomMenuChangesTheReadersTextSize() {
        start();
        open(0, 1, 1);
        // Text sizes are in pixels, so dividing by scaledDensity gives sp. zoomIn leaves 16 sp,
        // and two zoomOut clicks then give 20 sp, with the reader still shown.
        float density = app().getResources().getDisplayMetrics().scaledDensity;
        shadowOf(activity).clickMenuItem(R.id.zoomIn);
        idle();
        assertEquals(16f, ((TextView) rows().get(0).findViewById(R.id.content)).getTextSize() / density, 0.01);
        shadowOf(activity).clickMenuItem(R.id.zoomOut);
        shadowOf(activity).clickMenuItem(R.id.zoomOut);
        idle();
        assertTrue(screen() instanceof ReadingsFragment);
        assertEquals(20f, ((TextView) rows().get(0).findViewById(R.id.content)).getTextSize() / density, 0.01);
    }

    @Test
    public void searchBarListsWholeWordMatchesAndOpensTheReader() {
        start();
        SimpleSearchView bar = activity.findViewById(R.id.searchView);
        activity.toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.searchEditText.setText("Ruth");
        // The editor's search action submits the query, after which the bar is gone and the search
        // list is shown.
        bar.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(View.GONE, bar.getVisibility());
        assertTrue(screen() instanceof SearchFragment);
        // Ruth's 4 chapters hold 3, 4, 5 and 6 verses.
        assertEquals(18, rowCount());
        View first = rows().get(0);
        assertEquals("Ruth 1 vs 1", text(first, R.id.verse));

        click(first);
        assertTrue(screen() instanceof ReadingsFragment);
        assertEquals("Ruth 1", ((TextView) find(R.id.center)).getText().toString());
        // Opening a result stores its verse number as the Verse preference.
        assertEquals("1", PrefHelper.instance.getStringPref(app(), "Verse", ""));
    }

    @Test
    public void searchMatchesTheWordInsideAtTheStartAtTheEndOrAloneButNotWithinAWord() {
        start();
        String[] texts = {"the shepherd said", "shepherd said", "the shepherd", "shepherd", "the shepherds said"};
        for (int i = 0; i < texts.length; i++) {
            // Verses 1 to 5 of Genesis 1 get one text each; the query must match the first four
            // and skip "shepherds".
            sql("UPDATE texts SET text = ? WHERE chapter_id = '523' AND chapter_num = '1' AND position = ?", texts[i], "" + (i + 1));
        }
        search("shepherd");
        List<View> rows = rows();
        assertEquals(4, rows.size());
        for (int i = 0; i < 4; i++) {
            assertEquals("Genesis 1 vs " + (i + 1), text(rows.get(i), R.id.verse));
        }
    }

    @Test
    public void searchKeepsTheChosenTestamentsOrBook() {
        start();
        // Genesis 1:1 and Matthew 1:1 both hold the word, so with both testaments checked two rows
        // appear.
        sql("UPDATE texts SET text = 'shepherd' WHERE chapter_id IN ('523', '569') AND chapter_num = '1' AND position = '1'");
        search("shepherd");
        assertEquals(2, rowCount());

        // Preferences persist within a test, so each step below keeps the flags set by the one
        // before.
        PrefHelper.instance.putBooleanPref(app(), "OldCheck", false);
        search("shepherd");
        assertEquals("Matthew 1 vs 1", text(rows().get(0), R.id.verse));
        assertEquals(1, rowCount());

        PrefHelper.instance.putBooleanPref(app(), "OldCheck", true);
        PrefHelper.instance.putBooleanPref(app(), "NewCheck", false);
        search("shepherd");
        assertEquals("Genesis 1 vs 1", text(rows().get(0), R.id.verse));
        assertEquals(1, rowCount());

        // A topic position names a book: 2 is Exodus (524), 47 Matthew (569).
        PrefHelper.instance.putIntPref(app(), "BibleTopicPosition", 2);
        search("shepherd");
        assertEquals(0, rowCount());
        // NewCheck is still false here, yet Matthew is found, so a chosen book is searched
        // whatever the testament flags say.
        PrefHelper.instance.putIntPref(app(), "BibleTopicPosition", 47);
        search("shepherd");
        assertEquals("Matthew 1 vs 1", text(rows().get(0), R.id.verse));
    }

    @Test
    public void longPressOpensTheSheetOfThatVerseAndSharesIt() {
        start();
        open(0, 1, 1);
        VerseSettingsDialog sheet = longPress(2);
        // Row 2 is verse 3, and the shared text is the sheet title, a newline, then the verse
        // text.
        assertEquals("Genesis 1 vs 3", text(sheet.dialogView, R.id.title));
        click(sheet.dialogView.findViewById(R.id.share));
        assertEquals("Genesis 1 vs 3\nGenesis chapter 1 verse 3: placeholder text.", sharedText());
    }

    @Test
    public void eachColourTintsItsVerseAndColourZeroClearsIt() {
        start();
        open(0, 1, 1);
        int[] tints = {R.color.colorLightone, R.color.colorLighttwo, R.color.colorLightthree};
        int[] buttons = {R.id.color1, R.id.color2, R.id.color3};
        // Row i gets colour button i after the highlight panel is opened, and the panel must be
        // visible first.
        for (int i = 0; i < 3; i++) {
            View sheet = longPress(i).dialogView;
            click(sheet.findViewById(R.id.highlight));
            assertEquals(View.VISIBLE, sheet.findViewById(R.id.HighlightBody).getVisibility());
            click(sheet.findViewById(buttons[i]));
        }
        List<View> rows = rows();
        for (int i = 0; i < 3; i++) {
            // The colour number 1 to 3 is stored in the verse's bookmark field and tints the row
            // with the matching light colour.
            assertEquals("" + (i + 1), verse("523", "1", "" + (i + 1)).bookmark);
            assertEquals(color(tints[i]), background(rows.get(i).findViewById(R.id.content)));
        }
        // Colour 0 stores "0" and leaves the verse text without any background.
        click(longPress(1).dialogView.findViewById(R.id.color0));
        assertEquals("0", verse("523", "1", "2").bookmark);
        assertEquals(null, rows().get(1).findViewById(R.id.content).getBackground());
    }

    @Test
    public void favouriteIsSetThenClearedFromItsOwnRow() {
        start();
        open(0, 1, 1);
        VerseSettingsDialog sheet = longPress(0);
        assertEquals("Favourite", text(sheet.dialogView, R.id.favorite));
        click(sheet.dialogView.findViewById(R.id.favorite));
        // Favourite stores "1" in the verse's highlight field; the button then reads Make Normal,
        // and clearing it stores "0".
        assertEquals("1", verse("523", "1", "1").highlight);
        sheet.dismiss();
        // The reader shown again: the sheet reads the pressed row, not the last one bound.
        click(find(R.id.right));
        click(find(R.id.left));
        sheet = longPress(0);
        assertEquals("Make Normal", text(sheet.dialogView, R.id.favorite));
        click(sheet.dialogView.findViewById(R.id.favorite));
        assertEquals("0", verse("523", "1", "1").highlight);
        sheet.dismiss();
        // Leaving the chapter and coming back rebinds the rows before the label is read again.
        click(find(R.id.right));
        click(find(R.id.left));
        assertEquals("Favourite", text(longPress(0).dialogView, R.id.favorite));
    }

    @Test
    public void highlightListsShowTheMarkedVersesAndOpenTheReader() {
        start();
        // Marks Ruth 2:3 (book id 530) with colour 1, which the first highlight list must show in
        // the first light tint.
        MainActivity.preferenceStore.setBookmark("530", "2", "3", 1);
        drawer(R.id.b1);
        assertTrue(screen() instanceof BookmarkFragment);
        List<View> rows = rows();
        assertEquals(1, rows.size());
        assertEquals("Ruth 2 vs 3", text(rows.get(0), R.id.verse));
        assertEquals(color(R.color.colorLightone), background(rows.get(0).findViewById(R.id.content)));
        // Clicking a marked row opens the reader on its chapter.
        click(rows.get(0));
        assertTrue(screen() instanceof ReadingsFragment);
        assertEquals("Ruth 2", ((TextView) find(R.id.center)).getText().toString());
    }

    @Test
    public void emptyListsShowTheirNotice() {
        start();
        // A search with no match and each empty highlight list show the empty notice; each list
        // tints it with its own light colour.
        search("nowordlikethis");
        assertEquals(View.VISIBLE, find(R.id.empty).getVisibility());
        assertTrue(((TextView) find(R.id.emptyText)).getText().toString().startsWith("There is no available Search content."));

        int[] items = {R.id.b1, R.id.b2, R.id.b3};
        int[] tints = {R.color.colorLightone, R.color.colorLighttwo, R.color.colorLightthree};
        for (int i = 0; i < 3; i++) {
            drawer(items[i]);
            TextView notice = find(R.id.emptyText);
            assertEquals(View.VISIBLE, find(R.id.empty).getVisibility());
            assertEquals("There is no available Bookmarked content", notice.getText().toString());
            assertEquals(color(tints[i]), background(notice));
        }
    }

    @Test
    public void floatingButtonShowsARandomVerse() {
        start();
        // MainActivity keeps the floating button in a static field.
        click(MainActivity.fab);
        RandomVerseDialog dialog = (RandomVerseDialog) activity.getSupportFragmentManager().findFragmentByTag("Dialog");
        String shown = text(dialog.dialogView, R.id.Text);
        // Back-references make the title line and the verse text name the same book, chapter and
        // verse, and the verse part takes one digit only. The shown text is the failure message.
        assertTrue(shown, shown.matches("(.+) (\\d+) vs (\\d)\n\\1 chapter \\2 verse \\3: placeholder text\\."));
    }
}

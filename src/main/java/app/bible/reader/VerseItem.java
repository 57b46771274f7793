/*
 * Holds one texts-table verse as strings: the row and chapter ids, position, text, chapter number,
 * and the bookmark, highlight and note values, with getBookmark returning the bookmark value.
 */
package app.bible.reader;

public class VerseItem {

    public String rowId="_id";

    public String chapterId="chapter_id";

    public String position="position";

    public String text="text";

    public String chapterNum="chapter_num";

    public String bookmark="bookmark";
    public String highlight="highlight" ;
    public String note="note";

    /**
     * The argument order differs from the table's column order: text comes fourth, before
     * chapterNum, so callers must pass the values in this order.
     */
    public VerseItem(String rowId,String chapterId,String position,String text,String chapterNum,String rank,String bookmark,String highlight,String note,String bookmark_date,String highlight_date,String note_date,String head) {
    this.rowId=rowId;
    this.chapterId=chapterId;
    this.position=position;
    this.text=text;
    this.chapterNum=chapterNum;
    this.bookmark=bookmark;
    this.highlight=highlight;
    this.note=note;

    }
    public String getBookmark() {
        return bookmark;
    }



}

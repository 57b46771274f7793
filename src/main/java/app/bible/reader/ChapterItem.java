/*
 * Holds one chapters-table row as strings, where number carries the num column that BookAdapter
 * passes on as the chapter count.
 */
package app.bible.reader;

public class ChapterItem {

    public String rowId="_id";

    public String title="title";

    public String number="num";

    public String mode="mode";

    public ChapterItem(String rowId,String title,String number,String mode,String shortTitle) {
    this.rowId=rowId;
    this.title=title;
    this.number=number;
    this.mode=mode;

    }
 }

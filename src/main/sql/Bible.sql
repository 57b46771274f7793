-- Bible.db as ChapterDao and VerseDao read it: the 73 books of the Catholic canon in order (ids
-- 523 to 568 the Old Testament, mode 1; 569 to 595 the New, mode 2) and, for every chapter, a few
-- verses of placeholder text that name book, chapter and verse. aapt.sh builds
-- target/assets/Bible.db from this file.
PRAGMA user_version = 2;
CREATE TABLE chapters (_id INTEGER PRIMARY KEY, title TEXT, num INTEGER, mode INTEGER, short_title TEXT);
CREATE TABLE texts (_id INTEGER PRIMARY KEY, chapter_id TEXT, position TEXT, chapter_num TEXT,
    rank TEXT, bookmark TEXT, highlight TEXT, note TEXT, bookmark_date TEXT, highlight_date TEXT,
    note_date TEXT, head TEXT, text TEXT);
INSERT INTO chapters (_id, title, num, short_title) VALUES
    (523, 'Genesis', 50, 'Gen'), (NULL, 'Exodus', 40, 'Exod'), (NULL, 'Leviticus', 27, 'Lev'),
    (NULL, 'Numbers', 36, 'Num'), (NULL, 'Deuteronomy', 34, 'Deut'), (NULL, 'Joshua', 24, 'Josh'),
    (NULL, 'Judges', 21, 'Judg'), (NULL, 'Ruth', 4, 'Ruth'), (NULL, '1 Samuel', 31, '1Sam'),
    (NULL, '2 Samuel', 24, '2Sam'), (NULL, '1 Kings', 22, '1Kgs'), (NULL, '2 Kings', 25, '2Kgs'),
    (NULL, '1 Chronicles', 29, '1Chr'), (NULL, '2 Chronicles', 36, '2Chr'), (NULL, 'Ezra', 10, 'Ezra'),
    (NULL, 'Nehemiah', 13, 'Neh'), (NULL, 'Tobit', 14, 'Tob'), (NULL, 'Judith', 16, 'Jdt'),
    (NULL, 'Esther', 10, 'Esth'), (NULL, '1 Maccabees', 16, '1Macc'), (NULL, '2 Maccabees', 15, '2Macc'),
    (NULL, 'Job', 42, 'Job'), (NULL, 'Psalms', 150, 'Ps'), (NULL, 'Proverbs', 31, 'Prov'),
    (NULL, 'Ecclesiastes', 12, 'Eccl'), (NULL, 'Song of Songs', 8, 'Song'), (NULL, 'Wisdom', 19, 'Wis'),
    (NULL, 'Sirach', 51, 'Sir'), (NULL, 'Isaiah', 66, 'Isa'), (NULL, 'Jeremiah', 52, 'Jer'),
    (NULL, 'Lamentations', 5, 'Lam'), (NULL, 'Baruch', 6, 'Bar'), (NULL, 'Ezekiel', 48, 'Ezek'),
    (NULL, 'Daniel', 14, 'Dan'), (NULL, 'Hosea', 14, 'Hos'), (NULL, 'Joel', 4, 'Joel'),
    (NULL, 'Amos', 9, 'Amos'), (NULL, 'Obadiah', 1, 'Obad'), (NULL, 'Jonah', 4, 'Jonah'),
    (NULL, 'Micah', 7, 'Mic'), (NULL, 'Nahum', 3, 'Nah'), (NULL, 'Habakkuk', 3, 'Hab'),
    (NULL, 'Zephaniah', 3, 'Zeph'), (NULL, 'Haggai', 2, 'Hag'), (NULL, 'Zechariah', 14, 'Zech'),
    (NULL, 'Malachi', 3, 'Mal'),
    (NULL, 'Matthew', 28, 'Matt'), (NULL, 'Mark', 16, 'Mark'), (NULL, 'Luke', 24, 'Luke'),
    (NULL, 'John', 21, 'John'), (NULL, 'Acts', 28, 'Acts'), (NULL, 'Romans', 16, 'Rom'),
    (NULL, '1 Corinthians', 16, '1Cor'), (NULL, '2 Corinthians', 13, '2Cor'), (NULL, 'Galatians', 6, 'Gal'),
    (NULL, 'Ephesians', 6, 'Eph'), (NULL, 'Philippians', 4, 'Phil'), (NULL, 'Colossians', 4, 'Col'),
    (NULL, '1 Thessalonians', 5, '1Thess'), (NULL, '2 Thessalonians', 3, '2Thess'), (NULL, '1 Timothy', 6, '1Tim'),
    (NULL, '2 Timothy', 4, '2Tim'), (NULL, 'Titus', 3, 'Titus'), (NULL, 'Philemon', 1, 'Phlm'),
    (NULL, 'Hebrews', 13, 'Heb'), (NULL, 'James', 5, 'Jas'), (NULL, '1 Peter', 5, '1Pet'),
    (NULL, '2 Peter', 3, '2Pet'), (NULL, '1 John', 5, '1John'), (NULL, '2 John', 1, '2John'),
    (NULL, '3 John', 1, '3John'), (NULL, 'Jude', 1, 'Jude'), (NULL, 'Revelation', 22, 'Rev');
UPDATE chapters SET mode = CASE WHEN _id <= 568 THEN 1 ELSE 2 END;
-- Two to six verses a chapter (fewer than ten, as position is TEXT and sorted as text).
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 150)
INSERT INTO texts (chapter_id, position, chapter_num, bookmark, highlight, note, text)
SELECT b._id, v.i, c.i, '0', '0', '', b.title || ' chapter ' || c.i || ' verse ' || v.i || ': placeholder text.'
FROM chapters b JOIN n c ON c.i <= b.num JOIN n v ON v.i <= 2 + (b._id + c.i) % 5
ORDER BY b._id, c.i, v.i;

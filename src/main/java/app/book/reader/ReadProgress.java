/*
 * Mutable record of one book being read: page index, id, title, author, cover image and whether it
 * has been finished. Each field has its own setter, but all fields are also public and can be
 * written directly.
 */
package app.book.reader;

import m.b.b.c_2;

public class ReadProgress extends c_2 {
    /**
     * 当前阅读页码
     */
    public int pageIndex;
    /**
     * 当前阅读书籍的Id
     */
    public String bookId;
    /**
     * 当前阅读的书名
     */
    public String bookTitle;
    /**
     * 当前阅读的作者
     */
    public String bookAuthor;
    /**
     * 当前阅读的封面
     */
    public String bookImage;
    /**
     * 当前阅读书籍是否已经读完
     */
    public boolean isFinished;

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public void setBookAuthor(String bookAuthor) {
        this.bookAuthor = bookAuthor;
    }

    public void setBookImage(String bookImage) {
        this.bookImage = bookImage;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }
}

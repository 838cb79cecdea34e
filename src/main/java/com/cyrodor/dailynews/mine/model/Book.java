/*
 * Turns a book's raw text into indented paragraphs and a chapter table of contents, and also holds
 * a separate set of article fields reached through getters and setters. The constructor first
 * splits the text into mParagraphList, then scans that list for chapter headings. Each heading's
 * text goes into mBookContents and its paragraph position into mContentParaIndexs. The two chapter
 * lists are parallel, so entry k of one belongs to entry k of the other. The constructor does not
 * fill the article fields, and they stay null until their setters run.
 */
package com.cyrodor.dailynews.mine.model;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Book implements Serializable {

    public String mBookTitle;
    public Bitmap mBookCover;

    /**
     * Put in front of every paragraph at format time; changing it later does not re-indent
     * paragraphs already built.
     */
    public String mSpace = "\t\t\t\t\t\t";//缩进
    public List<String> mParagraphList = new ArrayList<>();//章节正文段落

    public List<String> mBookContents = new ArrayList<>();//章节名称
    public List<Integer> mContentParaIndexs = new ArrayList<>();//章节段落位置

    public static final String TAG = "Book";

    /**
     * 将换行符，转化为换行\n + 缩进，区别换行符(分段)\n和章节换行\n\n
     */
    public Book(String mBookTitle, Bitmap mBookCover, String mText) {
        this.mBookTitle = mBookTitle;//book
        this.mBookCover = mBookCover;//封面
        // Must run before findContents, which reads the paragraph list this call builds.
        formatText(mText);//形成文本的段落mParagraphList
        findContents(mParagraphList);//找出文本章节
    }

    /**
     * 找出章节[目录]
     *示例：“第二章 细雨”，find all chapters
     */
    private void findContents(List<String> paragraphs) {
        // Needs 第, then two to four non-space characters, exactly one whitespace character, then
        // at least two non-space characters.
        String regex = "第\\S{2,4}\\s\\S{2,}";
        Pattern pattern = Pattern.compile(regex);
        for (int i = 0; i < paragraphs.size(); i++) {
            String para = paragraphs.get(i);
            Matcher matcher = pattern.matcher(para);
            // Only the first match in each paragraph is recorded, and find searches anywhere in
            // it, so the newline and indent prefix do not stop a match.
            if (matcher.find()) {
                String group = para.substring(matcher.start(), matcher.end());
                mBookContents.add(group);
                mContentParaIndexs.add(i);
            }
        }
    }

    /**
     * 将换行符，转化为换行\n + 缩进，区别换行符(分段)\n和章节换行\n\n
     */
    private void formatText(String mText) {
        // A run of two or more whitespace characters ends a paragraph, while a single space or
        // newline stays inside it; text that starts with such a run yields an empty first piece,
        // which is skipped below.
        String[] split = mText.split("\\s{2,}");
        boolean flag = true;
        //遍历
        for (int i = 0; i < split.length; i++) {
            if (!split[i].isEmpty()) {
                //首个段落
                if (flag) {
                    mParagraphList.add(mSpace + split[i]);
                    flag = false;
                } else {
                    // Later paragraphs carry a leading newline so that joining the list in order
                    // restores the breaks; for example "A\n\nB" becomes the indent plus A, then a
                    // newline, the indent and B.
                    mParagraphList.add("\n"+ mSpace + split[i]);
                }
            }
        }
    }

    public String getDescribe() {
        return describe;
    }

    public String getGzhurl() {
        return gzhurl;
    }

    public String getHead() {
        return head;
    }

    public String getImage() {
        return image;
    }

    public List<String> getParagraphList() {
        return paragraphList;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getmBookContents() {
        return mBookContents;
    }

    public Bitmap getmBookCover() {
        return mBookCover;
    }

    public String getmBookTitle() {
        return mBookTitle;
    }

    public List<Integer> getmContentParaIndexs() {
        return mContentParaIndexs;
    }

    public List<String> getmParagraphList() {
        return mParagraphList;
    }

    public String getmSpace() {
        return mSpace;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setGzhurl(String gzhurl) {
        this.gzhurl = gzhurl;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setParagraphList(List<String> paragraphList) {
        this.paragraphList = paragraphList;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Replacing this list alone can break its index pairing with mContentParaIndexs, so both
     * should be replaced together.
     */
    public void setmBookContents(List<String> mBookContents) {
        this.mBookContents = mBookContents;
    }

    public void setmBookCover(Bitmap mBookCover) {
        this.mBookCover = mBookCover;
    }

    public void setmBookTitle(String mBookTitle) {
        this.mBookTitle = mBookTitle;
    }

    public void setmContentParaIndexs(List<Integer> mContentParaIndexs) {
        this.mContentParaIndexs = mContentParaIndexs;
    }

    public void setmParagraphList(List<String> mParagraphList) {
        this.mParagraphList = mParagraphList;
    }

    public void setmSpace(String mSpace) {
        this.mSpace = mSpace;
    }

    public static String getTAG() {
        return TAG;
    }

    public String image;
    public String describe;
    public String title;
    public String tag;
    public String head;
    public String url;
    public String gzhurl;
    /**
     * Separate from mParagraphList; the constructor leaves it null, so getParagraphList returns
     * null until setParagraphList is called.
     */
    public List<String> paragraphList;
}

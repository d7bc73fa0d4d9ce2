package com.selvatra.cristo.module.contacts;

/**
 * One contact row: a name, a phone number and a drawable resource id for the picture.
 */
public class ContactsBean {

    private String bookName;
    private String authorName;
    private int bookImage;

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public int getBookImage() {
        return bookImage;
    }

    public void setBookImage(int bookImage) {
        this.bookImage = bookImage;
    }
}

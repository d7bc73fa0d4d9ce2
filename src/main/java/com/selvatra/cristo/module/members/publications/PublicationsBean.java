/*
 * Read-only row for the publication list and the edit dialog; the constructor sets every field and
 * there are no setters.
 */
package com.selvatra.cristo.module.members.publications;

/**
 * One publication of a member as the list shows it, with the id of its publication type.
 */
public class PublicationsBean {

    private int id;
    private String title;
    /**
     * The fragment stores this already passed through Utils.dateFormat, and the edit dialog passes
     * it through Utils.setDateFormat before filling its field.
     */
    private String publication_date;
    /**
     * 0 when the server gives no type. The edit dialog falls back to this id when no new type is
     * picked, so a 0 here is sent as 0.
     */
    private int publication_type_id;
    private String publication_type_Name;
    private String publisher;
    private String royalty;

    public PublicationsBean(int id, String title, String publication_date, int publication_type_id, String publication_type_Name, String publisher, String royalty) {
        this.id = id;
        this.title = title;
        this.publication_date = publication_date;
        this.publication_type_id = publication_type_id;
        this.publication_type_Name = publication_type_Name;
        this.publisher = publisher;
        this.royalty = royalty;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPublication_date() {
        return publication_date;
    }

    public int getPublication_type_id() {
        return publication_type_id;
    }

    public String getPublication_type_Name() {
        return publication_type_Name;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getRoyalty() {
        return royalty;
    }
}

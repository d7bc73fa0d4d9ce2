/*
 * Holds one renewal as plain fields that only the constructor fills. There are no setters, so a
 * changed renewal needs a new bean. RenewalAdapter reads the type name, the number, the agency and
 * the three dates through the getters.
 */
package com.selvatra.cristo.module.members.renewals;

/**
 * One statutory renewal of a member (a document with its number, type, validity, agency and next
 * renewal date). The empty bean stands for a new renewal.
 */
public class RenewalBean {

    private int id;
    private String no;
    private int document_type_id;
    private String document_type_Name;
    /**
     * The three dates are kept as text. RenewalAdapter turns those in server form into dd-MM-yyyy
     * only for display.
     */
    private String valid_from;
    private String valid_to;
    private String agency;
    private String next_renewal;

    /**
     * Leaves id and document_type_id at 0 and every text field null.
     */
    public RenewalBean() {
    }

    public RenewalBean(int id, String no, int document_type_id, String document_type_Name, String valid_from, String valid_to, String agency, String next_renewal) {
        this.id = id;
        this.no = no;
        this.document_type_id = document_type_id;
        this.document_type_Name = document_type_Name;
        this.valid_from = valid_from;
        this.valid_to = valid_to;
        this.agency = agency;
        this.next_renewal = next_renewal;
    }

    public int getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public int getDocument_type_id() {
        return document_type_id;
    }

    public String getDocument_type_Name() {
        return document_type_Name;
    }

    public String getValid_from() {
        return valid_from;
    }

    public String getValid_to() {
        return valid_to;
    }

    public String getAgency() {
        return agency;
    }

    public String getNext_renewal() {
        return next_renewal;
    }
}

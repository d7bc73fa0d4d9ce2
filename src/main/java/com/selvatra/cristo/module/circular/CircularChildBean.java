/*
 * Carries one circular read-only. The constructor sets all nine fields, and the class offers
 * getters but no setters, so a bean never changes after it is built. Nothing is checked, so any
 * field can be null.
 */
package com.selvatra.cristo.module.circular;

/**
 * One circular as the server sends it: its document is at upload.
 */
public class CircularChildBean {
    private String name;
    private String code;
    private String memberId;
    private String theme;
    private String month;
    private String year;
    private String type;
    private String content;
    private String upload;

    /**
     * All nine parameters are Strings taken in field order; passing two of them swapped still
     * compiles, so callers must keep the order.
     */
    public CircularChildBean(String name, String code, String memberId, String theme, String month,
                             String year, String type, String content, String upload) {
        this.name = name;
        this.code = code;
        this.memberId = memberId;
        this.theme = theme;
        this.month = month;
        this.year = year;
        this.type = type;
        this.content = content;
        this.upload = upload;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getTheme() {
        return theme;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getUpload() {
        return upload;
    }
}

package com.selvatra.cristo.module.institutions.institute;

/**
 * A group row of an institution list: the institution's id, name and image.
 */
public class InstituteParentBean {

    private int id;
    private String name;
    private String imagePath;

    public InstituteParentBean(int id, String name, String imagePath) {
        this.id = id;
        this.name = name;
        this.imagePath = imagePath;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
    }
}

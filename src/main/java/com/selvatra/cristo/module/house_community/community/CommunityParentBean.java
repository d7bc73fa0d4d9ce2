package com.selvatra.cristo.module.house_community.community;

/**
 * A group row of the house list: the house's id, display name and image.
 */
public class CommunityParentBean {

    private int id;
    private String name;
    private String image;

    public CommunityParentBean(int id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}

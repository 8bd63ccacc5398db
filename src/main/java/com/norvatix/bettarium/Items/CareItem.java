/*
 * Immutable holder of one care topic: a title, its description text and a picture string, all set
 * once in the constructor and exposed only through getters.
 */
package com.norvatix.bettarium.Items;

public class CareItem {
    private final String title;
    private final String description;
    private final String picture;

    public CareItem(String title, String description, String picture) {
        this.title = title;
        this.description = description;
        this.picture = picture;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPicture() {
        return picture;
    }
}

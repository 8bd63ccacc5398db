/*
 * Immutable record of one disease: name, description and picture string, fixed by the constructor.
 * There are no setters, so changing an entry means building a new one.
 */
package com.norvatix.bettarium.Items;

public class DiseaseItem {
    private final String name;
    private final String description;
    private final String picture;

    public DiseaseItem(String name, String description, String picture) {
        this.name = name;
        this.description = description;
        this.picture = picture;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPicture() {
        return picture;
    }
}

/*
 * Immutable record of one species for the guide: name, description and bettaPic string, set once
 * by the constructor; the three getters are its whole interface.
 */
package com.norvatix.bettarium.Items;

public class SpeciesItem {
    private final String name;
    private final String description;
    private final String bettaPic;

    public SpeciesItem(String name, String description, String bettaPic) {
        this.name = name;
        this.description = description;
        this.bettaPic = bettaPic;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getBettaPic() {
        return bettaPic;
    }
}

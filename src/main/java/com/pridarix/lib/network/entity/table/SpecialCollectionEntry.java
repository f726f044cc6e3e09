package com.pridarix.lib.network.entity.table;

/**
 * A row of the local table of collected topics.
 */
public class SpecialCollectionEntry {
    /**
     * The table's primary key; inserting the same id again replaces that row.
     */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

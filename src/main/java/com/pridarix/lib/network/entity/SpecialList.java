package com.pridarix.lib.network.entity;

/**
 * One topic in the topic list from /api/topic/list.
 */
public class SpecialList {
    /**
     * Set by Gson from the reply's "id" field; nothing in the app sets it.
     */
    private int id;

    public int getId() {
        return id;
    }
}

package com.pridarix.lib.network.entity;

/**
 * One video in a list from the backend.
 */
public class RecommandVideosEntity {
    private int id;

    public int getId() {
        return id;
    }
}

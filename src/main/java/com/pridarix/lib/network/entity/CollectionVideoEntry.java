package com.pridarix.lib.network.entity;

/**
 * The backend's answer to collecting a topic.
 */
public class CollectionVideoEntry {
    private int topic_id;

    public int getTopic_id() {
        return topic_id;
    }
}

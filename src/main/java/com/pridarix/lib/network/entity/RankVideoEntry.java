/*
 * Read-only holder of a topic and a page of its videos; each getter returns its field as stored,
 * including the list itself rather than a copy.
 */
package com.pridarix.lib.network.entity;

import java.util.List;

/**
 * One topic with a page of its videos, as /api/topic/vod_list returns it.
 */
public class RankVideoEntry {
    private int id;
    private String name;
    private String icon;
    private String content;
    private int user_num;
    /**
     * Null until set, as for any unset reference field.
     */
    private List<RecommandVideosEntity> vod_list;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }

    public int getUser_num() {
        return user_num;
    }

    public List<RecommandVideosEntity> getVod_list() {
        return vod_list;
    }
}

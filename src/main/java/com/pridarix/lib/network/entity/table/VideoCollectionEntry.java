package com.pridarix.lib.network.entity.table;

/**
 * A backend entity; the app reads none of its fields yet.
 */
public class VideoCollectionEntry {
}

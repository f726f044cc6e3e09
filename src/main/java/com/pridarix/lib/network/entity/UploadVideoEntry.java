package com.pridarix.lib.network.entity;

/**
 * A backend entity; the app reads none of its fields yet.
 */
public class UploadVideoEntry {
}

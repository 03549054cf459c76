package com.selnetia.school_parent.model;

/**
 * A file to download: the same name and URL as a notification attachment.
 */
public class DownloadFile extends FileName {
    public DownloadFile() {
    }
}

/*
 * Two read-only strings: the start-page media kind and its packed address list, for example
 * "a$$$$b" holding two widths' addresses.
 */
package com.tk.education.model;

/**
 * The start-page record: the kind of media (STATIC_IMG, MOTION_IMG, VIDEO) and its address, one
 * address per screen width joined by "$$$$".
 */
public class DownLoadModel {

    private String mediaType;

    private String mediaUrl;

    public String getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }
}

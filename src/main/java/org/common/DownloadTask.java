/*
 * Value holder built once and read by FileDownloader; only name, url, md5 and length are stored.
 */
package org.common;

/**
 * One package to download: its key name (e.g. "sticker/42.zip"), url, expected md5 and length.
 */
public class DownloadTask {
    private String name;
    private String url;
    private String md5;
    /**
     * Expected byte count; 0 or less means unknown, so FileDownloader falls back to the response
     * length and skips the length check.
     */
    private long length;

    public DownloadTask(String name, String url, String md5, long length, long done, int state) {
        this.name = name;
        this.url = url;
        this.md5 = md5;
        this.length = length;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    public long getLength() {
        return length;
    }
}

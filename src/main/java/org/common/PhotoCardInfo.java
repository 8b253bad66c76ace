/*
 * Holds one photo file path, set at construction and exposed only by a getter.
 */
package org.common;

public class PhotoCardInfo {
    private String mFilePath;

    public PhotoCardInfo(String filePath) {
        mFilePath = filePath;
    }

    public String getFilePath() {
        return mFilePath;
    }
}

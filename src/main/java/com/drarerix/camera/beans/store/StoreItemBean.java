/*
 * Holds one store resource's metadata and lets it travel between Android components as a
 * Parcelable. Plain getters and setters fill and read the fields. Every resource URL is built from
 * the numeric id alone. isDownLoaded() asks FileDownloader whether the matching zip is already
 * stored locally. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, or a round trip will mix values up.
 */
package com.drarerix.camera.beans.store;

import android.os.Parcel;
import android.os.Parcelable;

import org.common.DownloadTask;
import org.common.FileDownloader;
import org.common.StoragePaths;

public class StoreItemBean implements Parcelable {
    private String type;
    private String name;
    private int id;
    private String context;
    private String posterType;
    private String category;
    private String parentId;
    private int count;
    private long fileLength;
    private String fileMd5;
    /**
     * Selection state. It is carried through the parcel but is not part of the URL or download
     * checks.
     */
    private boolean checked = false;

    /**
     * Written by setDownLoaded and carried through the parcel. isDownLoaded() does not read it and
     * instead checks storage each time it is called.
     */
    private boolean isDownLoaded = false;
    private int level;

    private int flag;

    public StoreItemBean() {
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setDownLoaded(boolean downLoaded) {
        isDownLoaded = downLoaded;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getPosterType() {
        return posterType;
    }

    public void setPosterType(String posterType) {
        this.posterType = posterType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    /**
     * Builds the save name as type + "/" + id + ".zip", so type "font" and id 12 give
     * "font/12.zip". It turns that into a local path with StoragePaths and asks FileDownloader to
     * compare it with a DownloadTask built from the zip URL, MD5 and file length. The result
     * reflects storage at the time of the call, not the isDownLoaded field.
     */
    public boolean isDownLoaded() {
        String saveName = this.getType() + "/" + this.getId() + ".zip";
        DownloadTask downloadTask = new DownloadTask(saveName, this.getZipUrl(), this.getFileMd5(), this.getFileLength(), 0, 0);
        return FileDownloader.getInstance().isDownloaded(StoragePaths.getLocalPath(saveName), downloadTask);

    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: seven strings, id, count,
     * fileLength, two flag bytes, level, flag. Any non-zero byte counts as true.
     */
    public StoreItemBean(Parcel in) {
        type = in.readString();
        name = in.readString();
        context = in.readString();
        posterType = in.readString();
        category = in.readString();
        parentId = in.readString();
        fileMd5 = in.readString();
        id = in.readInt();
        count = in.readInt();
        fileLength = in.readLong();
        checked = in.readByte() != 0;
        isDownLoaded = in.readByte() != 0;
        level = in.readInt();
        flag = in.readInt();
    }

    /**
     * Lets Android rebuild instances and typed arrays from a Parcel, and delegates to the Parcel
     * constructor.
     */
    public static final Creator<StoreItemBean> CREATOR = new Creator<StoreItemBean>() {
        @Override
        public StoreItemBean createFromParcel(Parcel in) {
            return new StoreItemBean(in);
        }

        @Override
        public StoreItemBean[] newArray(int size) {
            return new StoreItemBean[size];
        }
    };

    public long getFileLength() {
        return fileLength;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * All these URLs depend only on id. Changing id changes every derived URL, and type plays no
     * part in any of them.
     */
    public String getThumbnailUrl() {
        return "https://api.store.example/resource/" + id + "/thumbnail.png";
    }

    public String getZipUrl() {
        // The zip name repeats the id, so id 7 gives a path ending "resource/7/7.zip".
        // isDownLoaded() passes this same URL into its DownloadTask.
        return "https://api.store.example/resource/" + id + "/" + id + ".zip";
    }

    public String getHeaderImageUrl() {
        return "https://api.store.example/resource/" + id + "/head.png";
    }

    public String getThumbUrl() {
        return "https://api.store.example/resource/" + id + "/thumb.png";
    }

    public String getNormalImageUrl() {
        return "https://api.store.example/resource/" + id + "/normal.jpg";
    }

    /**
     * The index goes directly into the file name, so id 7 with index 2 gives a path ending
     * "7/img2.png". No range check is done.
     */
    public String getFontImgUrl(int index) {
        return "https://api.store.example/resource/" + id + "/img" + index + ".png";
    }

    /**
     * Same pattern as getFontImgUrl but with a "sticker-" prefix, so id 7 with index 0 gives a
     * path ending "7/sticker-0.png".
     */
    public String getStickerThumbnailUrl(int index) {
        return "https://api.store.example/resource/" + id + "/sticker-" + index + ".png";
    }

    @Override
    public String toString() {
        // Leaves out isDownLoaded, level and flag, so two beans that differ only in those fields
        // print the same.
        return "StoreItemBean{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", id=" + id +
                ", context='" + context + '\'' +
                ", posterType='" + posterType + '\'' +
                ", category='" + category + '\'' +
                ", parentId='" + parentId + '\'' +
                ", count=" + count +
                ", fileLength=" + fileLength +
                ", fileMd5='" + fileMd5 + '\'' +
                ", checked=" + checked +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(context);
        dest.writeString(posterType);
        dest.writeString(category);
        dest.writeString(parentId);
        dest.writeString(fileMd5);
        dest.writeInt(id);
        dest.writeInt(count);
        dest.writeLong(fileLength);
        // Booleans are written as single bytes, 1 or 0, because the constructor reads them back
        // with readByte.
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (isDownLoaded ? 1 : 0));
        dest.writeInt(level);
        dest.writeInt(flag);
    }
}

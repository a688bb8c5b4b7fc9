/*
 * Groups media models found under one directory, together with its name and last-modified time.
 * compareTo sorts directories newest first, and equality and hashing use only dirName.
 */
package com.baidu.swan.apps.media.chooser.model;

import java.util.ArrayList;

public class MediaDir implements Comparable<Object>{
    public String dir;
    public String dirName;
    public long lastModified;
    public ArrayList<MediaModel> mediaModels;

    /**
     * The list is created lazily on the first add. Until then getMediaModels returns null and the
     * count and first-item methods have no list to read.
     */
    public void addMediaModel(MediaModel model) {
        if (mediaModels == null) {
            mediaModels = new ArrayList<MediaModel>();
        }
        mediaModels.add(model);
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getDirName() {
        return dirName;
    }

    public void setDirName(String dirName) {
        this.dirName = dirName;
    }

    /**
     * Returns the first model added, or null when the list exists but is empty.
     */
    public MediaModel getFirstImgInfo() {
        if (mediaModels.size() > 0) {
            return mediaModels.get(0);
        } else {
            return null;
        }
    }

    public int getImageCount() {
        return mediaModels.size();
    }

    @Override
    public String toString() {
        return "MediaDir [firstImgPath=" + ", dirName=" + dirName + ", imageCount="
                + getImageCount() + "]";
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    @Override
    public int compareTo(Object other) {
        Long old = lastModified;
        return Long.valueOf(((MediaDir) other).getLastModified()).compareTo(old);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MediaDir)) {
            return false;
        }
        return dirName.equals(((MediaDir) o).dirName);
    }

    @Override
    public int hashCode() {
        // A null name hashes to 0, which keeps hashCode consistent with the name-only equals.
        return dirName == null ? 0 : dirName.hashCode();
    }

    public ArrayList<MediaModel> getMediaModels() {
        return mediaModels;
    }
}

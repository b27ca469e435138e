package com.eltavik.richeditor.d;

/**
 * One note of the list: its path, file name, last-modified date as shown, the row icon's drawable
 * id, and whether it is selected in selection mode.
 */
public class FileItem {
    private String filePath;
    private String fileName;
    private String lastModDate;
    private int imageId;
    private boolean selected;

    public FileItem(String filePath, String fileName, String lastModDate, int imageId) {
        this.filePath = filePath;
        this.fileName = fileName;
        this.lastModDate = lastModDate;
        this.imageId = imageId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getLastModDate() {
        return lastModDate;
    }

    public int getImageId() {
        return imageId;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

/*
 * A plain bean for one row of the browser, with a sort letter inherited from SortItem.
 * FileListAdapter shows romTitle when rom is set and the name otherwise.
 */
package com.nortaza.model;

/**
 * One row of the file browser. Type 0 is a directory, 1 a plain file, 2 a recognised ROM.
 */
public class FileItem extends SortItem {
    private String name;
    private String detail;
    private String path;
    private String iconUrl;
    private int type;
    /**
     * This flag is separate from type 2, and the adapter reads only this flag when choosing
     * between title and name.
     */
    private boolean rom;
    /**
     * This is shown as the row name only when rom is true, and it stays null unless it is set.
     */
    private String romTitle;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isRom() {
        return rom;
    }

    public void setRom(boolean rom) {
        this.rom = rom;
    }

    public String getRomTitle() {
        return romTitle;
    }

    public void setRomTitle(String romTitle) {
        this.romTitle = romTitle;
    }
}

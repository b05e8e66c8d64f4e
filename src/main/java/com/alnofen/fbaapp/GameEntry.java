package com.alnofen.fbaapp;

/**
 * Entries order by full path, ignoring case, not by name or sortOrder.
 */
class GameEntry implements Comparable {
	final GameDetail detail;

	boolean isDirectory;
	int size;
	int lastModified;
	String path;
	String name;

	public String displayName;
	public int sortOrder;

	public GameEntry(GameDetail detail, boolean isDirectory, int size, int lastModified, String path) {
		this.detail = detail;
		this.isDirectory = isDirectory;
		this.size = size;
		this.lastModified = lastModified;
		this.path = path;

		// name is the text after the last '/', e.g. "roms/game.zip" gives "game.zip".
		String[] fields = this.path.split("/");
		if (fields == null) {
			this.name = this.path;
		} else {
			this.name = fields[fields.length - 1];
		}
	}

	@Override
	public int compareTo(Object object) {
		GameEntry entry = (GameEntry) object;
		return path.compareToIgnoreCase(entry.path);
	}
}

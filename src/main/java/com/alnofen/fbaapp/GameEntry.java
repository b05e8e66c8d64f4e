package com.alnofen.fbaapp;

/**
 * Entries order by full path, ignoring case, not by name or sortOrder. "/" sorts before every
 * other character, so a node's children follow it directly.
 */
class GameEntry implements Comparable {
	final GameDetail detail;

	boolean isLeaf;
	int patchIndex;
	int nodeId;
	String path;
	String name;

	public String displayName;
	public int sortOrder;
	int level;
	String description;

	public GameEntry(GameDetail detail, boolean isLeaf, int patchIndex, int nodeId, String path) {
		this.detail = detail;
		this.isLeaf = isLeaf;
		this.patchIndex = patchIndex;
		this.nodeId = nodeId;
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
		return path.replace('/', '\0').compareToIgnoreCase(entry.path.replace('/', '\0'));
	}
}

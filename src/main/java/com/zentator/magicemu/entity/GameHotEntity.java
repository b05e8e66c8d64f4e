/*
 * Specialises a hot entry for a game by adding the game ID and the game type.
 */
package com.zentator.magicemu.entity;

public class GameHotEntity extends HotEntity {
	private static final long serialVersionUID = -1718838251651102463L;
	private String gameID;
	private int gameType;
	
	
	public GameHotEntity() {
		super();
	}
	/**
	 * Fills inherited and own fields through setters, boxing hotType and action into the Integer
	 * fields of HotEntity.
	 */
	public GameHotEntity(String hotTitle, String gameID, int gameType, int hotType, int action) {
		setHotType(hotType);
		setHotTitle(hotTitle);
		setGameID(gameID);
		setAction(action);
		setGameType(gameType);
	}
	public String getGameID() {
		return gameID;
	}
	public int getGameType() {
		return gameType;
	}

	public void setGameID(String gameID) {
		this.gameID = gameID;
	}

	public void setGameType(int gameType) {
		this.gameType = gameType;
	}
	
	

}

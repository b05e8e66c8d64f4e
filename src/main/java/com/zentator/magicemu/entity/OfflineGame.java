/*
 * A plain data holder with public fields that the parser fills; it has no checks, so any field may
 * stay null or 0.
 */
package com.zentator.magicemu.entity;

/**
 * One game of the offline game list (gbacn.dat), as GameXmlParser reads it.
 */
public class OfflineGame {
	public int imageNumber;
	public int releaseNumber;
	public String title;
	public String saveType;
	public String romSize;
	public String publisher;
	public String language;
	public String titleCN;
	public String country;
	public String catagory;
	public String lang;
	public String romID;
	public String imageUrlA;
	public String imageUrlB;
	public String gameCode;
}

/*
 * Tests a path string for being an image file or an archive.
 */
package com.alnofen.fbaapp;

public interface PathPredicate {
	boolean isImageFile(String path);
	boolean isArchive(String path);
}

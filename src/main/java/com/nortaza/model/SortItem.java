/*
 * Holds the one sort letter that FileListAdapter.getPositionForSection matches by its first
 * character.
 */
package com.nortaza.model;

/**
 * An entry that carries the letter a list is sorted and indexed by ("A".."Z" or "#").
 */
public class SortItem {
    private String sortLetters;

    public String getSortLetter() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}

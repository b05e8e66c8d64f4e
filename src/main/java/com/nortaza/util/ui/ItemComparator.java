/*
 * Orders SortItem objects by sort letter, placing "@" first and "#" last, with all other letters
 * in String.compareTo order between them.
 */
package com.nortaza.util.ui;

import com.nortaza.model.SortItem;

import java.util.Comparator;

public class ItemComparator implements Comparator {
    public int compareItems(SortItem b1, SortItem b2) {
        // Equal letters tie, so "#" against "#" keeps the comparator contract.
        if (b1.getSortLetter().equals(b2.getSortLetter())) {
            return 0;
        }
        // "@" on the left or "#" on the right puts b1 first; for example, "B" against "#" returns
        // -1.
        if (!b1.getSortLetter().equals("@") && !b2.getSortLetter().equals("#")) {
            if (b1.getSortLetter().equals("#") || b2.getSortLetter().equals("@")) {
                return 1;
            } else {
                // Neither side is a marker, so natural string order applies; "A" against "C" is
                // negative.
                return b1.getSortLetter().compareTo(b2.getSortLetter());
            }
        } else {
            return -1;
        }
    }

    @Override
    public int compare(Object o, Object o2) {
        // Any argument that is not a SortItem throws ClassCastException here.
        return compareItems((SortItem) o, (SortItem) o2);
    }
}

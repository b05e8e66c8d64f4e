/*
 * Checks that ItemComparator sorts sort letters in a fixed order: every ordered pair is compared,
 * and each result must have the same sign as the comparison of the two positions.
 */
package com.nortaza.util.ui;

import static org.junit.Assert.assertEquals;

import com.nortaza.model.SortItem;

import org.junit.Test;

public class ItemComparatorTest {

    private static SortItem item(String letter) {
        SortItem item = new SortItem();
        item.setSortLetters(letter);
        return item;
    }

    @Test
    public void keepsComparatorContract() {
        ItemComparator comparator = new ItemComparator();
        // The array is the expected order: "@" first, then letters A to Z, then "#" last. For
        // example, "#" (index 4) against "A" (index 1) must compare positive.
        String[] letters = {"@", "A", "M", "Z", "#"};
        for (int i = 0; i < letters.length; i++) {
            for (int j = 0; j < letters.length; j++) {
                int expected = Integer.signum(Integer.compare(i, j));
                assertEquals(letters[i] + " vs " + letters[j], expected,
                        Integer.signum(comparator.compare(item(letters[i]), item(letters[j]))));
            }
        }
    }
}

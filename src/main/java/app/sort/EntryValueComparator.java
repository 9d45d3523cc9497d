/*
 * Orders Map entries by their Integer values, smallest first.
 */
package app.sort;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;

import sorting.EntrySorter;

public class EntryValueComparator implements Comparator, Serializable {
    private static final long serialVersionUID = 44523L;

    public EntryValueComparator(EntrySorter sorter)  {
    }

    @Override
    public int compare(Object object1, Object object2) {
        Map.Entry entry1 = (Map.Entry)object1;
        Map.Entry entry2 = (Map.Entry)object2;
        // A value that is not an Integer throws ClassCastException. With values 3 and 7 the result
        // is -4, so the entry holding 3 sorts first.
        return ((Integer)entry1.getValue()).intValue() - ((Integer)entry2.getValue()).intValue();
    }
}

/*
 * Stand-in for the host IDE's class of the same name: the host is not to be had here.
 */
package oracle.javatools.compare.algorithm.list;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CompareList {
    private final List<CompareListItem> _items = new ArrayList<CompareListItem>();

    public void addItem(CompareListItem item) {
        _items.add(item);
    }

    public int getSize() {
        return _items.size();
    }

    public CompareListItem getItem(int index) {
        return _items.get(index);
    }

    /**
     * The stand-in's list keeps no edit marks, so there is nothing to clear.
     */
    public void clearModified() {
    }

    /**
     * Sorts the items by their compareTo.
     */
    @SuppressWarnings("unchecked")
    public void sort() {
        Collections.sort((List)_items);
    }
}

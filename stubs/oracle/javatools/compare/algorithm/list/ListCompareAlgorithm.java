/*
 * Stand-in for the host IDE's class of the same name: the host is not to be had here.
 */
package oracle.javatools.compare.algorithm.list;

import oracle.javatools.compare.CompareContributor;
import oracle.javatools.compare.CompareFailedException;
import oracle.javatools.compare.CompareModel;

/**
 * Compares two ListCompareContributors. Items are matched by equals; a matched pair whose
 * compareTo is not 0 has changed, and the items left are only in the first or only in the second.
 */
public class ListCompareAlgorithm {
    @SuppressWarnings("unchecked")
    public CompareModel compare(CompareContributor first, CompareContributor second) throws CompareFailedException {
        CompareList list1 = ((ListCompareContributor)first).getCompareList();
        CompareList list2 = ((ListCompareContributor)second).getCompareList();
        CompareModel model = new CompareModel(first, second);
        boolean[] matched = new boolean[list2.getSize()];

        for (int i = 0; i < list1.getSize(); i++) {
            CompareListItem item1 = list1.getItem(i);
            CompareListItem item2 = null;

            for (int j = 0; j < list2.getSize() && item2 == null; j++) {
                if (!matched[j] && item1.equals(list2.getItem(j))) {
                    matched[j] = true;
                    item2 = list2.getItem(j);
                }
            }

            if (item2 == null || item1.compareTo(item2) != 0) {
                model.getDifferences().add(new CompareModel.Difference(item1, item2));
            }
        }

        for (int j = 0; j < list2.getSize(); j++) {
            if (!matched[j]) {
                model.getDifferences().add(new CompareModel.Difference(null, list2.getItem(j)));
            }
        }

        return model;
    }
}

/*
 * Stand-in for the host IDE's class of the same name: the host is not to be had here, nor its
 * window, so this view prints a model's differences as lines of text.
 */
package oracle.javatools.compare.view.list;

import java.io.PrintStream;

import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.algorithm.list.CompareListItem;

public class ListCompareView {
    public void show(CompareModel model, PrintStream out) {
        String first = model.getFirstContributor().getShortLabel();
        String second = model.getSecondContributor().getShortLabel();

        for (CompareModel.Difference difference : model.getDifferences()) {
            CompareListItem item1 = (CompareListItem)difference.getFirst();
            CompareListItem item2 = (CompareListItem)difference.getSecond();

            if (item2 == null) {
                out.println("Only in " + first + ": " + item1.getLabel());
            } else if (item1 == null) {
                out.println("Only in " + second + ": " + item2.getLabel());
            } else {
                out.println("Changed: " + item1.getLabel() + "  ->  " + item2.getLabel());
            }
        }

        if (model.getDifferences().isEmpty()) {
            out.println("No differences between " + first + " and " + second + ".");
        }
    }
}

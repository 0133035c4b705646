/*
 * Stand-in for the host IDE's class of the same name: the host is not to be had here.
 */
package oracle.javatools.compare;

import java.util.ArrayList;
import java.util.List;

/**
 * The two contributors of a comparison and the differences found between them.
 */
public class CompareModel {
    private final CompareContributor _first;

    private final CompareContributor _second;

    private final List<Difference> _differences = new ArrayList<Difference>();

    public CompareModel(CompareContributor first, CompareContributor second) {
        _first = first;
        _second = second;
    }

    public CompareContributor getFirstContributor() {
        return _first;
    }

    public CompareContributor getSecondContributor() {
        return _second;
    }

    public List<Difference> getDifferences() {
        return _differences;
    }

    /**
     * One difference: what the first side holds and what the second holds, null on the side
     * that lacks it.
     */
    public static final class Difference {
        private final Object _first;

        private final Object _second;

        public Difference(Object first, Object second) {
            _first = first;
            _second = second;
        }

        public Object getFirst() {
            return _first;
        }

        public Object getSecond() {
            return _second;
        }
    }
}

/*
 * Stand-in for the host IDE's class of the same name: the host is not to be had here.
 */
package oracle.javatools.compare.algorithm.list;

import oracle.javatools.compare.CompareContributor;

/**
 * A contributor whose side is a CompareList: the one set, or else the one getCompareListImpl
 * builds.
 */
public abstract class ListCompareContributor extends CompareContributor {
    private CompareList _compareList;

    protected abstract CompareList getCompareListImpl();

    public CompareList getCompareList() {
        if (_compareList == null) {
            _compareList = getCompareListImpl();
        }

        return _compareList;
    }

    public void setCompareList(CompareList compareList) {
        _compareList = compareList;
    }
}

/*
 * Stand-in for the host IDE's class of the same name: the host is not to be had here.
 */
package oracle.javatools.compare;

/**
 * One side of a comparison, with the labels that show it.
 */
public abstract class CompareContributor {
    private String _longLabel;

    private String _shortLabel;

    private CompareType _type;

    public String getLongLabel() {
        return _longLabel;
    }

    public void setLongLabel(String longLabel) {
        _longLabel = longLabel;
    }

    public String getShortLabel() {
        return _shortLabel;
    }

    public void setShortLabel(String shortLabel) {
        _shortLabel = shortLabel;
    }

    public CompareType getType() {
        return _type;
    }

    public void setType(CompareType type) {
        _type = type;
    }
}

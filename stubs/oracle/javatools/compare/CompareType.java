/*
 * Stand-in for the host IDE's class of the same name: the host is not to be had here.
 */
package oracle.javatools.compare;

/**
 * A kind of comparison, under which an algorithm and a view are registered.
 */
public final class CompareType {
    private final String _name;

    public CompareType(String name) {
        _name = name;
    }

    public String toString() {
        return _name;
    }
}

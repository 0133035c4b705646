/*
 * Stand-in for the host IDE's class of the same name: the host is not to be had here.
 */
package oracle.jdeveloper.compare;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The compare methods that extensions have registered.
 */
public final class CompareManager {
    private static final CompareManager _compareManager = new CompareManager();

    private final List<CompareMethod> _methods = new CopyOnWriteArrayList<CompareMethod>();

    private CompareManager() {
    }

    public static CompareManager getCompareManager() {
        return _compareManager;
    }

    public void registerCompareMethod(CompareMethod method) {
        _methods.add(method);
    }

    public List<CompareMethod> getCompareMethods() {
        return _methods;
    }
}

/*
 * Stand-in for the host IDE's class of the same name: the host is not to be had here.
 */
package oracle.javatools.compare;

import java.util.HashMap;
import java.util.Map;

import oracle.javatools.compare.algorithm.ProgressCompareAlgorithm;

/**
 * The algorithm registered for each comparison type.
 */
public final class CompareModelFactory {
    private static final Map<CompareType, Class<? extends ProgressCompareAlgorithm>> _algorithms =
        new HashMap<CompareType, Class<? extends ProgressCompareAlgorithm>>();

    private CompareModelFactory() {
    }

    public static synchronized void registerCompareAlgorithm(CompareType type,
        Class<? extends ProgressCompareAlgorithm> algorithm) {
        _algorithms.put(type, algorithm);
    }

    /**
     * A new instance of the algorithm registered for the type, or null where none is.
     */
    public static synchronized ProgressCompareAlgorithm createCompareAlgorithm(CompareType type)
        throws ReflectiveOperationException {
        Class<? extends ProgressCompareAlgorithm> algorithm = _algorithms.get(type);

        return (algorithm != null) ? algorithm.getDeclaredConstructor().newInstance() : null;
    }
}

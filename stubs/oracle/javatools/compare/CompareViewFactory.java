/*
 * Stand-in for the host IDE's class of the same name: the host is not to be had here.
 */
package oracle.javatools.compare;

import java.util.HashMap;
import java.util.Map;

import oracle.javatools.compare.view.list.ListCompareView;

/**
 * The view registered for each comparison type.
 */
public final class CompareViewFactory {
    private static final Map<CompareType, Class<? extends ListCompareView>> _views =
        new HashMap<CompareType, Class<? extends ListCompareView>>();

    private CompareViewFactory() {
    }

    public static synchronized void registerCompareView(CompareType type,
        Class<? extends ListCompareView> view) {
        _views.put(type, view);
    }

    /**
     * A new instance of the view registered for the type, or null where none is.
     */
    public static synchronized ListCompareView createCompareView(CompareType type)
        throws ReflectiveOperationException {
        Class<? extends ListCompareView> view = _views.get(type);

        return (view != null) ? view.getDeclaredConstructor().newInstance() : null;
    }
}

/*
 * Stand-in for the host IDE's class of the same name: the host is not to be had here.
 */
package oracle.javatools.util;

import java.util.Locale;
import java.util.ResourceBundle;

public final class BundleLoader {
    private BundleLoader() {
    }

    /**
     * The bundle for the default locale, falling back to the base bundle.
     */
    public static ResourceBundle getBundle(String name, ClassLoader loader) {
        return ResourceBundle.getBundle(name, Locale.getDefault(), loader);
    }
}

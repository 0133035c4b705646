/*
 * Stand-in for the host IDE's class of the same name: the host is not to be had here.
 */
package oracle.ide;

import oracle.ide.config.IdeSettings;

public final class Ide {
    private static final IdeSettings _settings = new IdeSettings();

    private Ide() {
    }

    public static IdeSettings getSettings() {
        return _settings;
    }
}

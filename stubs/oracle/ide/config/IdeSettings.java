/*
 * Stand-in for the host IDE's class of the same name: the host is not to be had here.
 */
package oracle.ide.config;

import java.util.HashMap;
import java.util.Map;

/**
 * The IDE's settings by key; a key that nothing was put under gives null.
 */
public final class IdeSettings {
    private final Map<String, Object> _data = new HashMap<String, Object>();

    public Object getData(String key) {
        return _data.get(key);
    }

    public void putData(String key, Object data) {
        _data.put(key, data);
    }
}

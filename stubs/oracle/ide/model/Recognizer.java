/*
 * Stand-in for the host IDE's class of the same name: the host is not to be had here.
 */
package oracle.ide.model;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps file extensions to content types, and reads a URL's content type back by its extension.
 */
public final class Recognizer {
    private static final Map<File, ContentType> _contentTypes = new HashMap<File, ContentType>();

    private Recognizer() {
    }

    public static File sanitizeExtension(String extension) {
        return new File(extension);
    }

    public static synchronized void mapExtensionToContentType(String extension, ContentType type) {
        _contentTypes.put(sanitizeExtension(extension), type);
    }

    /**
     * The type mapped to the extension after the URL's last dot, or null.
     */
    public static synchronized ContentType getContentType(URL url) {
        String path = url.getPath();
        int lastDot = path.lastIndexOf('.');

        return (lastDot >= 0) ? _contentTypes.get(sanitizeExtension(path.substring(lastDot))) : null;
    }
}

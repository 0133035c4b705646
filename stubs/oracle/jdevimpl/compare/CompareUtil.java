/*
 * Stand-in for the host IDE's class of the same name: the host is not to be had here.
 */
package oracle.jdevimpl.compare;

import java.net.URL;

import oracle.ide.model.ContentType;
import oracle.ide.model.Recognizer;

public final class CompareUtil {
    private CompareUtil() {
    }

    public static boolean isContentTypeBinary(URL url) {
        return Recognizer.getContentType(url) == ContentType.BINARY;
    }
}

/*
 * Stand-in for the host IDE's class of the same name: the host is not to be had here. It serves
 * file: URLs alone.
 */
package oracle.ide.net;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.net.URL;

public final class URLFileSystem {
    private URLFileSystem() {
    }

    public static String getFileName(URL url) {
        return toFile(url).getName();
    }

    /**
     * A new empty file in the given folder's URL, or in the system's temporary folder where that
     * is null. It is deleted when the VM exits.
     */
    public static URL createTempFile(String prefix, String suffix, URL folder) throws IOException {
        File file = File.createTempFile(prefix, suffix, (folder != null) ? toFile(folder) : null);
        file.deleteOnExit();

        return file.toURI().toURL();
    }

    public static InputStream openInputStream(URL url) throws IOException {
        return new FileInputStream(toFile(url));
    }

    public static OutputStream openOutputStream(URL url) throws IOException {
        return new FileOutputStream(toFile(url));
    }

    private static File toFile(URL url) {
        try {
            return new File(url.toURI());
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
    }
}

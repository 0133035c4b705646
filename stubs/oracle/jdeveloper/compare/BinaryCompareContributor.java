/*
 * Stand-in for the host IDE's class of the same name: the host is not to be had here.
 */
package oracle.jdeveloper.compare;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import oracle.ide.net.URLFileSystem;
import oracle.javatools.compare.CompareContributor;

/**
 * A file compared by its bytes: its path is the long label and its name the short one.
 */
public class BinaryCompareContributor extends CompareContributor {
    private final URL _url;

    public BinaryCompareContributor(URL url) {
        _url = url;
        setLongLabel(url.getPath());
        setShortLabel(getFileName());
    }

    public String getFileName() {
        return URLFileSystem.getFileName(_url);
    }

    public InputStream getInputStream() throws IOException {
        return URLFileSystem.openInputStream(_url);
    }
}

package oracle.archivecompare.res;

import java.util.ListResourceBundle;

/**
 * The extension's name and description, which its manifest names by key.
 */
public class Bundle extends ListResourceBundle {
    protected Object[][] getContents() {
        return new Object[][] {
            { "EXTENSION_NAME", "Archive Compare" },
            { "EXTENSION_DESCRIPTION", "Compares two ZIP-family or two TAR-family archives entry by entry." },
        };
    }
}

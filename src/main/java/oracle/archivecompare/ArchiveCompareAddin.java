/*
 * Hooks archive comparison into the IDE when initialize runs. The ARCHIVE compare type is bound to
 * the list-based algorithm and the list view, every archive extension is marked as binary content,
 * and the method that picks archive pairs for comparison is registered.
 */
package oracle.archivecompare;

import oracle.ide.Addin;
import oracle.ide.model.ContentType;
import oracle.ide.model.Recognizer;
import oracle.javatools.compare.CompareModelFactory;
import oracle.javatools.compare.CompareType;
import oracle.javatools.compare.CompareViewFactory;
import oracle.javatools.compare.view.list.ListCompareView;
import oracle.jdeveloper.compare.CompareManager;

/**
    Installs archive comparison functionality.
*/
final class ArchiveCompareAddin implements Addin {
    /**
        Comparison type for archives.
    */
    public static final CompareType ARCHIVE_TYPE = new CompareType("ARCHIVE");

    public final void initialize() {
        CompareModelFactory.registerCompareAlgorithm(ARCHIVE_TYPE, ArchiveCompareAlgorithm.class);

        CompareViewFactory.registerCompareView(ARCHIVE_TYPE, ListCompareView.class);

        for (ArchiveExtension extension : ArchiveExtension.values()) {
            // Marking these extensions as binary matters because recognizeContent in the compare
            // method accepts a file only if its content type is binary.
            Recognizer.mapExtensionToContentType(extension.getExtension().getPath(), ContentType.BINARY);
        }

        CompareManager.getCompareManager().registerCompareMethod(new ArchiveCompareMethod());
    }
}

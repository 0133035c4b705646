/*
 * Stand-in for the host IDE's class of the same name: the host is not to be had here.
 */
package oracle.ide.config;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

/**
 * The document types that the IDE knows, by file extension.
 */
public final class DocumentExtensions {
    private final Map<String, DocRecord> _records = new HashMap<String, DocRecord>();

    public void addDocument(String extension, Icon icon) {
        _records.put(extension, new DocRecord(icon));
    }

    public DocRecord findDocumentFromExtension(String extension) {
        return _records.get(extension);
    }

    public static final class DocRecord {
        private final Icon _icon;

        private DocRecord(Icon icon) {
            _icon = icon;
        }

        public Icon getIcon() {
            return _icon;
        }
    }
}

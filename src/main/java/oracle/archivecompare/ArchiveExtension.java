/*
 * Lists the file extensions the archive comparison accepts, each stored in the IDE recognizer's
 * sanitized form.
 */
package oracle.archivecompare;

import java.io.File;

import oracle.ide.model.Recognizer;

/**
    The archive comparison method's accepted extensions, sanitized.
    
*/
enum ArchiveExtension {
    JAR(".jar"),
    
    ZIP(".zip"),
    
    GZ(".gz"),
    
    Z(".Z"),
    
    TAR(".tar"),
    
    TGZ(".tgz"),
    
    WAR(".war"),
    
    RAR(".rar"),
    
    EAR(".ear");
    
    ArchiveExtension(String extension) {
        // Sanitizing here lets equals checks match extensions taken from file names, which are
        // sanitized the same way.
        _extension = Recognizer.sanitizeExtension(extension);
    }
    
    final File getExtension() {
        return _extension;
    }
    
    private final File _extension;
}

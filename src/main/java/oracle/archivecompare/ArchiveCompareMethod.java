package oracle.archivecompare;

import java.io.File;
import java.net.URL;

import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.compare.CompareContributor;
import oracle.javatools.compare.CompareType;
import oracle.jdeveloper.compare.BinaryCompareContributor;
import oracle.jdeveloper.compare.CompareMethod;
import oracle.jdeveloper.compare.StreamType;
import oracle.jdevimpl.compare.CompareUtil;

/**
    Allows the archive comparison method to be used within a file comparison.
    
*/
final class ArchiveCompareMethod extends CompareMethod {
    /**
     * The same filename is passed twice, so a single file qualifies by the same extension rules as
     * a pair.
     */
    public boolean recognizeContent(URL url) {
        String filename = URLFileSystem.getFileName(url);
        
        return CompareUtil.isContentTypeBinary(url) &&
            _canCompare(filename, filename);
    }
    
    public final boolean canCompare(CompareContributor first,
        CompareContributor second, StreamType streamType) {
        // Contributors that are not binary never qualify.
        if ((first instanceof BinaryCompareContributor) && (second instanceof BinaryCompareContributor)) {
            BinaryCompareContributor bcc1 = (BinaryCompareContributor)first;
            BinaryCompareContributor bcc2 = (BinaryCompareContributor)second;
            
            return _canCompare(bcc1.getFileName(), bcc2.getFileName());
        }
        
        return false;
    }
    
    /**
        Determines if two filenames are valid for the archive comparison method.
        
        @param filename1
        @param filename2
        @return boolean
    */
    private final boolean _canCompare(String filename1, String filename2) {
        File extension1 = getSanitizedExtension(filename1);
        File extension2 = getSanitizedExtension(filename2);
        
        // Ensures that both extensions are known archive extensions.
        if (!isKnownExtension(extension1)) {
            return false;
        }
        
        if (!isKnownExtension(extension2)) {
            return false;
        }
        
        // Checks if both files are TAR files in the case of a GZIP file.
        if (isGZIPExtension(extension1) && !isTarFileName(filename1)) {
            return false;
        }
        
        if (isGZIPExtension(extension2) && !isTarFileName(filename2)) {
            return false;
        }
        
        // Ensures that both files are either JAR or TAR files.
        if ((isGZIPExtension(extension1) || extension1.equals(ArchiveExtension.TAR.getExtension())) ^ (isGZIPExtension(extension2) || extension2.equals(ArchiveExtension.TAR.getExtension()))) {
            return false;
        }
        
        return true;
    }
    
    /**
        Returns the sanitized extension of a specified filename.
        
        @param filename
        @return File
    */
    private final File getSanitizedExtension(String filename) {
        return Recognizer.sanitizeExtension(
            ArchiveCompareAlgorithm.extractExtension(filename));
    }
    
    /**
        Returns true if the specified extension is a known archive extension.
        
        @param ext
        @return boolean
    */
    private final boolean isKnownExtension(File ext) {
        for (ArchiveExtension extension : ArchiveExtension.values()) {
            if (extension.getExtension().equals(ext)) {
                return true;
            }
        }
        
        return false;
    }
    
    /**
        Returns true if the specified extension is a GZIP archive extension.
        
        @param ext
        @return boolean
    */
    private final boolean isGZIPExtension(File ext) {
        return ArchiveExtension.GZ.getExtension().equals(ext) ||
        ArchiveExtension.Z.getExtension().equals(ext) ||
        ArchiveExtension.TGZ.getExtension().equals(ext);
    }
    
    /**
        Returns true if a specified filename is a TAR file.
        
        @param filename
        @return boolean
    */
    private final boolean isTarFileName(String filename) {
        // ".tgz" counts on its own. Otherwise the extension before the last one must be ".tar".
        if (Recognizer.sanitizeExtension(ArchiveCompareAlgorithm.extractExtension(filename)).equals(ArchiveExtension.TGZ.getExtension())) {
            return true;
        } else {
            return Recognizer.sanitizeExtension(ArchiveCompareAlgorithm.extractExtension(removeExtension(filename))).equals(ArchiveExtension.TAR.getExtension());
        }
    }
    
    /**
        Removes the extension from a filename, including the last dot.
        
        @param filename
        @return String
    */
    private final String removeExtension(String filename) {
        int lastDot = filename.lastIndexOf('.');
        
        // A name with no dot gives "", which then has no ".tar" extension.
        return (lastDot >= 0) ? filename.substring(0, lastDot) : "";
    }
    
    public final CompareType getCompareType() {
        return ArchiveCompareAddin.ARCHIVE_TYPE;
    }
}

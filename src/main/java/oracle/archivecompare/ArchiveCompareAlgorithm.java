package oracle.archivecompare;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.jar.JarInputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.compare.CompareContributor;
import oracle.javatools.compare.CompareFailedException;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.algorithm.ProgressCompareAlgorithm;
import oracle.javatools.compare.algorithm.list.CompareList;
import oracle.javatools.compare.algorithm.list.ListCompareAlgorithm;
import oracle.javatools.compare.algorithm.list.ListCompareContributor;
import oracle.jdeveloper.compare.BinaryCompareContributor;
import oracle.jdeveloper.compare.FileTooLargeException;

import org.apache.tools.tar.TarEntry;
import org.apache.tools.tar.TarInputStream;

/**
    Generates a CompareModel for two ArchiveContributors.
    
*/
public final class ArchiveCompareAlgorithm extends ListCompareAlgorithm implements ProgressCompareAlgorithm {
    /**
        Whether or not this comparison was cancelled.
    */
    private volatile boolean _cancelled = false;
    
    /**
     * This only sets a flag. The GZIP copy loop and both entry loops check it and return null, and
     * compare passes that on as a null model.
     */
    public void cancel() {
        _cancelled = true;
    }

    public boolean isCanceled() {
        return _cancelled;
    }

    /**
     * Lists that are already built are compared directly. Any other contributors must be
     * BinaryCompareContributor, or the cast throws ClassCastException. A null result means one
     * side produced no list, for example after cancellation.
     */
    public CompareModel compare(CompareContributor first, CompareContributor second) throws CompareFailedException {
        if ((first instanceof ListCompareContributor) && (second instanceof ListCompareContributor)) {
            return super.compare(first, second);
        }
        
        BinaryCompareContributor contributor1 = (BinaryCompareContributor)first;
        BinaryCompareContributor contributor2 = (BinaryCompareContributor)second;
        
        try {
            ListCompareContributor lcc1 = createListContributor(contributor1);
            
            if (lcc1.getCompareList() == null) {
                return null;
            }
            
            // The second stream is read only after the first list succeeded, so cancelling during
            // the first side skips reading the second.
            ListCompareContributor lcc2 = createListContributor(contributor2);
            
            if (lcc2.getCompareList() == null) {
                return null;
            }
            
            return super.compare(lcc1, lcc2);
        } catch(PositionInputStream.LimitException le) {
            throw new FileTooLargeException();
        }
    }

    /**
        Generates a ListCompareContributor from a BinaryCompareContributor
        containing an archive file stream.
        
        @param contributor
        @return ListCompareContributor
        @throws CompareFailedException
    */
    private final ListCompareContributor createListContributor(BinaryCompareContributor contributor)
        throws CompareFailedException {
        // The list is supplied through setCompareList below, so the lazy hook never builds one.
        ListCompareContributor lcc = new ListCompareContributor() {
            protected final CompareList getCompareListImpl() {
                return null;
            }
        };
        lcc.setLongLabel(contributor.getLongLabel());
        lcc.setShortLabel(contributor.getShortLabel());
        lcc.setType(contributor.getType());
        lcc.setCompareList(createCompareList(contributor));
        return lcc;
    }
    
    /**
        Generates a CompareList from a BinaryCompareContributor containing an
        archive file stream.
        
        @param contributor
        @return CompareList
        @throws CompareFailedException
    */
    private final CompareList createCompareList(BinaryCompareContributor contributor) throws CompareFailedException {
        try {
            ArchiveStreamType type = getStreamType(contributor.getFileName());
            
            // 8 * 2^10 * 2^10 = 8,388,608 bytes and 64 * 2^10 * 2^10 = 67,108,864 bytes. The cast
            // is needed because Math.pow returns double. The limit wraps the raw contributor
            // stream, so for GZIP it counts compressed bytes.
            long limit = Long.MAX_VALUE;
            
            // Limits GZIP files to 8MB and other files to 64MB.
            if (type == ArchiveStreamType.GZIP) {
                limit = (long)(8 * Math.pow(2, 10) * Math.pow(2, 10));
            } else {
                limit = (long)(64 * Math.pow(2, 10) * Math.pow(2, 10));
            }
            
            // Sets a maximum length for processing.
            InputStream in = createInputStream(type, new PositionInputStream(contributor.getInputStream(), limit));
            
            // Null comes only from a GZIP copy that was cancelled.
            if (in == null) {
                return null;
            }
            
            // JarInputStream extends ZipInputStream, so JAR, WAR, RAR and EAR archives take this
            // branch.
            if (in instanceof ZipInputStream) {
                return createCompareList((ZipInputStream)in);
            } else if (in instanceof TarInputStream) {
                return createCompareList((TarInputStream)in);
            } else {
                throw new IllegalStateException();
            }
        } catch(IOException ioe) {
            throw new CompareFailedException(ioe);
        }
    }
    
    /**
        The possible types for archive streams.
    */
    private enum ArchiveStreamType {
        JAR, ZIP, GZIP, TAR;
    }
    
    /**
        Returns the ArchiveStreamType from a specified filename.
        
        @param filename
        @return ArchiveStreamType
    */
    private final ArchiveStreamType getStreamType(String filename) {
        // Obtains the sanitized extension.
        File extension = Recognizer.sanitizeExtension(extractExtension(filename));
        
        // Returns the stream type for a filename based upon its sanitized extension.
        if (ArchiveExtension.JAR.getExtension().equals(extension) ||
        ArchiveExtension.WAR.getExtension().equals(extension) ||
        ArchiveExtension.RAR.getExtension().equals(extension) ||
        ArchiveExtension.EAR.getExtension().equals(extension)) {
            // All four Java archive extensions share JAR stream handling.
            return ArchiveStreamType.JAR;
        } else if (ArchiveExtension.ZIP.getExtension().equals(extension)) {
            return ArchiveStreamType.ZIP;
        } else if (ArchiveExtension.GZ.getExtension().equals(extension) ||
        ArchiveExtension.Z.getExtension().equals(extension) ||
        ArchiveExtension.TGZ.getExtension().equals(extension)) {
            // GZIP content, including .Z and .tgz, is always read afterwards as a TAR.
            return ArchiveStreamType.GZIP;
        } else if (ArchiveExtension.TAR.getExtension().equals(extension)) {
            return ArchiveStreamType.TAR;
        }
        
        // Extensions outside these groups throw. ArchiveCompareMethod accepts only known
        // extensions.
        throw new IllegalStateException();
    }

    /**
        Creates an archive stream using the archive stream type and an input
        stream.
        
        @param type
        @param in
        @throws IOException
        @return InputStream
    */
    private final InputStream createInputStream(ArchiveStreamType type, InputStream in) throws IOException {
        if (type == ArchiveStreamType.JAR) {
            // JarInputStream consumes a leading manifest, so that entry may be missing from a
            // JAR's list but present for the same file read as ZIP.
            return new JarInputStream(new BufferedInputStream(in));
        } else if (type == ArchiveStreamType.ZIP) {
            return new ZipInputStream(new BufferedInputStream(in));
        } else if (type == ArchiveStreamType.GZIP) {
            // Creates a temporary file to unzip to.
            URL tempUrl = URLFileSystem.createTempFile("jdev_archive-compare", "gz", null);
            
            // Creates an archive stream to uncompress.
            in = new GZIPInputStream(new BufferedInputStream(in));
            // The whole decompressed stream is copied to a temp file and reopened as TAR. Only the
            // compressed input is limited, so the copy can exceed 8MB.
            OutputStream out = URLFileSystem.openOutputStream(tempUrl);
            
            try {
                byte[] buf = new byte[1024];
                int len;
                
                // Returning null on cancel still runs the finally block, which closes both
                // streams.
                while ((len = in.read(buf)) > 0) {
                    if (isCanceled()) {
                        return null;
                    } else {
                        out.write(buf, 0, len);
                    }
                }
            } finally {
                try {
                    in.close();
                    out.close();
                } catch(Exception e) {
                    // Do nothing.
                }
            }
            
            // Re-opens the uncompressed archive stream.
            return new TarInputStream(new BufferedInputStream(URLFileSystem.openInputStream(tempUrl)));
        } else if (type == ArchiveStreamType.TAR) {
            // A plain TAR is read straight from the size-limited stream.
            return new TarInputStream(new BufferedInputStream(in));
        } else {
            throw new IllegalStateException();
        }
    }
    
    /**
        Stores an exception for too many TAR entries.
    */
    private class TooManyEntriesException extends FileTooLargeException {
        /**
         * This is not an IOException, so createCompareList's catch passes it through unwrapped.
         */
        private TooManyEntriesException() {
            super("Too many entries in TAR file");
        }
    }
    
    /**
        Sorts all the ZIP or JAR archive entries into a CompareList and returns it.
        
        @param in
        @return CompareList
        @throws IOException
    */
    private final CompareList createCompareList(ZipInputStream in) throws IOException {
        CompareList compareList = new CompareList();
        
        try {
            ZipEntry entry;
            int padLevel = 0;
            
            while((entry = in.getNextEntry()) != null) {
                // Closing the entry first reads its data. ZipInputStream sets size, compressed
                // size and CRC from a trailing data descriptor only after the data is read, so
                // doing this first makes those values available.
                in.closeEntry();
                
                // Adds the entry to the compare list.
                ArchiveCompareItem item = new ArchiveCompareItem(entry.getName(), entry.isDirectory());
                
                // TIME holds epoch milliseconds, which ArchiveCompareItem parses back. Sizes may
                // still be -1, and the comment may be null; a HashMap accepts null values.
                item.getProperties().put(ArchiveProperty.TIME, String.valueOf(entry.getTime()));
                item.getProperties().put(ArchiveProperty.SIZE, String.valueOf(entry.getSize()));
                item.getProperties().put(ArchiveProperty.COMPRESSED_SIZE, String.valueOf(entry.getCompressedSize()));
                item.getProperties().put(ArchiveProperty.COMMENT, entry.getComment());
                item.getProperties().put(ArchiveProperty.CHECKSUM, String.valueOf(entry.getCrc()));
                
                compareList.addItem(item);
                
                // padLevel ends as the longest entry name length, e.g. 12 for "lib/util.jar".
                padLevel = Math.max(padLevel, entry.getName().length());
                
                if (isCanceled()) {
                    // Cancelling yields null, and the finally block still closes the stream.
                    return null;
                }
            }
            
            // Pads the labels in the compare list.
            for (int i = 0; i < compareList.getSize(); i++) {
                ((ArchiveCompareItem)compareList.getItem(i)).setPadLevel(padLevel);
            }
            
            // Clears any modified flags in the compare list.
            compareList.clearModified();
            
            // Sorts the items in the compare list.
            compareList.sort();
            
        } finally {
            try {
                in.close();
            } catch(Exception e) {
                // Do nothing.
            }
        }
        
        return compareList;
    }
    
    /**
        Sorts all the TAR archive entries into a CompareList and returns it.
        
        @param in
        @return CompareList
        @throws IOException
    */
    private final CompareList createCompareList(TarInputStream in) throws IOException, CompareFailedException {
        CompareList compareList = new CompareList();
        
        try {
            TarEntry entry;
            int padLevel = 0;
            
            while ((entry = in.getNextEntry()) != null) {
                // Entries named ././@LongLink are skipped and do not count toward the entry limit.
                if (entry.getName().equals("././@LongLink")) {
                    continue;
                }
                
                // Limits the number of TAR entries processed.
                if (compareList.getSize() >= 2500) {
                    throw new TooManyEntriesException();
                }
                
                ArchiveCompareItem item = new ArchiveCompareItem(entry.getName(), entry.isDirectory());
                
                // Modification time is stored as epoch milliseconds, as for ZIP. TAR entries get
                // no COMPRESSED_SIZE, so the label shows SIZE only.
                item.getProperties().put(ArchiveProperty.TIME, String.valueOf(entry.getModTime().getTime()));
                item.getProperties().put(ArchiveProperty.SIZE, String.valueOf(entry.getSize()));
                item.getProperties().put(ArchiveProperty.GROUP_ID, String.valueOf(entry.getGroupId()));
                item.getProperties().put(ArchiveProperty.GROUP_NAME, entry.getGroupName());
                item.getProperties().put(ArchiveProperty.LINK_NAME, entry.getLinkName());
                item.getProperties().put(ArchiveProperty.MODE, String.valueOf(entry.getMode()));
                item.getProperties().put(ArchiveProperty.USER_ID, String.valueOf(entry.getUserId()));
                item.getProperties().put(ArchiveProperty.USER_NAME, entry.getUserName());
                
                compareList.addItem(item);
                
                padLevel = Math.max(padLevel, entry.getName().length());
                
                // Stops the processing of the TAR file if it was cancelled.
                if (isCanceled()) {
                    return null;
                }
            }
            
            // Pads the labels in the compare list.
            for (int i = 0; i < compareList.getSize(); i++) {
                ((ArchiveCompareItem)compareList.getItem(i)).setPadLevel(padLevel);
            }
            
            // Clears any modified flags in the compare list.
            compareList.clearModified();
            
            // Sorts the items in the compare list.
            compareList.sort();
            
        } finally {
            try {
                in.close();
            } catch(Exception e) {
                // Do nothing.
            }
        }
        
        return compareList;
    }
    
    /**
        Returns the extension of a specified filename. The extension includes 
        the last dot.
        
        @param filename
        @return String
    */
    static final String extractExtension(String filename) {
        // "a.tar.gz" gives ".gz" and a name without a dot gives "". A dot in a directory part,
        // e.g. "dir.v1/file", gives ".v1/file".
        int lastDot = filename.lastIndexOf('.');
        
        return (lastDot >= 0) ? filename.substring(lastDot) : "";
    }
}

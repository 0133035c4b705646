/*
 * Runs the archive compare algorithm end to end. Each test writes small ZIP or TAR archives into a
 * temporary folder, wraps them as binary contributors, and compares them with a fresh algorithm
 * created under the archive type. The resulting model is reduced to a sorted set of "first>second"
 * strings. The addin is started once beforehand so that the factory knows the archive type.
 * Further tests cover refusal of oversized or unreadable archives, cancellation before the
 * compare, and lists passed in directly instead of archive files.
 */
package oracle.archivecompare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import oracle.javatools.compare.CompareFailedException;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.CompareModelFactory;
import oracle.javatools.compare.algorithm.ProgressCompareAlgorithm;
import oracle.javatools.compare.algorithm.list.CompareList;
import oracle.javatools.compare.algorithm.list.ListCompareContributor;
import oracle.jdeveloper.compare.BinaryCompareContributor;
import oracle.jdeveloper.compare.FileTooLargeException;

import org.apache.tools.tar.TarEntry;
import org.apache.tools.tar.TarOutputStream;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ArchiveCompareAlgorithmTest {
    /**
     * JUnit fills this per test instance, so each test writes into its own folder.
     */
    @TempDir
    Path _dir;

    /**
     * The factory registries are static, so one initialize serves every test in the class.
     */
    @BeforeAll
    static void loadExtension() {
        new ArchiveCompareAddin().initialize();
    }

    @Test
    void zipArchivesGiveAddedRemovedAndChangedEntries() throws Exception {
        // Arguments come in name and content pairs: only changed.txt differs in content,
        // removed.txt is only in the old archive and added.txt only in the new one, which is a
        // .jar so the ZIP family spans both extensions.
        Path old = zip("old.zip", "same.txt", "s", "changed.txt", "1", "removed.txt", "r");
        Path now = zip("new.jar", "same.txt", "s", "changed.txt", "22", "added.txt", "a");

        BinaryCompareContributor first = contributor(old);
        // Only the first contributor gets a type, and the last assertion expects the model to hand
        // back that same type.
        first.setType(ArchiveCompareAddin.ARCHIVE_TYPE);
        CompareModel model = algorithm().compare(first, contributor(now));

        // same.txt is absent because it did not change; a missing side appears as "null", as in
        // "removed.txt>null".
        assertEquals(Set.of("changed.txt>changed.txt", "removed.txt>null", "null>added.txt"), differences(model));
        assertSame(ArchiveCompareAddin.ARCHIVE_TYPE, model.getFirstContributor().getType());
    }

    @Test
    void tarBesideTarGzGivesTheChangedEntry() throws Exception {
        Path old = tar("old.tar", "a.txt", "1", "b.txt", "b");
        // The .gz name makes the helper gzip the TAR, so a plain TAR is compared with a compressed
        // one; b.txt matches and drops out.
        Path now = tar("new.tar.gz", "a.txt", "22", "b.txt", "b");

        assertEquals(Set.of("a.txt>a.txt"), differences(algorithm().compare(contributor(old), contributor(now))));
    }

    @Test
    void refusesWhatIsTooLargeOrUnreadable() throws Exception {
        // Builds 2501 entries named e0 to e2500, each with empty content, so the archive is large
        // in entry count but small in bytes.
        String[] entries = new String[2 * 2501];
        for (int i = 0; i < 2501; i++) {
            entries[2 * i] = "e" + i;
            entries[2 * i + 1] = "";
        }
        Path many = tar("many.tar", entries);
        assertThrows(FileTooLargeException.class, () -> algorithm().compare(contributor(many), contributor(many)));

        // Seed 1 makes the noise repeatable, and random bytes barely compress, so the .gz file
        // stays close to the data's size; the test expects a size refusal even though the data is
        // not a valid TAR.
        byte[] noise = new byte[8_500_000];
        new Random(1).nextBytes(noise);
        Path large = _dir.resolve("large.tar.gz");
        try (OutputStream out = new GZIPOutputStream(Files.newOutputStream(large))) {
            out.write(noise);
        }
        assertThrows(FileTooLargeException.class, () -> algorithm().compare(contributor(large), contributor(large)));

        // Plain text under a .tar.gz name cannot be read as gzip.
        Path bad = Files.writeString(_dir.resolve("bad.tar.gz"), "not gzip");
        Exception e = assertThrows(CompareFailedException.class, () -> algorithm().compare(contributor(bad), contributor(bad)));
        // assertThrows also accepts subclasses, so this line requires the exact
        // CompareFailedException type.
        assertEquals(CompareFailedException.class, e.getClass());
    }

    @Test
    void cancelledComparisonGivesNull() throws Exception {
        Path archive = zip("a.zip", "a.txt", "a", "b.txt", "b");
        ProgressCompareAlgorithm algorithm = algorithm();

        // cancel is called before compare, and the test expects compare to then return null and no
        // model.
        algorithm.cancel();
        assertNull(algorithm.compare(contributor(archive), contributor(archive)));
    }

    @Test
    void builtListsAreComparedDirectly() throws Exception {
        // List contributors carry items already, so no archive is read; "a.txt" exists only in the
        // first list.
        assertEquals(Set.of("a.txt>null"), differences(algorithm().compare(list("a.txt"), list())));
    }

    /**
     * A new instance per call, so cancelling one algorithm cannot affect another test.
     */
    private static ProgressCompareAlgorithm algorithm() throws Exception {
        return CompareModelFactory.createCompareAlgorithm(ArchiveCompareAddin.ARCHIVE_TYPE);
    }

    private static BinaryCompareContributor contributor(Path archive) throws Exception {
        return new BinaryCompareContributor(archive.toUri().toURL());
    }

    private static ListCompareContributor list(String... paths) {
        CompareList list = new CompareList();
        for (String path : paths) {
            list.addItem(new ArchiveCompareItem(path, false));
        }

        // getCompareListImpl returns null, so the test relies on setCompareList to supply the
        // items.
        ListCompareContributor contributor = new ListCompareContributor() {
            protected CompareList getCompareListImpl() {
                return null;
            }
        };
        contributor.setCompareList(list);
        return contributor;
    }

    /**
     * Each difference as "first>second", by the paths of its items.
     */
    private static Set<String> differences(CompareModel model) {
        // A TreeSet makes the result independent of difference order, for comparison with Set.of.
        Set<String> differences = new TreeSet<String>();
        for (CompareModel.Difference difference : model.getDifferences()) {
            differences.add(difference.getFirst() + ">" + difference.getSecond());
        }
        return differences;
    }

    private Path zip(String name, String... entries) throws Exception {
        Path archive = _dir.resolve(name);
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(archive))) {
            // Pairs are read two at a time, so an odd-length argument list would overrun the
            // array.
            for (int i = 0; i < entries.length; i += 2) {
                ZipEntry entry = new ZipEntry(entries[i]);
                // A fixed time keeps entries written at different moments equal, so only content
                // can make an entry differ.
                entry.setTime(1_700_000_000_000L);
                out.putNextEntry(entry);
                out.write(entries[i + 1].getBytes());
            }
        }
        return archive;
    }

    private Path tar(String name, String... entries) throws Exception {
        Path archive = _dir.resolve(name);
        OutputStream stream = Files.newOutputStream(archive);
        // Closing the TAR stream also closes the gzip and file streams it wraps.
        try (TarOutputStream out = new TarOutputStream(name.endsWith(".gz") ? new GZIPOutputStream(stream) : stream)) {
            for (int i = 0; i < entries.length; i += 2) {
                TarEntry entry = new TarEntry(entries[i]);
                entry.setModTime(1_700_000_000_000L);
                // The size must be set before writing; String.length equals the byte count here
                // because every content is ASCII.
                entry.setSize(entries[i + 1].length());
                out.putNextEntry(entry);
                out.write(entries[i + 1].getBytes());
                out.closeEntry();
            }
        }
        return archive;
    }
}

/*
 * Checks the archive compare method that the addin registers. It recognizes archive names, refuses
 * other files, and accepts a pair only when both sides are binary contributors from the same
 * archive family. The method is found once, by its compare type, and shared by every test.
 */
package oracle.archivecompare;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;

import oracle.javatools.compare.CompareContributor;
import oracle.jdeveloper.compare.BinaryCompareContributor;
import oracle.jdeveloper.compare.CompareManager;
import oracle.jdeveloper.compare.CompareMethod;
import oracle.jdeveloper.compare.StreamType;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ArchiveCompareMethodTest {
    private static CompareMethod _method;

    @BeforeAll
    static void loadExtension() {
        new ArchiveCompareAddin().initialize();
        // The type is matched by identity, and a missing method leaves null, which fails the
        // instanceof check.
        _method = CompareManager.getCompareManager().getCompareMethods().stream()
            .filter(m -> m.getCompareType() == ArchiveCompareAddin.ARCHIVE_TYPE).findFirst().orElse(null);
    }

    @Test
    void loadingRegistersTheMethodAndMapsArchivesToBinary() throws Exception {
        assertTrue(_method instanceof ArchiveCompareMethod);
        assertTrue(_method.recognizeContent(url("lib.jar")));
    }

    @Test
    void recognizesArchivesButNotOtherFiles() throws Exception {
        // Compound suffixes such as .tar.gz and .tar.Z count as archives.
        for (String name : new String[] { "a.zip", "a.tar.gz", "a.tgz", "a.tar.Z" }) {
            assertTrue(_method.recognizeContent(url(name)), name);
        }
        // A bare .gz is refused even though .tar.gz is taken.
        assertFalse(_method.recognizeContent(url("a.gz")));
        assertFalse(_method.recognizeContent(url("a.txt")));
    }

    @Test
    void comparesBinaryArchivesOfOneFamilyOnly() throws Exception {
        assertTrue(canCompare("a.zip", "b.jar"));
        assertTrue(canCompare("a.tar", "b.tgz"));
        // Both names are archives, but ZIP and TAR families do not mix.
        assertFalse(canCompare("a.zip", "b.tar"));

        // An anonymous contributor that is not a BinaryCompareContributor is refused even when the
        // stream type is BINARY.
        CompareContributor notBinary = new CompareContributor() {};
        assertFalse(_method.canCompare(notBinary, notBinary, StreamType.BINARY));
    }

    private static boolean canCompare(String first, String second) throws Exception {
        return _method.canCompare(new BinaryCompareContributor(url(first)),
            new BinaryCompareContributor(url(second)), StreamType.BINARY);
    }

    private static URL url(String name) throws Exception {
        // The test creates no files at these URLs, so each check works from the URL's name alone.
        return new File("archives", name).toURI().toURL();
    }
}

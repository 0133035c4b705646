/*
 * Checks how an archive entry item presents itself. Its label is built from path, modification
 * time and size; equal entries of two archives must hash alike; its icon follows the IDE's
 * document extensions; and its text templates follow the locale. The item helper puts each
 * property into the item as a string.
 */
package oracle.archivecompare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.archivecompare.res.ArchiveCompareArb;
import oracle.ide.Ide;
import oracle.ide.config.DocumentExtensions;
import oracle.ide.util.ArrayResourceBundle;

import org.junit.jupiter.api.Test;

class ArchiveCompareItemTest {
    /**
     * The time is built in the system's default zone, so the label should show the same wall-clock
     * time on any machine.
     */
    private static final String TIME = String.valueOf(
        LocalDateTime.of(2026, 12, 17, 10, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());

    @Test
    void labelShowsPathTimeAndSize() {
        // A size of 1234 shows as "1,234", and the compressed size of 10 is not shown.
        assertEquals("lib/a.jar    (Modified: 17/12/2026 10:30  Size: 1,234)", item("lib/a.jar", false, "1234", "10").getLabel());
        // A directory's label has a time but no Size part.
        assertEquals("lib/    (Modified: 17/12/2026 10:30)", item("lib/", true, "0", "0").getLabel());
        // With a size of "-1", the test expects the label to show the compressed size, 2,048.
        assertEquals("b.txt    (Modified: 17/12/2026 10:30  Size: 2,048)", item("b.txt", false, "-1", "2048").getLabel());
        // This size exceeds the int range, and the label must still show it whole.
        assertEquals("big.bin    (Modified: 17/12/2026 10:30  Size: 3,221,225,472)", item("big.bin", false, "3221225472", "3126").getLabel());
    }

    @Test
    void equalEntriesOfTwoArchivesHashAlike() {
        // Same path and directory flag but different sizes, as in two archives, must give equal
        // hashes.
        assertEquals(item("a.txt", false, "1", "1").hashCode(), item("a.txt", false, "2", "2").hashCode());
    }

    @Test
    void iconComesFromTheDocumentExtensions() {
        assertEquals("folder.png", ((ImageIcon)item("lib/", true, "0", "0").getIcon()).getDescription());
        assertEquals("file.png", ((ImageIcon)item("a.txt", false, "1", "1").getIcon()).getDescription());

        Icon text = new ImageIcon();
        DocumentExtensions extensions = new DocumentExtensions();
        extensions.addDocument(".txt", text);
        // Ide's settings are one static object, so this setting is seen by every later caller
        // until it is reset.
        Ide.getSettings().putData("document-extensions-options", extensions);
        try {
            // assertSame requires the exact registered icon; the key is registered with its dot,
            // as ".txt".
            assertSame(text, item("a.txt", false, "1", "1").getIcon());
            assertEquals("file.png", ((ImageIcon)item("a.bin", false, "1", "1").getIcon()).getDescription());
        } finally {
            // Resetting to null in finally keeps the default icons for other tests, even if an
            // assertion fails.
            Ide.getSettings().putData("document-extensions-options", null);
        }
    }

    @Test
    void textsFollowTheLocale() {
        ArrayResourceBundle german = (ArrayResourceBundle)ResourceBundle.getBundle(ArchiveCompareArb.class.getName(), Locale.GERMAN);

        // formatImpl fills the template through MessageFormat, so "x" takes the place of its first
        // parameter.
        assertEquals("Geändert: x", german.formatImpl(ArchiveCompareArb.ITEM_MODIFIED_TEMPLATE, "x"));
    }

    private static ArchiveCompareItem item(String path, boolean directory, String size, String compressedSize) {
        ArchiveCompareItem item = new ArchiveCompareItem(path, directory);
        item.getProperties().put(ArchiveProperty.TIME, TIME);
        item.getProperties().put(ArchiveProperty.SIZE, size);
        item.getProperties().put(ArchiveProperty.COMPRESSED_SIZE, compressedSize);
        return item;
    }
}

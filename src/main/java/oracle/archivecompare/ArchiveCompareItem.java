package oracle.archivecompare;

import java.awt.Font;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

import oracle.archivecompare.res.ArchiveCompareArb;
import oracle.ide.Ide;
import oracle.ide.config.DocumentExtensions;
import oracle.ide.config.IdeSettings;
import oracle.javatools.compare.algorithm.list.CompareListItem;
import oracle.javatools.icons.OracleIcons;

/**
    Comparison item class for archive components.
    
*/
final class ArchiveCompareItem extends CompareListItem<ArchiveCompareItem> {
    private final String _path;
    
    private final boolean _directory;
    
    /**
     * Values are strings as stored by ArchiveCompareAlgorithm. Any value may be null.
     */
    private final Map<ArchiveProperty, String> _properties =
        new HashMap<ArchiveProperty, String>();
    
    /**
     * Set to the longest path length in the list.
     */
    private int _padLevel = 0;
    
    ArchiveCompareItem(String path, boolean directory) {
        _path = path;
        _directory = directory;
    }

    final boolean isDirectory() {
        return _directory;
    }
    
    final Map<ArchiveProperty, String> getProperties() {
        return _properties;
    }
    
    /**
     * Gives the path, then four spaces and the extra text in parentheses. The parenthesised part
     * is left out when the extra text is empty.
     */
    public final String getLabel() {
        StringBuilder sb = new StringBuilder();
        
        sb.append(_path);
        
        String additional = getAdditionalLabelText();
        if (additional.length() > 0) {
            sb.append("    (");
            sb.append(additional);
            sb.append(')');
        }
        
        
        return sb.toString();
    }
    
    /**
        Gets the additional label text for an archive item.
        
        @return String 
    */
    private final String getAdditionalLabelText() {
        StringBuilder sb = new StringBuilder();
        
        // Appends the time of the archive item.
        String time = getProperties().get(ArchiveProperty.TIME);
        
        // TIME must be a decimal epoch-millisecond string, or parsing throws
        // NumberFormatException. It is formatted in the default time zone.
        if (time != null) {
            sb.append(ArchiveCompareArb.format(
            ArchiveCompareArb.ITEM_MODIFIED_TEMPLATE, new SimpleDateFormat(
                "dd/MM/yyyy HH:mm").format(new Date(Long.parseLong(time)))));
        }
        
        // Obtains the size of the archive.
        String size = getProperties().get(ArchiveProperty.SIZE);
        
        // A size of -1 means unknown, so the compressed size is used instead. Directories never
        // show a size.
        if (size == null || Long.parseLong(size) == -1) {
            size = getProperties().get(ArchiveProperty.COMPRESSED_SIZE);
        }
        
        // Appends the size of the archive item, if it is not a directory.
        if (!_directory && size != null && Long.parseLong(size) != -1) {
            if (sb.length() > 0) {
                sb.append("  ");
            }
            
            // With comma grouping, e.g. 1234567 is shown as "1,234,567"; the grouping symbol
            // follows the default locale.
            sb.append(ArchiveCompareArb.format(
            ArchiveCompareArb.ITEM_SIZE_TEMPLATE, new DecimalFormat(
                "#,###").format(Long.parseLong(size))));
        }
        
        return sb.toString();
    }
    
    /**
     * Icons come from the IDE document-extension settings by suffix. file.png is used when there
     * are no settings, no record or no icon.
     */
    public final Icon getIcon() {
        if (_directory) {
            return OracleIcons.getIcon("folder.png");
        } else {
            String suffix = ArchiveCompareAlgorithm.extractExtension(_path);

            if (suffix != null && suffix.length() > 0) {
                IdeSettings ideSettings = Ide.getSettings();
                DocumentExtensions documentExts =
                    (DocumentExtensions)ideSettings.getData("document-extensions-options");

                if (documentExts == null) {
                    return OracleIcons.getIcon("file.png");
                }
                
                DocumentExtensions.DocRecord docRecord = documentExts.findDocumentFromExtension(suffix);

                Icon icon = (docRecord != null) ? docRecord.getIcon() : null;

                return (icon == null) ? OracleIcons.getIcon("file.png") : icon;
            }

            return OracleIcons.getIcon("file.png");
        }
    }
    
    public Font getFont() {
        return null;
    }
    
    /**
        Returns whether or not this item equals the specified other item.

        This comparison method compares the paths and directory flags of both
        items to see if they are equivalent.

        @param o the object to be compared for equality with this item
        @return true if the specified object is equal to this item
    */
    public final boolean equals(Object o) {
        // Equality uses only path and directory flag, so the same entry in two archives matches
        // even when its properties differ.
        if (!(o instanceof ArchiveCompareItem)) {
            return false;
        }

        ArchiveCompareItem otherItem = (ArchiveCompareItem)o;

        // If the path of this item is not equal to the path of the other item,
        // then this item is not equal to the other item.
        if (!_path.equals(otherItem._path)) {
            return false;
        }
        
        // Checks if both items are directories.
        if (_directory != otherItem._directory) {
            return false;
        }

        return true;
    }

    /**
        Returns a hash code built, as equals is, from the path and directory flag.

        @return the hash code of this item
    */
    public final int hashCode() {
        return 31 * _path.hashCode() + (_directory ? 1 : 0);
    }

    /**
        Compares this item to another specified item. Returns a negative integer,
        zero, or a positive integer as this item is less than, equal to, or greater
        than the specified item.
        
        The path, directory and properties of each item are compared.

        @param otherItem the item to compare this item with
        @return a negative integer, zero, or a positive integer as this item is less
                than, equal to, or greater than the specified item
    */
    public final int compareTo(ArchiveCompareItem otherItem) {
        // Orders by path, then directories before files, then by properties.
        if (!_path.equals(otherItem._path)) {
            return _path.compareTo(otherItem._path);
        }
        
        if (_directory != otherItem._directory) {
            return _directory ? -1 : 1;
        }

        if (!_properties.equals(otherItem._properties)) {
            return Integer.compare(_properties.hashCode(), otherItem._properties.hashCode());
        }

        return 0;
    }
    
    public String toString() {
        return _path;
    }
    
    final void setPadLevel(int padLevel) {
        _padLevel = padLevel;
    }
}

package oracle.archivecompare.res;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class ArchiveCompareArb extends ArrayResourceBundle   {


/**
 * Looked up once, by this class's name and class loader, when the class initializes. Every static
 * accessor below reads this one shared instance.
 */
private static final ArrayResourceBundle resources = (ArrayResourceBundle) BundleLoader.getBundle(ArchiveCompareArb.class.getName(), ArchiveCompareArb.class.getClassLoader());
public static final ArrayResourceBundle getInstance() { return resources; }

/**
 * Returns the shared array itself, not a copy.
 */
protected Object[] getContents() { return contents;   }

public static String getString(int key) { return resources.getStringImpl(key); }
public static char getChar(int key) { return resources.getCharImpl(key); }
public static Integer getInteger(int key) { return resources.getIntegerImpl(key); }

// Indices into the contents array.
public static final int ITEM_MODIFIED_TEMPLATE = 0;
/**
 * Each index is a position in contents, both here and in every locale class. Reordering entries
 * breaks these lookups.
 */
public static final int ITEM_SIZE_TEMPLATE = 1;
public static final int ITEM_PATH_TEMPLATE = 2;


/**
 * String formatting convenience method that simply delegates
 * to the underlying resource bundle.
 */
public static String format(int index, Object[] params)   { return resources.formatImpl(index, params); }

/**
 * String formatting convenience method that simply delegates
 * to the underlying resource bundle.
 */
public static String format(int index, Object param1)   { return resources.formatImpl(index, param1); }

/**
 * String formatting convenience method that simply delegates
 * to the underlying resource bundle.
 */
public static String format(int index, Object param1, Object param2)   { return resources.formatImpl(index, param1, param2); }

/**
 * String formatting convenience method that simply delegates
 * to the underlying resource bundle.
 */
public static String format(int index, Object param1, Object param2, Object param3)   { return resources.formatImpl(index, param1, param2, param3); }


// Default English content.
private static final Object[] contents =
{
  "Modified: {0}",
  "Size: {0}",
  "Path: {0}",
};

}

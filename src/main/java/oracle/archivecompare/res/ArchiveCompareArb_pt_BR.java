/*
 * Brazilian Portuguese templates for the three item labels, kept in the same order as the default
 * array.
 */
package oracle.archivecompare.res;

import oracle.ide.util.ArrayResourceBundle;

public final class ArchiveCompareArb_pt_BR extends ArrayResourceBundle   {


// Brazilian Portuguese content.
private static final Object[] contents =
{
  "Modificado: {0}",
  "Tamanho: {0}",
  "Caminho: {0}",
};

/**
 * Returns the static array, which is read by position, so entry 2 is the path label.
 */
protected Object[] getContents() { return contents;   }

// Indices into the contents array.
public static final int ITEM_MODIFIED_TEMPLATE = 0;
public static final int ITEM_SIZE_TEMPLATE = 1;
public static final int ITEM_PATH_TEMPLATE = 2;



}

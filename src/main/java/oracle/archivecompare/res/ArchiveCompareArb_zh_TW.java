/*
 * Traditional Chinese templates for the modified, size and path item labels.
 */
package oracle.archivecompare.res;

import oracle.ide.util.ArrayResourceBundle;

public final class ArchiveCompareArb_zh_TW extends ArrayResourceBundle   {


//
// Traditional Chinese content.
//
private static final Object[] contents =
{
  "修改項目: {0}",
  "大小: {0}",
  "路徑: {0}",
};

/**
 * Returns the array above, whose positions 0, 1 and 2 line up with the constants below.
 */
protected Object[] getContents() { return contents;   }

// Indices into the contents array.
public static final int ITEM_MODIFIED_TEMPLATE = 0;
public static final int ITEM_SIZE_TEMPLATE = 1;
public static final int ITEM_PATH_TEMPLATE = 2;



}

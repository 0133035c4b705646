/*
 * Stand-in for the host IDE's class of the same name: the host is not to be had here.
 */
package oracle.javatools.compare.algorithm.list;

import java.awt.Font;

import javax.swing.Icon;

/**
 * An item of a CompareList. Items that are equal stand for the same thing on both sides, and
 * compareTo tells whether it changed.
 */
public abstract class CompareListItem<T> implements Comparable<T> {
    public abstract String getLabel();

    public abstract Icon getIcon();

    public abstract Font getFont();
}

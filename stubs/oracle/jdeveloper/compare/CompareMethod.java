/*
 * Stand-in for the host IDE's class of the same name: the host is not to be had here.
 */
package oracle.jdeveloper.compare;

import java.net.URL;

import oracle.javatools.compare.CompareContributor;
import oracle.javatools.compare.CompareType;

/**
 * A way of comparing files that the host offers for the files it recognizes.
 */
public abstract class CompareMethod {
    public abstract boolean recognizeContent(URL url);

    public abstract boolean canCompare(CompareContributor first, CompareContributor second, StreamType streamType);

    public abstract CompareType getCompareType();
}

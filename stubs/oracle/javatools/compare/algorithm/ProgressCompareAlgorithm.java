/*
 * Stand-in for the host IDE's class of the same name: the host is not to be had here.
 */
package oracle.javatools.compare.algorithm;

import oracle.javatools.compare.CompareContributor;
import oracle.javatools.compare.CompareFailedException;
import oracle.javatools.compare.CompareModel;

/**
 * An algorithm that compares two contributors and can be cancelled while it runs.
 */
public interface ProgressCompareAlgorithm {
    CompareModel compare(CompareContributor first, CompareContributor second) throws CompareFailedException;

    void cancel();
}

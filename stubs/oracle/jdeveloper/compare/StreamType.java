/*
 * Stand-in for the host IDE's class of the same name: the host is not to be had here.
 */
package oracle.jdeveloper.compare;

/**
 * How the host reads the files of a comparison.
 */
public enum StreamType {
    BINARY;
}

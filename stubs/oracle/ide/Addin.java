/*
 * Stand-in for the host IDE's class of the same name: the host is not to be had here.
 */
package oracle.ide;

/**
 * What the host creates from an extension's manifest and starts.
 */
public interface Addin {
    void initialize();
}

/*
 * Stand-in for the host IDE's class of the same name: the host is not to be had here.
 */
package oracle.javatools.compare;

public class CompareFailedException extends Exception {
    public CompareFailedException(String message) {
        super(message);
    }

    public CompareFailedException(Throwable cause) {
        super(cause);
    }
}

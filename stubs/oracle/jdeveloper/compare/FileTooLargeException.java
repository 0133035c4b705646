/*
 * Stand-in for the host IDE's class of the same name: the host is not to be had here.
 */
package oracle.jdeveloper.compare;

import oracle.javatools.compare.CompareFailedException;

public class FileTooLargeException extends CompareFailedException {
    public FileTooLargeException() {
        this("File too large to compare");
    }

    public FileTooLargeException(String message) {
        super(message);
    }
}

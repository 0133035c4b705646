/*
 * Stand-in for the host IDE's class of the same name: the host is not to be had here.
 */
package oracle.ide.model;

public final class ContentType {
    public static final ContentType BINARY = new ContentType();

    private ContentType() {
    }
}

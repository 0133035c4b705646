/*
 * Declares an English-locale subclass of Bundle that adds no members.
 */
package oracle.archivecompare.res;

public class Bundle_en extends Bundle {
}

/*
 * Types whose instances can produce a copy of themselves through copy().
 */
package unnamed;

public interface Duplicable {
    Duplicable copy();
}

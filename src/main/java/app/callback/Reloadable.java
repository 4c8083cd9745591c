/*
 * Single-method interface whose reload takes no arguments and returns nothing.
 */
package app.callback;

public interface Reloadable {

    void reload();
}

/*
 * Single-method callback, notifyDone, taking no arguments and returning nothing.
 */
package app.callback;

public interface Notifier {
    void notifyDone();
}

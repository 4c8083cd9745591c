/*
 * Callback with one no-argument run method and no return value.
 */
package app.callback;

public interface VoidCallback {
    void run();
}

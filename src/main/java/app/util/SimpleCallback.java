/*
 * Signals success with no value, or failure with the exception.
 */
package app.util;

public interface SimpleCallback {

    void onSuccess();

    void onError(Exception e);

}

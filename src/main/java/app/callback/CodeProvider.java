/*
 * Declares one string-returning method, getBh, for implementers to supply.
 */
package app.callback;

public interface CodeProvider {

    String getBh();

}

/*
 * Generic one-argument callback that hands a single item of type T.
 */
package app.callback;

public interface ItemCallback<T> {

    void accept(T item);

}

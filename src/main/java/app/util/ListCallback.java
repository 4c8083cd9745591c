/*
 * Receives the parsed list on success, or the exception on failure.
 */
package app.util;

import java.util.List;

public interface ListCallback<T> {

    void onSuccess(List<T> data);

    void onError(Exception e);

}

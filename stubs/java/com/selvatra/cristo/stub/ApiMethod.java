// Part of the stand-in for the app's server (not the real server): it lets the app and its tests run here.
package com.selvatra.cristo.stub;

import java.util.List;
import java.util.Map;

/**
 * One {@code call/<model>/<method>} method, registered under "model/method" by its group's static
 * {@code register(Map<String, ApiMethod>)}. It returns the answer's {@code data} (any JSON-able value:
 * Map, List, String, Number, Boolean); a RuntimeException becomes an error status with its message.
 */
@FunctionalInterface
public interface ApiMethod {

    Object call(Context context);

    /**
     * What a call hands to its method: the store, the res.users record of the Bearer token, the
     * parsed {@code args} list (empty when absent) and the request's other query params.
     */
    record Context(Store store, Map<String, Object> user, List<Object> args, Map<String, String> params) {
    }
}

// Part of the stand-in for the app's server (not the real server): it lets the app and its tests run here.
package com.selvatra.cristo.stub;

import java.util.Map;

/**
 * One JSON-RPC endpoint (such as {@code user/get_token}), registered under its path by its group's
 * static {@code register(Map<String, RpcEndpoint>)}. It needs no login. It returns the answer's
 * {@code result} object; the server wraps it in {@code {"jsonrpc":"2.0","id":null,"result":...}}.
 */
@FunctionalInterface
public interface RpcEndpoint {

    Map<String, Object> call(Context context);

    /** What a call hands to its endpoint: the store, the body's {@code params} (empty when absent) and the Bearer token, or null. */
    record Context(Store store, Map<String, Object> params, String token) {
    }
}

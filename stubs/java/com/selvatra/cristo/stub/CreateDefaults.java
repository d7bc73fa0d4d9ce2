// Part of the stand-in for the app's server (not the real server): it lets the app and its tests run here.
package com.selvatra.cristo.stub;

import java.util.Map;

/**
 * What a server fills in by default on {@code create/<model>}: registered under the model name, it
 * adds to the values the app sent the fields it left out, from the authenticated res.users record.
 */
@FunctionalInterface
public interface CreateDefaults {

    void fill(Map<String, Object> user, Map<String, Object> values);
}

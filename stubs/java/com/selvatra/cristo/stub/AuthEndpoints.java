// Part of the stand-in for the app's server (not the real server): it lets the app and its tests run here.
package com.selvatra.cristo.stub;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** The JSON-RPC endpoints for login, logout, device tokens and the app version. */
public final class AuthEndpoints {

    private AuthEndpoints() {
    }

    public static void register(Map<String, RpcEndpoint> endpoints) {
        endpoints.put("user/get_token", AuthEndpoints::getToken);
        endpoints.put("user/delete_token", context -> status(context.store().tokens().remove(context.token()) != null));
        endpoints.put("device/token", context -> setDeviceToken(context, context.params().get("token")));
        endpoints.put("device/delete/token", context -> setDeviceToken(context, false));
        endpoints.put("app/version", AuthEndpoints::appVersion);
    }

    /** Checks login and password against res.users and hands out a fresh token with the user's keys. */
    private static Map<String, Object> getToken(RpcEndpoint.Context context) {
        Object login = context.params().get("username");
        Object password = context.params().get("password");
        for (Map<String, Object> user : context.store().records("res.users")) {
            if (login != null && login.equals(user.get("login")) && password != null && password.equals(user.get("password"))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                context.store().tokens().put(token, Store.asInt(user.get("id")));
                String key = String.valueOf(user.get("user_key"));
                Map<String, Object> result = status(true);
                result.put("message", "Login successful");
                result.put("user_id", Store.asInt(user.get(key)));
                result.put("user_role", user.get("user_role"));
                result.put("uid", Store.asInt(user.get("id")));
                result.put("access_token", token);
                result.put("user_key", key);
                result.put("user_name", user.get("name"));
                result.put("user_cong_id", Store.asInt(user.get("institute_id")));
                result.put("user_prov_id", Store.asInt(user.get("rel_province_id")));
                result.put("user_comu_id", Store.asInt(user.get("community_id")));
                result.put("user_inst_id", Store.asInt(user.get("institution_id")));
                result.put("user_vice_prov_id", Store.asInt(user.get("vice_province_id")));
                result.put("user_deleg_id", Store.asInt(user.get("delegation_id")));
                result.put("user_cong_inst_id", Store.asInt(user.get("cong_inst_id")));
                result.put("member_id", Store.asInt(user.get("member_id")));
                return result;
            }
        }
        Map<String, Object> result = status(false);
        result.put("message", "Invalid username or password");
        return result;
    }

    /** Stores a device token (false clears it) on the res.users record whose id is params.user_id. */
    private static Map<String, Object> setDeviceToken(RpcEndpoint.Context context, Object token) {
        Map<String, Object> user = context.store().find("res.users", Store.asInt(context.params().get("user_id")));
        if (user != null) {
            user.put("device_token", token);
        }
        return status(user != null);
    }

    /** Whether a newer version than params.version is out, from the app.version record. */
    private static Map<String, Object> appVersion(RpcEndpoint.Context context) {
        Map<String, Object> latest = context.store().records("app.version").get(0);
        Map<String, Object> result = status(true);
        result.put("isNewVersion", Store.asInt(context.params().get("version")) < Store.asInt(latest.get("version")));
        return result;
    }

    private static Map<String, Object> status(boolean status) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("status", status);
        return result;
    }
}

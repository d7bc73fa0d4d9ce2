// Part of the stand-in for the app's server (not the real server): it lets the app and its tests run here.
package com.selvatra.cristo.stub;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The JSON-RPC endpoints of password recovery. A stand-in sends no mail: the verification code is kept
 * with the user's login in the store and written to the server's log.
 */
public final class PasswordEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();

    private PasswordEndpoints() {
    }

    public static void register(Map<String, RpcEndpoint> endpoints, Consumer<String> log) {
        endpoints.put("forgot_password", context -> forgotPassword(context, log));
        endpoints.put("confirm_verification_code", PasswordEndpoints::confirmVerificationCode);
        endpoints.put("set_password", PasswordEndpoints::setPassword);
    }

    /** When login and email belong to one user, makes a new code for that user and "sends" it to the log. */
    private static Map<String, Object> forgotPassword(RpcEndpoint.Context context, Consumer<String> log) {
        Object login = context.params().get("login");
        Object email = context.params().get("email");
        Map<String, Object> user = user(context, login);
        if (user == null || email == null || !email.equals(user.get("email"))) {
            return status(false);
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        context.store().codes().put((String) login, code);
        log.accept("verification code for " + login + " <" + email + ">: " + code);
        return status(true);
    }

    /** True only for the current code of that login. */
    private static Map<String, Object> confirmVerificationCode(RpcEndpoint.Context context) {
        Object login = context.params().get("login");
        Object code = context.params().get("code");
        return status(login != null && code != null && code.equals(context.store().codes().get(login)));
    }

    /** Sets the user's password when the two given passwords match. */
    private static Map<String, Object> setPassword(RpcEndpoint.Context context) {
        Map<String, Object> user = user(context, context.params().get("login"));
        Object password = context.params().get("password");
        if (user == null || password == null || !password.equals(context.params().get("confirm_password"))) {
            return status(false);
        }
        user.put("password", password);
        return status(true);
    }

    /** The res.users record with this login, or null. */
    private static Map<String, Object> user(RpcEndpoint.Context context, Object login) {
        for (Map<String, Object> user : context.store().records("res.users")) {
            if (login != null && login.equals(user.get("login"))) {
                return user;
            }
        }
        return null;
    }

    private static Map<String, Object> status(boolean status) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("status", status);
        return result;
    }
}

/*
 * Walks the forgotten-password flow screen by screen. Login opens forget-password, which asks the
 * server for a code for a username and email pair. Mail verification then checks the code, new
 * password sets the password, and login accepts it. Each hop reads the intent that the previous
 * screen started and builds the next activity from it. The emailed code is read from the server
 * log, so tests can type the right code or a deliberately wrong one.
 */
package com.selvatra.cristo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.selvatra.cristo.activity.ForgetPasswordActivity;
import com.selvatra.cristo.activity.HomeActivity;
import com.selvatra.cristo.activity.LoginActivity;
import com.selvatra.cristo.activity.MailVerificationActivity;
import com.selvatra.cristo.activity.NewPasswordActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PasswordRecoveryTest extends StandInTestBase {

    /** Checks that this screen started the expected one, and starts it as Android would. */
    private static <T extends Activity> T next(Activity activity, Class<T> expected) {
        // Consumes only the next recorded start, so each call must follow the click that caused
        // it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Clicks and waits until the screen has left or the stand-in's answer has taken the progress view down. */
    private static void clickAndWait(Activity activity, int button) {
        activity.findViewById(button).performClick();
        // Both conditions are needed: a successful request finishes the screen, while a refused
        // one leaves it open with the overlay hidden.
        waitFor(() -> activity.isFinishing() || activity.findViewById(R.id.progressView).getVisibility() != View.VISIBLE);
    }

    private static ForgetPasswordActivity openFromLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgetPassword).performClick();
        return next(login, ForgetPasswordActivity.class);
    }

    private static MailVerificationActivity requestCode(String username, String email) {
        ForgetPasswordActivity forget = openFromLogin();
        type(forget, R.id.forgetUserName, username);
        type(forget, R.id.email, email);
        clickAndWait(forget, R.id.btn_forget);
        return next(forget, MailVerificationActivity.class);
    }

    /** The code the stand-in "sent" to this login, read from its log. */
    private String sentCode(String username) {
        // Matches log lines of the form "verification code for member <…>: 123456" and captures
        // the digits.
        Pattern pattern = Pattern.compile("verification code for " + username + " <[^>]*>: (\\d+)");
        String code = null;
        // Every line is scanned and the last match wins, so a later request replaces an earlier
        // code; the result is null when no code was logged.
        for (String line : server.log()) {
            Matcher matcher = pattern.matcher(line);
            if (matcher.find()) {
                code = matcher.group(1);
            }
        }
        return code;
    }

    @Test
    public void forgottenPasswordIsReplacedAndTheNewOneLogsIn() {
        MailVerificationActivity verification = requestCode("member", "george.varghese@cristo-selvatra.example.org");
        type(verification, R.id.verificationCode, sentCode("member"));
        clickAndWait(verification, R.id.btn_verfication);

        NewPasswordActivity newPassword = next(verification, NewPasswordActivity.class);
        type(newPassword, R.id.new_password, "Fresh#2024");
        // A mismatched confirmation is refused on the screen itself, with an error on the confirm
        // field.
        type(newPassword, R.id.confirm_password, "Fresh#2025");
        newPassword.findViewById(R.id.btn_setPassword).performClick();
        assertEquals("Passwords do not match", ((EditText) newPassword.findViewById(R.id.confirm_password)).getError().toString());
        type(newPassword, R.id.confirm_password, "Fresh#2024");
        clickAndWait(newPassword, R.id.btn_setPassword);

        LoginActivity login = next(newPassword, LoginActivity.class);
        type(login, R.id.edt_username, "member");
        type(login, R.id.edt_password, "Fresh#2024");
        clickAndWait(login, R.id.btn_login);
        // Reaching Home with the new password shows that the server stored it.
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgetScreenRejectsAnUnknownPairAndAnEmptyEmail() {
        ForgetPasswordActivity forget = openFromLogin();
        type(forget, R.id.forgetUserName, "member");
        type(forget, R.id.email, "joseph.kurian@cristo-selvatra.example.org");
        clickAndWait(forget, R.id.btn_forget);
        // A pair the server does not recognise yields a toast, and the screen stays open without
        // starting verification or logging a code.
        assertEquals("Please enter valid username and email", ShadowToast.getTextOfLatestToast());
        assertFalse(forget.isFinishing());
        assertNull(shadowOf(forget).getNextStartedActivity());
        assertNull(sentCode("member"));

        // The log size is taken before the empty-email attempt, and an unchanged size shows that
        // validation stopped it before any request.
        int requests = server.log().size();
        type(forget, R.id.email, "");
        forget.findViewById(R.id.btn_forget).performClick();
        assertEquals("Enter your Email", ((EditText) forget.findViewById(R.id.email)).getError().toString());
        assertEquals(requests, server.log().size());
    }

    @Test
    public void wrongCodeDoesNotMoveOn() {
        MailVerificationActivity verification = requestCode("admin", "joseph.kurian@cristo-selvatra.example.org");
        // Builds a code that always differs by adding one modulo a million and padding to six
        // digits: 123456 becomes 123457, and 999999 becomes 000000.
        String wrong = String.format("%06d", (Integer.parseInt(sentCode("admin")) + 1) % 1000000);
        type(verification, R.id.verificationCode, wrong);
        clickAndWait(verification, R.id.btn_verfication);
        assertEquals("Please enter valid code", ShadowToast.getTextOfLatestToast());
        assertFalse(verification.isFinishing());
        assertNull(shadowOf(verification).getNextStartedActivity());
    }
}

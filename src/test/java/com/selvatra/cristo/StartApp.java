/*
 * Launches the app as a user would and records what the screen it ends on shows. It optionally
 * logs in first, then builds the splash activity and each activity it starts in turn, feeding
 * every intent to the next build. After a settle of about three seconds, it writes the visible
 * texts to a file and to standard output, and writes a PNG when native graphics are on.
 */
package com.selvatra.cristo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvatra.cristo.activity.SplashActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command (see README): the stand-in server, then the app from its launcher activity, following the
 * activities it starts. Writes the texts of the screen it reaches to target/screen.txt, and target/screen.png
 * where Robolectric can draw (-Drobolectric.graphicsMode=NATIVE, x86 only). -Dstart.login=user:password first
 * logs in with "remember me", so the start goes on to Home. Surefire runs it only when asked (-Pstart).
 */
public class StartApp extends StandInTestBase {

    @Test
    public void start() throws IOException {
        // The value is split at the first colon, so the password may itself contain colons; an
        // empty value, or one without a colon, skips the login.
        String login = System.getProperty("start.login", "");
        if (login.contains(":")) {
            logIn(login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1), true);
        }
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next;
        // Each started intent that names a component is built into the next activity, with the
        // intent passed along so its extras arrive. The chain stops when nothing was started or
        // the intent names no component.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
            activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
        }
        // waitFor keeps idling the main looper until the deadline passes. That is about three
        // seconds, well inside its 15-second limit, so posted work has run before the texts are
        // read.
        long settle = System.currentTimeMillis() + 3000;
        waitFor(() -> System.currentTimeMillis() > settle);

        View root = activity.getWindow().getDecorView();
        // The dump begins with the final activity's simple class name on a line of its own.
        StringBuilder texts = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        collectTexts(root, texts);
        Files.createDirectories(Paths.get("target"));
        Files.write(Paths.get("target/screen.txt"), texts.toString().getBytes(StandardCharsets.UTF_8));
        System.out.print(texts);
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            // The decor view is laid out on a fixed 1080x1920 area to match the bitmap it is drawn
            // into.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Skips hidden views along with their subtrees. A TextView with text adds that text, and an
     * empty one adds its hint in brackets, so a hint of Search gives "[Search]". Groups are then
     * walked in child order; one line is written per entry.
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            } else if (hint != null && hint.length() > 0) {
                out.append('[').append(hint).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

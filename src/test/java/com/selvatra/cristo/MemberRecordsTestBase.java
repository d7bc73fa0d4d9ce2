package com.selvatra.cristo;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.selvatra.cristo.activity.HomeActivity;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Opens a member's record screens in Home and works their lists, dialogs, pickers and menus. */
public abstract class MemberRecordsTestBase extends StandInTestBase {

    /** Br. George Varghese, whom the "member" login is; the stand-in holds his records. */
    protected static final int GEORGE = 3;

    protected HomeActivity home;
    protected NavController navController;

    /** Logs in as "member", starts Home and opens a record screen as the member screens do. */
    protected void open(int action, int memberId) {
        logIn("member", "member123", false);
        // the phone starts the manifest's content providers; Robolectric leaves that to the host
        Robolectric.setupContentProvider(TedPermissionProvider.class);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        navController = Navigation.findNavController(home, R.id.nav_host_fragment);
        Bundle bundle = new Bundle();
        bundle.putInt("memberId", memberId);
        navController.navigate(action, bundle);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows a list shows (0 while it is hidden). */
    protected int rows(int recyclerId) {
        RecyclerView recycler = home.findViewById(recyclerId);
        return recycler.getVisibility() != View.VISIBLE || recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
    }

    /** A list row's view, laid out. */
    protected View row(int recyclerId, int position) {
        RecyclerView recycler = home.findViewById(recyclerId);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 1080, 20000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of a row, joined by "|". */
    protected String rowText(int recyclerId, int position) {
        StringBuilder out = new StringBuilder();
        collect(row(recyclerId, position), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps a row's label and picks "Edit" or "Delete" in the popup it opens. */
    protected void rowMenu(int recyclerId, int position, int anchorId, String item) {
        row(recyclerId, position).findViewById(anchorId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            ListView list = listIn(windows.getRootView(name));
            ListAdapter adapter = list == null ? null : list.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                if (String.valueOf(adapter.getItem(i)).equals(item)) {
                    list.performItemClick(null, i, i);
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError("no popup item " + item);
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = listIn(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** The dialog shown last. */
    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a dialog holding the view, and returns it. */
    protected static Dialog dialogWith(int viewId) {
        waitFor(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(viewId) != null);
        return dialog();
    }

    /** Picks an entry of the list dialog that shows (or is about to show) it. */
    protected static void pick(String entry) {
        waitFor(() -> dialog() instanceof AlertDialog && dialog().isShowing() && indexOf((AlertDialog) dialog(), entry) >= 0);
        ListView list = ((AlertDialog) dialog()).getListView();
        int index = indexOf((AlertDialog) dialog(), entry);
        list.performItemClick(null, index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int indexOf(AlertDialog dialog, String entry) {
        ListView list = dialog.getListView();
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (String.valueOf(list.getAdapter().getItem(i)).equals(entry)) {
                return i;
            }
        }
        return -1;
    }

    /** Taps a date field and sets the date in the picker it opens (month 1-12). */
    protected static void pickDate(Dialog form, int fieldId, int year, int month, int day) {
        form.findViewById(fieldId).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Dialog form, int fieldId, String text) {
        ((EditText) form.findViewById(fieldId)).setText(text);
    }

    protected static String field(Dialog form, int fieldId) {
        return ((TextView) form.findViewById(fieldId)).getText().toString();
    }

    /** Taps Save after a moment (the add dialogs ignore a second tap within one second). */
    protected static void save(Dialog form) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        form.findViewById(R.id.btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the delete dialog that shows. */
    protected static void confirmDelete() {
        Dialog confirm = dialogWith(R.id.txt_message);
        confirm.findViewById(R.id.btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in's records of a model for a member. */
    protected List<Map<String, Object>> records(String model, int memberId) {
        return server.records(model).stream().filter(r -> Integer.valueOf(memberId).equals(r.get("member_id"))).toList();
    }

    /** The stand-in's record of a model with this field value, or null. */
    protected Map<String, Object> record(String model, String field, Object value) {
        return server.records(model).stream().filter(r -> value.equals(r.get(field))).findFirst().orElse(null);
    }

    /** Waits until the stand-in has answered a request whose line holds the text. */
    protected void waitForRequest(String text) {
        waitFor(() -> server.log().stream().anyMatch(line -> line.contains(text)));
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

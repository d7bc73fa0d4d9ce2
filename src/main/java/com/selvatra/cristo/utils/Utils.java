package com.selvatra.cristo.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.selvatra.cristo.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Helpers shared by all screens: the progress overlay, network checks, the keyboard, date
 * pickers and date formats, placeholders for empty values, and the call and image dialogs.
 */
public class Utils {

    /** Settings key for the light or dark theme choice. */
    public static final String sThemeLight = "sThemeLight";

    /** What a list or detail screen shows for a value the server left empty. */
    private static final String NO_DATA = "-----";

    /** Dates as the screens show them and as the date pickers write them. */
    private static final String DISPLAY_DATE = "dd-MM-yyyy";

    /** Dates as the server sends and expects them. */
    private static final String SERVER_DATE = "yyyy-MM-dd";

    /** Country code put before a local number when dialing, the one the app's WhatsApp link uses too. */
    private static final String COUNTRY_CODE = "+91";

    private Utils() {
    }

    /**
     * Shows or hides the progress overlay. While it shows, the window takes no touches, so nothing
     * can be tapped until the request has answered. The overlay may be missing from a layout.
     */
    public static void showProgressView(Window window, View progressView, boolean show) {
        if (progressView != null) {
            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (window != null) {
            if (show) {
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    }

    /**
     * Returns the value, or "-----" when the server left it empty: null, blank, or the texts
     * "null" and "false" that JSONObject.getString gives for a JSON null or an Odoo false.
     */
    public static String isData(String value) {
        if (value == null || value.trim().isEmpty() || value.equalsIgnoreCase("null")
                || value.equalsIgnoreCase("false")) {
            return NO_DATA;
        }
        return value;
    }

    /** True when the text holds something other than blanks. */
    public static boolean isValid(String value) {
        return value != null && !value.trim().isEmpty();
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Gives the request 30 seconds to answer and no second try, so a create or write that was slow
     * to answer is not sent twice.
     */
    public static void retryPolicy(Request<?> request) {
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    public static void showNoInternetToast(Context context) {
        if (context != null) {
            Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /** True when the device has a connected network. */
    public static boolean isOnline(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isOnline(context);
    }

    /** Capitalises the first letter, so "male" shows as "Male". */
    public static String getFirstUpperCase(String value) {
        if (value == null || value.isEmpty()) {
            return value;
        }
        return value.substring(0, 1).toUpperCase(Locale.getDefault()) + value.substring(1);
    }

    // ------------------------------------------------ Dates ------------------------------------------------

    /**
     * Opens a date picker on the date the field shows, or on today, and writes the picked date into
     * the field as dd-MM-yyyy.
     */
    public static void datePicker(Context context, EditText editText) {
        datePicker(context, editText, editText.getText().toString().trim());
    }

    /**
     * Opens a date picker on the given date, which may be in screen (dd-MM-yyyy) or server
     * (yyyy-MM-dd) form; on today when it is neither. The picked date goes into the field as
     * dd-MM-yyyy.
     */
    public static void datePicker(Context context, EditText editText, String initialDate) {
        Calendar calendar = Calendar.getInstance();
        Date date = parseDisplayDate(initialDate);
        if (date == null) {
            date = parseServerDate(initialDate);
        }
        if (date != null) {
            calendar.setTime(date);
        }
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, dayOfMonth);
            editText.setText(new SimpleDateFormat(DISPLAY_DATE, Locale.US).format(picked.getTime()));
            editText.setError(null);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Turns a date from a field (dd-MM-yyyy) into the server's yyyy-MM-dd. A field with no date
     * (blank, "-----", "false" or "null") gives "", which the forms treat as no date chosen. Other
     * text, such as a date already in server form, is returned as it is.
     */
    public static String sendDateFormat(String date) {
        if (isData(date).equals(NO_DATA)) {
            return "";
        }
        Date parsed = parseDisplayDate(date);
        if (parsed == null) {
            return date.trim();
        }
        return new SimpleDateFormat(SERVER_DATE, Locale.US).format(parsed);
    }

    /**
     * Turns a server date (yyyy-MM-dd, possibly followed by a time) into dd-MM-yyyy for a list or
     * detail screen. Anything else, such as "false" for no date, is returned as it is, so that
     * isData can still tell it is empty.
     */
    public static String dateFormat(String date) {
        Date parsed = parseServerDate(date);
        if (parsed == null) {
            return date;
        }
        return new SimpleDateFormat(DISPLAY_DATE, Locale.US).format(parsed);
    }

    /**
     * Gives the text an edit field starts with for a stored date: dd-MM-yyyy for a server date, the
     * date unchanged when it is already in screen form, and "" when there is no date ("-----",
     * "false", "null" or blank).
     */
    public static String setDateFormat(String date) {
        if (isData(date).equals(NO_DATA)) {
            return "";
        }
        Date parsed = parseServerDate(date);
        if (parsed == null) {
            return date.trim();
        }
        return new SimpleDateFormat(DISPLAY_DATE, Locale.US).format(parsed);
    }

    // A screen date must be the whole text, day and month in range.
    private static Date parseDisplayDate(String date) {
        if (date == null || !date.trim().matches("\\d{1,2}-\\d{1,2}-\\d{4}")) {
            return null;
        }
        return parseDate(date.trim(), DISPLAY_DATE);
    }

    // A server date may be followed by a time ("2021-05-04 10:00:00"); only the date is read.
    private static Date parseServerDate(String date) {
        if (date == null || !date.trim().matches("\\d{4}-\\d{1,2}-\\d{1,2}([ T].*)?")) {
            return null;
        }
        String datePart = date.trim().split("[ T]")[0];
        return parseDate(datePart, SERVER_DATE);
    }

    private static Date parseDate(String date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    // ------------------------------------------------ Odoo values ------------------------------------------------

    /**
     * Reads the name of an Odoo many2one field, which comes as [id, "name"], or false when it is
     * not set. Gives defValue when the field is missing, false or not such a pair.
     */
    public static String checkNullArrayValues(String defValue, JSONObject object, String key) {
        JSONArray array = object.optJSONArray(key);
        if (array == null || array.length() < 2) {
            return defValue;
        }
        return array.optString(1, defValue);
    }

    /**
     * The same for state_id and country_id. Odoo names a state with its country code after it,
     * "Tamil Nadu (IN)"; that code is dropped, as the address shows the country on its own.
     */
    public static String checkNullArrayStateValues(String defValue, JSONObject object, String key) {
        String name = checkNullArrayValues(defValue, object, key);
        if (name == null || name.equals(defValue)) {
            return name;
        }
        return name.replaceFirst("\\s*\\([A-Za-z]{2,3}\\)$", "").trim();
    }

    // ------------------------------------------------ Calls ------------------------------------------------

    /**
     * Makes a stored number ready to dial. Spaces, dashes, dots and brackets are removed. A local
     * ten-digit number (a leading trunk 0 is dropped) gets the country code, and one written with
     * the code but no "+" gets the "+"; "00" becomes "+"; a number with "+" is kept. Several
     * numbers separated by commas are each treated so. A missing number ("", "-----", "null",
     * "false") gives "".
     */
    public static String getCountryCode(String phone) {
        if (isData(phone).equals(NO_DATA)) {
            return "";
        }
        StringBuilder numbers = new StringBuilder();
        for (String part : phone.split(",")) {
            String number = part.replaceAll("[\\s\\-().]", "");
            if (number.isEmpty()) {
                continue;
            }
            if (number.startsWith("00")) {
                number = "+" + number.substring(2);
            } else if (!number.startsWith("+")) {
                if (number.startsWith("0")) {
                    number = number.substring(1);
                }
                if (number.matches("\\d{10}")) {
                    number = COUNTRY_CODE + number;
                } else if (number.matches(COUNTRY_CODE.substring(1) + "\\d{10}")) {
                    number = "+" + number;
                }
            }
            if (numbers.length() > 0) {
                numbers.append(",");
            }
            numbers.append(number);
        }
        return numbers.toString();
    }

    /**
     * Offers to call or message the number, and the second number when one is given. Each may hold
     * several numbers separated by commas. The dialer or messaging app opens with the number
     * filled in; nothing is sent without the user. With no number, only a toast shows.
     */
    public static void makeCallFunctionsDialog(Context context, String number, String secondNumber) {
        List<String> numbers = new ArrayList<>();
        for (String value : new String[]{number, secondNumber}) {
            if (value == null) {
                continue;
            }
            for (String part : value.split(",")) {
                if (!isData(part).equals(NO_DATA)) {
                    numbers.add(part.trim());
                }
            }
        }
        if (numbers.isEmpty()) {
            Toast.makeText(context, "No Mobile Number Found !!!", Toast.LENGTH_SHORT).show();
            return;
        }

        List<String> items = new ArrayList<>();
        List<Intent> intents = new ArrayList<>();
        for (String phone : numbers) {
            items.add("Call " + phone);
            intents.add(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            items.add("Message " + phone);
            intents.add(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone)));
        }

        new AlertDialog.Builder(context)
                .setTitle("Contact")
                .setItems(items.toArray(new String[0]), (dialogInterface, which) -> {
                    try {
                        context.startActivity(intents.get(which));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "No app found for this action", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    // ------------------------------------------------ Image ------------------------------------------------

    /**
     * Shows the image full screen under its title. A tap anywhere closes it. An empty or broken
     * url shows the no_image picture.
     */
    public static void imageViewDialog(String url, String title, Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFF000000);

        TextView titleView = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding, padding, padding);
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView.setText(title);
        layout.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);
        layout.addView(imageView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        layout.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(layout);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        Glide.with(context)
                .load(url == null || url.trim().isEmpty() ? null : url)
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image)
                .fallback(R.drawable.no_image)
                .into(imageView);
        dialog.show();
    }
}

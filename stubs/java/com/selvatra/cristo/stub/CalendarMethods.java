// Part of the stand-in for the app's server (not the real server): it lets the app and its tests run here.
package com.selvatra.cristo.stub;

import java.time.LocalDate;
import java.time.MonthDay;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The calendars: the fields a calendar.event computes when it is created, and the feast days of
 * {@code call/res.member/api_get_feastday_details}.
 */
public final class CalendarMethods {

    private static final DateTimeFormatter FEAST_DAY = DateTimeFormatter.ofPattern("dd - MMMM", Locale.ENGLISH);

    private CalendarMethods() {
    }

    public static void register(Map<String, ApiMethod> methods, Map<String, CreateDefaults> createDefaults, Store store) {
        createDefaults.put("calendar.event", (user, values) -> computeEvent(store, values));
        methods.put("res.member/api_get_feastday_details", CalendarMethods::feastDays);
    }

    /**
     * The app sends {@code start} and {@code stop} as dates: the lists read {@code start_date},
     * {@code start_datetime}, {@code stop_date} and {@code duration} (hours from start to stop), and
     * the program list the {@code calendar_type} of the event's calendar.config.type.
     */
    private static void computeEvent(Store store, Map<String, Object> values) {
        LocalDate start = LocalDate.parse(String.valueOf(values.get("start")).substring(0, 10));
        LocalDate stop = LocalDate.parse(String.valueOf(values.get("stop")).substring(0, 10));
        values.put("start_date", start.toString());
        values.put("start_datetime", start + " 00:00:00");
        values.put("stop_date", stop.toString());
        values.put("duration", (int) ChronoUnit.HOURS.between(start.atStartOfDay(), stop.atStartOfDay()));
        Map<String, Object> type = store.find("calendar.config.type", Store.asInt(values.get("calendar_config_type_id")));
        values.put("calendar_type", type == null ? false : type.get("calendar_type"));
    }

    /**
     * args[0] is {@code {'field_name': <a res.member field>, 'id': <its value>}}: the members with that
     * value and a {@code feast_day} ("MM-dd"), by date in the year, as {@code {name, day}} with the day
     * worded like "19 - March".
     */
    private static List<Map<String, Object>> feastDays(ApiMethod.Context context) {
        Map<?, ?> filter = context.args().isEmpty() ? Map.of() : (Map<?, ?>) context.args().get(0);
        String field = String.valueOf(filter.get("field_name"));
        int id = Store.asInt(filter.get("id"));
        List<Map<String, Object>> members = new ArrayList<>();
        for (Map<String, Object> member : context.store().records("res.member")) {
            if (Store.asInt(member.get(field)) == id && member.get("feast_day") instanceof String) {
                members.add(member);
            }
        }
        members.sort(Comparator.comparing(member -> MonthDay.parse("--" + member.get("feast_day"))));
        List<Map<String, Object>> days = new ArrayList<>();
        for (Map<String, Object> member : members) {
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("name", member.get("name"));
            day.put("day", MonthDay.parse("--" + member.get("feast_day")).atYear(2000).format(FEAST_DAY));
            days.add(day);
        }
        return days;
    }
}

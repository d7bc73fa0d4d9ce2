// Part of the stand-in for the app's server (not the real server): it lets the app and its tests run here.
package com.selvatra.cristo.stub;

import java.time.LocalDate;
import java.time.MonthDay;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * News defaults and the api methods of circulars, birthdays, ordination anniversaries and the
 * deceased members, computed from res.news, cristo.circular, res.member and res.holyorder.
 * Anniversaries are given as "dd - MMMM" (e.g. "05 - March") and listed from today onwards.
 */
public final class NewsMethods {

    /** The news {@code type} of each unit a user can belong to, by the user's {@code user_key}. */
    private static final Map<String, String> NEWS_TYPES = Map.of(
            "institute_id", "Congregation",
            "rel_province_id", "Province",
            "vice_province_id", "Vice Province",
            "delegation_id", "Delegation",
            "cong_inst_id", "Cong_Inst",
            "community_id", "Community");

    private static final DateTimeFormatter DAY_MONTH = DateTimeFormatter.ofPattern("dd - MMMM", Locale.ENGLISH);

    private NewsMethods() {
    }

    public static void register(Map<String, ApiMethod> methods, Map<String, CreateDefaults> createDefaults) {
        createDefaults.put("res.news", NewsMethods::newsDefaults);
        methods.put("cristo.circular/api_get_year_month_wise_circular", NewsMethods::circulars);
        methods.put("res.member/api_get_birthday_details", NewsMethods::birthdays);
        methods.put("res.member/api_get_ordination_details", NewsMethods::ordinations);
        methods.put("res.member/api_get_death_members", NewsMethods::deathMembers);
    }

    /** A news item belongs to its author's congregation and unit, and takes that unit's type. */
    private static void newsDefaults(Map<String, Object> user, Map<String, Object> values) {
        values.putIfAbsent("institute_id", user.get("institute_id"));
        Object key = user.get("user_key");
        if (NEWS_TYPES.containsKey(key)) {
            values.putIfAbsent((String) key, user.get(key));
            values.putIfAbsent("type", NEWS_TYPES.get(key));
        }
    }

    /** The user's congregation's circulars, newest first, as years, the months of each year and the circulars. */
    private static Object circulars(ApiMethod.Context context) {
        Store store = context.store();
        List<Map<String, Object>> circulars = new ArrayList<>();
        for (Map<String, Object> circular : store.records("cristo.circular")) {
            if (Store.asInt(circular.get("institute_id")) == Store.asInt(context.user().get("institute_id"))
                    && circular.get("date") instanceof String) {
                circulars.add(circular);
            }
        }
        circulars.sort(Comparator.comparing((Map<String, Object> circular) -> (String) circular.get("date")).reversed());
        List<Map<String, Object>> years = new ArrayList<>();
        List<Map<String, Object>> months = new ArrayList<>();
        List<Map<String, Object>> monthData = new ArrayList<>();
        for (Map<String, Object> circular : circulars) {
            LocalDate date = LocalDate.parse((String) circular.get("date"));
            String year = String.valueOf(date.getYear());
            String month = String.valueOf(date.getMonthValue());
            Map<String, Object> yearEntry = new LinkedHashMap<>();
            yearEntry.put("year", year);
            if (!years.contains(yearEntry)) {
                years.add(yearEntry);
            }
            Map<String, Object> monthEntry = new LinkedHashMap<>();
            monthEntry.put("year", year);
            monthEntry.put("month", month);
            monthEntry.put("month_name", date.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
            if (!months.contains(monthEntry)) {
                months.add(monthEntry);
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("name", text(circular.get("name")));
            entry.put("code", text(circular.get("code")));
            entry.put("member_id", text(store.value(circular, "member_id.name")));
            entry.put("theme", text(circular.get("theme")));
            entry.put("month", month);
            entry.put("year", year);
            entry.put("type", text(circular.get("type")));
            entry.put("content", text(circular.get("content")));
            entry.put("upload", text(circular.get("upload")));
            monthData.add(entry);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("year", years);
        data.put("month", months);
        data.put("month_data", monthData);
        return data;
    }

    /** The living members of the user's congregation with a birth date, next birthday first. */
    private static Object birthdays(ApiMethod.Context context) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> member : livingMembers(context)) {
            if (member.get("dob") instanceof String dob) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("belong_to", text(context.store().value(member, "community_id.name")));
                row.put("id", Store.asInt(member.get("id")));
                row.put("partner_id", Store.asInt(member.get("partner_id")));
                row.put("name", text(member.get("name")));
                row.put("birthday", LocalDate.parse(dob).format(DAY_MONTH));
                row.put("mobile", text(member.get("mobile")));
                row.put("birth_image", text(member.get("image_1920")));
                row.put("next", daysToAnniversary(dob));
                rows.add(row);
            }
        }
        return upcoming(rows);
    }

    /** The holy orders of the living members of the user's congregation, next anniversary first. */
    private static Object ordinations(ApiMethod.Context context) {
        List<Map<String, Object>> members = livingMembers(context);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> order : context.store().records("res.holyorder")) {
            Map<String, Object> member = context.store().find("res.member", Store.asInt(order.get("member_id")));
            if (members.contains(member) && order.get("date") instanceof String date) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", Store.asInt(member.get("id")));
                row.put("partner_id", Store.asInt(member.get("partner_id")));
                row.put("order", text(order.get("order")));
                row.put("name", text(member.get("name")));
                row.put("od", LocalDate.parse(date).format(DAY_MONTH));
                row.put("mobile", text(member.get("mobile")));
                row.put("ord_image", text(member.get("image_1920")));
                row.put("next", daysToAnniversary(date));
                rows.add(row);
            }
        }
        return upcoming(rows);
    }

    /**
     * The deceased members (the res.member records with a death date; they hold no congregation, province
     * or house, so that the lists and counts of the living leave them out), next death anniversary first.
     */
    private static Object deathMembers(ApiMethod.Context context) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> member : context.store().records("res.member")) {
            if (member.get("death_date") instanceof String deathDate) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", text(member.get("name")));
                row.put("death_date", LocalDate.parse(deathDate).format(DAY_MONTH));
                row.put("member_type", text(member.get("member_type")));
                row.put("image_1920", text(member.get("image_1920")));
                row.put("next", daysToAnniversary(deathDate));
                rows.add(row);
            }
        }
        return upcoming(rows);
    }

    /** The members of the user's congregation without a death date (the app's args name that congregation or the user's unit). */
    private static List<Map<String, Object>> livingMembers(ApiMethod.Context context) {
        int instituteId = Store.asInt(context.user().get("institute_id"));
        List<Map<String, Object>> members = new ArrayList<>();
        for (Map<String, Object> member : context.store().records("res.member")) {
            if (Store.asInt(member.get("institute_id")) == instituteId && !(member.get("death_date") instanceof String)) {
                members.add(member);
            }
        }
        return members;
    }

    /** Days from today to the next return of a date's day and month (0 when it is today). */
    private static long daysToAnniversary(String date) {
        LocalDate today = LocalDate.now();
        MonthDay day = MonthDay.from(LocalDate.parse(date));
        LocalDate next = day.atYear(today.getYear());
        if (next.isBefore(today)) {
            next = day.atYear(today.getYear() + 1);
        }
        return ChronoUnit.DAYS.between(today, next);
    }

    /** The rows in the order of their next anniversary, without the sort key. */
    private static List<Map<String, Object>> upcoming(List<Map<String, Object>> rows) {
        rows.sort(Comparator.comparingLong(row -> (Long) row.get("next")));
        rows.forEach(row -> row.remove("next"));
        return rows;
    }

    /** A text field as the app reads it: "" for a value the record does not hold. */
    private static String text(Object value) {
        return value == null || Boolean.FALSE.equals(value) ? "" : String.valueOf(value);
    }
}

// Part of the stand-in for the app's server (not the real server): it lets the app and its tests run here.
package com.selvatra.cristo.stub;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The members screens' call/ methods: the member names of the user's scope, a member's card and current posting. */
public final class MemberMethods {

    private MemberMethods() {
    }

    public static void register(Map<String, ApiMethod> methods) {
        methods.put("res.religious.province/api_get_member_name_list", MemberMethods::memberNames);
        methods.put("res.member/api_get_member_basic_detail", MemberMethods::basicDetail);
        methods.put("res.member/api_get_member_ministry", MemberMethods::ministry);
    }

    /**
     * args [an id]: the members as {id, member_name}, by name. An id equal to the user_id that login gives
     * (the value of the user's key: a congregation, province, house, ... id; Province Members sends it) reads
     * the members with that value in that field, or for a member user (key member_id) the members of the
     * province of the member's own record; any other id (Other Members sends the congregation id) reads the
     * members of that congregation.
     */
    private static List<Map<String, Object>> memberNames(ApiMethod.Context context) {
        String key = String.valueOf(context.user().get("user_key"));
        int value = Store.asInt(context.args().isEmpty() ? null : context.args().get(0));
        if (value != Store.asInt(context.user().get(key))) {
            key = "institute_id";
        } else if ("member_id".equals(key)) {
            key = "rel_province_id";
            value = Store.asInt(context.store().value(context.user(), "member_id.rel_province_id"));
        }
        List<Map<String, Object>> names = new ArrayList<>();
        for (Map<String, Object> member : context.store().records("res.member")) {
            if (Store.asInt(member.get(key)) == value) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", member.get("id"));
                row.put("member_name", text(member.get("member_name")));
                names.add(row);
            }
        }
        names.sort(Comparator.comparing(row -> String.valueOf(row.get("member_name")), String.CASE_INSENSITIVE_ORDER));
        return names;
    }

    /** args [member id]: the member's card, with the house and the dates of the current posting. */
    private static List<Map<String, Object>> basicDetail(ApiMethod.Context context) {
        Store store = context.store();
        Map<String, Object> member = store.find("res.member", Store.asInt(context.args().isEmpty() ? null : context.args().get(0)));
        List<Map<String, Object>> data = new ArrayList<>();
        if (member != null) {
            Map<String, Object> posting = currentPosting(store, member);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", text(member.get("name")));
            row.put("image_1920", member.getOrDefault("image_1920", false));
            row.put("mobile", text(member.get("mobile")));
            row.put("email", text(member.get("email")));
            row.put("date_from", posting == null ? "" : displayDate(posting.get("date_from")));
            row.put("date_to", posting == null ? "" : displayDate(posting.get("date_to")));
            row.put("role", text(member.get("display_roles")));
            row.put("house", text(store.value(member, "community_id.name")));
            row.put("dob", text(member.get("dob")));
            data.add(row);
        }
        return data;
    }

    /**
     * args [member id]: the current posting as one object: its id, house_id, house_name, the dates and its
     * roles as [{role_id, role_name}] (the posting's own role_ids, else those of its detail lines).
     * Empty when the member has no current posting.
     */
    private static Map<String, Object> ministry(ApiMethod.Context context) {
        Store store = context.store();
        Map<String, Object> member = store.find("res.member", Store.asInt(context.args().isEmpty() ? null : context.args().get(0)));
        Map<String, Object> posting = member == null ? null : currentPosting(store, member);
        Map<String, Object> data = new LinkedHashMap<>();
        if (posting != null) {
            int house = Store.asInt(posting.get("house_id"));
            Map<String, Object> community = store.find("res.community", house);
            data.put("id", posting.get("id"));
            data.put("house_id", house);
            data.put("house_name", community == null ? "" : text(community.get("name")));
            data.put("date_from", displayDate(posting.get("date_from")));
            data.put("date_to", displayDate(posting.get("date_to")));
            List<Object> roleIds = new ArrayList<>();
            if (posting.get("role_ids") instanceof List<?> own && !own.isEmpty()) {
                roleIds.addAll(own);
            } else {
                for (Map<String, Object> line : store.records("house.member.detail")) {
                    if (Store.asInt(line.get("house_member_id")) == Store.asInt(posting.get("id")) && line.get("role_ids") instanceof List<?> ids) {
                        roleIds.addAll(ids);
                    }
                }
            }
            List<Map<String, Object>> roles = new ArrayList<>();
            for (Object roleId : roleIds) {
                Map<String, Object> role = store.find("res.member.role", Store.asInt(roleId));
                if (role != null) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("role_id", role.get("id"));
                    item.put("role_name", role.get("name"));
                    roles.add(item);
                }
            }
            data.put("role_ids", roles);
        }
        return data;
    }

    /** The member's latest house.member record that is not completed, or null. */
    private static Map<String, Object> currentPosting(Store store, Map<String, Object> member) {
        Map<String, Object> current = null;
        for (Map<String, Object> posting : store.records("house.member")) {
            if (Store.asInt(posting.get("member_id")) == Store.asInt(member.get("id"))
                    && !"completed".equalsIgnoreCase(String.valueOf(posting.get("status")))
                    && (current == null || String.valueOf(posting.get("date_from")).compareTo(String.valueOf(current.get("date_from"))) > 0)) {
                current = posting;
            }
        }
        return current;
    }

    /** A stored yyyy-MM-dd date as the app shows it, dd-MM-yyyy; "" when there is none. */
    private static String displayDate(Object date) {
        String text = text(date);
        return text.matches("\\d{4}-\\d{2}-\\d{2}") ? LocalDate.parse(text).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) : text;
    }

    /** A text field as the app reads it: "" for a missing value (Odoo's false). */
    private static String text(Object value) {
        return value == null || Boolean.FALSE.equals(value) ? "" : String.valueOf(value);
    }
}

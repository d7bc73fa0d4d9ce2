// Part of the stand-in for the app's server (not the real server): it lets the app and its tests run here.
package com.selvatra.cristo.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The {@code call/} methods of the houses and institutions screens: their members and the province's house names. */
public final class HouseMethods {

    private HouseMethods() {
    }

    public static void register(Map<String, ApiMethod> methods) {
        methods.put("res.member/api_get_house_members", HouseMethods::houseMembers);
        methods.put("res.member/api_get_institution_members", HouseMethods::institutionMembers);
        methods.put("res.religious.province/api_get_house_name_list", HouseMethods::houseNames);
    }

    /** The members posted to the house args[0] (their community_id). */
    private static List<Map<String, Object>> houseMembers(ApiMethod.Context context) {
        int house = Store.asInt(context.args().isEmpty() ? null : context.args().get(0));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> member : context.store().records("res.member")) {
            if (Store.asInt(member.get("community_id")) == house) {
                data.add(memberRow(context.store(), member));
            }
        }
        return data;
    }

    /** The members working in the institution args[0] (its member_ids). */
    private static List<Map<String, Object>> institutionMembers(ApiMethod.Context context) {
        Map<String, Object> institution = context.store().find("res.institution", Store.asInt(context.args().isEmpty() ? null : context.args().get(0)));
        List<Map<String, Object>> data = new ArrayList<>();
        if (institution != null && institution.get("member_ids") instanceof List<?> ids) {
            for (Object id : ids) {
                Map<String, Object> member = context.store().find("res.member", Store.asInt(id));
                if (member != null) {
                    data.add(memberRow(context.store(), member));
                }
            }
        }
        return data;
    }

    /** The houses of the province args[0] as {id, name}, less the logged-in user's own house. */
    private static List<Map<String, Object>> houseNames(ApiMethod.Context context) {
        int province = Store.asInt(context.args().isEmpty() ? null : context.args().get(0));
        int ownHouse = Store.asInt(context.user().get("community_id"));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> house : context.store().records("res.community")) {
            int id = Store.asInt(house.get("id"));
            if (Store.asInt(house.get("rel_province_id")) == province && id != ownHouse) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", id);
                row.put("name", text(house.get("name")));
                data.add(row);
            }
        }
        return data;
    }

    /** A member as the member calls answer: name, contacts, posting dates, role, image, house and birth date. */
    private static Map<String, Object> memberRow(Store store, Map<String, Object> member) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("name", text(member.get("name")));
        row.put("mobile", text(member.get("mobile")));
        row.put("date_from", text(member.get("date_from")));
        row.put("date_to", text(member.get("date_to")));
        row.put("role", text(member.get("display_roles")));
        row.put("image_1920", text(member.get("image_1920")));
        row.put("email", text(member.get("email")));
        row.put("house", text(store.value(member, "community_id.name")));
        row.put("dob", text(member.get("dob")));
        return row;
    }

    /** A value as text; a missing or false value is "". */
    private static String text(Object value) {
        return value == null || Boolean.FALSE.equals(value) ? "" : String.valueOf(value);
    }
}

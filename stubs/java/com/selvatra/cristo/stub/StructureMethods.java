// Part of the stand-in for the app's server (not the real server): it lets the app and its tests run here.
package com.selvatra.cristo.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The congregation's structure: its heads, a province's council and the members of a unit. */
public final class StructureMethods {

    private StructureMethods() {
    }

    public static void register(Map<String, ApiMethod> methods) {
        methods.put("res.religious.institute/api_get_cong_head_members",
                context -> heads(context, "institute_id", "cong_role"));
        methods.put("res.religious.province/api_get_province_head_members",
                context -> heads(context, "rel_province_id", "province_role"));
        methods.put("res.religious.province/api_get_cong_member_name_list", StructureMethods::memberNameList);
    }

    /** The members of the unit args[0] (by the field) who hold a role on its council (roleField). */
    private static List<Map<String, Object>> heads(ApiMethod.Context context, String field, String roleField) {
        int unit = Store.asInt(context.args().isEmpty() ? null : context.args().get(0));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> member : context.store().records("res.member")) {
            Object role = member.get(roleField);
            if (Store.asInt(member.get(field)) == unit && role != null && !Boolean.FALSE.equals(role)) {
                Map<String, Object> head = new LinkedHashMap<>();
                head.put("member_name", member.get("name"));
                head.put("mobile", member.getOrDefault("mobile", false));
                head.put("email", member.getOrDefault("email", false));
                head.put("role", role);
                data.add(head);
            }
        }
        return data;
    }

    /**
     * The members of the unit args[0] of the kind args[1]: 'province' (res.religious.province),
     * 'vice_province' or 'delegation' (res.community) or 'congregation' (res.religious.institute).
     */
    private static List<Map<String, Object>> memberNameList(ApiMethod.Context context) {
        List<Object> args = context.args();
        int unit = Store.asInt(args.isEmpty() ? null : args.get(0));
        String kind = args.size() > 1 ? String.valueOf(args.get(1)) : "";
        String field = switch (kind) {
            case "province" -> "rel_province_id";
            case "vice_province" -> "vice_province_id";
            case "delegation" -> "delegation_id";
            case "congregation" -> "institute_id";
            default -> throw new IllegalArgumentException("unknown unit kind " + kind);
        };
        Store store = context.store();
        Map<String, Object> unitRecord = store.find(store.relation(field), unit);
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> member : store.records("res.member")) {
            if (Store.asInt(member.get(field)) == unit) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", member.get("name"));
                row.put("member_category", member.getOrDefault("member_category", false));
                row.put("image_1920", member.getOrDefault("image_1920", false));
                row.put("mobile", member.getOrDefault("mobile", false));
                row.put("email", member.getOrDefault("email", false));
                row.put("role", member.getOrDefault("display_roles", false));
                row.put("belong_to", unitRecord == null ? false : unitRecord.get("name"));
                data.add(row);
            }
        }
        return data;
    }
}

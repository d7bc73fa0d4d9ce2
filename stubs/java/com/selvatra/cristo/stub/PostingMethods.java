// Part of the stand-in for the app's server (not the real server): it lets the app and its tests run here.
package com.selvatra.cristo.stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A member's postings and ministry: the {@code call/house.member/api_*} methods over the records of
 * {@code house.member} (one posting: member_id, cong_mem_category_id, house_id, vice_pro_id,
 * delegation_id, cong_inst_id, date_from, date_to, status "active" for the current ministry and
 * "completed" for history) and {@code house.member.detail} (a posting's lines: house_member_id,
 * institution_id, role_ids, date_from, date_to). Dates are kept as yyyy-MM-dd and read out as
 * dd-MM-yyyy, as the app shows them.
 */
public final class PostingMethods {

    private static final String POSTING = "house.member";
    private static final String DETAIL = "house.member.detail";

    /** A posting's place field, the model it points to, and the key the app sends it under. */
    private static final String[][] PLACES = {
            {"house_id", "res.community", "house_id"},
            {"vice_pro_id", "res.community", "vice_province_id"},
            {"delegation_id", "res.community", "delegation_id"},
            {"cong_inst_id", "res.institution", "institution_id"},
    };

    private PostingMethods() {
    }

    public static void register(Map<String, ApiMethod> methods) {
        methods.put("house.member/api_get_new_member_ministry", PostingMethods::postings);
        methods.put("house.member/api_create_member_history", PostingMethods::createPosting);
        methods.put("house.member/api_create_member_ministry", PostingMethods::createPosting);
        methods.put("house.member/api_update_member_history", PostingMethods::updatePosting);
        methods.put("house.member/api_update_member_ministry", PostingMethods::updatePosting);
        methods.put("house.member/api_delete_member_history", PostingMethods::deletePosting);
        methods.put("house.member/api_get_new_member_ministry_detail", PostingMethods::details);
        methods.put("house.member/api_create_member_history_detail", PostingMethods::createDetail);
        methods.put("house.member/api_create_member_ministry_detail", PostingMethods::createDetail);
        methods.put("house.member/api_update_member_history_detail", PostingMethods::updateDetail);
        methods.put("house.member/api_delete_member_history_detail", PostingMethods::deleteDetail);
    }

    /**
     * args [member id, 'history' | 'ministry']. History: the member's completed postings, oldest
     * first, relations as [id, name] ([] when unset). Ministry: the current (latest active) posting
     * as one flat object, or no rows.
     */
    private static Object postings(ApiMethod.Context context) {
        Store store = context.store();
        int memberId = Store.asInt(arg(context, 0));
        boolean ministry = "ministry".equals(arg(context, 1));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> posting : store.records(POSTING)) {
            if (Store.asInt(posting.get("member_id")) == memberId && ministry == "active".equals(posting.get("status"))) {
                found.add(posting);
            }
        }
        Comparator<Map<String, Object>> byDate = Comparator.comparing(posting -> text(posting.get("date_from")));
        found.sort(byDate.thenComparing(posting -> Store.asInt(posting.get("id"))));
        List<Map<String, Object>> data = new ArrayList<>();
        if (ministry) {
            if (!found.isEmpty()) {
                data.add(ministry(store, found.get(found.size() - 1)));
            }
            return data;
        }
        for (Map<String, Object> posting : found) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", posting.get("id"));
            row.put("date_from", displayDate(posting.get("date_from")));
            row.put("date_to", displayDate(posting.get("date_to")));
            row.put("member_roles", roles(store, posting));
            row.put("member_category", pair(store, "cong.member.category", posting.get("cong_mem_category_id")));
            for (String[] place : PLACES) {
                row.put(place[0], pair(store, place[1], posting.get(place[0])));
            }
            data.add(row);
        }
        return data;
    }

    private static Map<String, Object> ministry(Store store, Map<String, Object> posting) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", posting.get("id"));
        row.put("date_from", displayDate(posting.get("date_from")));
        row.put("house_name", name(store, "res.community", posting.get("house_id")));
        row.put("member_roles", roles(store, posting));
        row.put("member_category_name", name(store, "cong.member.category", posting.get("cong_mem_category_id")));
        for (String[] place : PLACES) {
            row.put(place[0], Store.asInt(posting.get(place[0])));
        }
        row.put("vice_pro_name", name(store, "res.community", posting.get("vice_pro_id")));
        row.put("delegation_name", name(store, "res.community", posting.get("delegation_id")));
        row.put("cong_inst_name", name(store, "res.institution", posting.get("cong_inst_id")));
        return row;
    }

    /** args [{member_id, cong_mem_category_id, house_id | vice_province_id | delegation_id | institution_id, date_from, date_to, status}]. */
    private static Object createPosting(ApiMethod.Context context) {
        Store store = context.store();
        Map<String, Object> values = values(context);
        int memberId = Store.asInt(values.get("member_id"));
        if (store.find("res.member", memberId) == null) {
            throw new IllegalArgumentException("Member " + memberId + " does not exist");
        }
        Map<String, Object> posting = new LinkedHashMap<>();
        posting.put("member_id", memberId);
        posting.put("status", String.valueOf(values.get("status")).toLowerCase()); // the selection key of the label sent
        put(store, posting, values);
        return store.create(POSTING, posting);
    }

    /** args [{house_member_id, cong_mem_category_id, date_from, date_to, and the place keys sent}]. */
    private static Object updatePosting(ApiMethod.Context context) {
        Store store = context.store();
        Map<String, Object> values = values(context);
        Map<String, Object> posting = existing(store, POSTING, values.get("house_member_id"));
        put(store, posting, values);
        return true;
    }

    /** Writes the category, the place keys and the dates that were sent; "" or 0 clears a field. */
    private static void put(Store store, Map<String, Object> posting, Map<String, Object> values) {
        int category = Store.asInt(values.get("cong_mem_category_id"));
        if (store.find("cong.member.category", category) == null) {
            throw new IllegalArgumentException("Please select a member category");
        }
        posting.put("cong_mem_category_id", category);
        for (String[] place : PLACES) {
            if (values.containsKey(place[2])) {
                posting.put(place[0], Store.asInt(values.get(place[2])));
            }
        }
        for (String date : new String[]{"date_from", "date_to"}) {
            if (values.containsKey(date)) {
                posting.put(date, text(values.get(date)));
            }
        }
    }

    /** args [posting id]: removes the posting and its lines. */
    private static Object deletePosting(ApiMethod.Context context) {
        Store store = context.store();
        Map<String, Object> posting = existing(store, POSTING, arg(context, 0));
        store.records(DETAIL).removeIf(line -> Store.asInt(line.get("house_member_id")) == Store.asInt(posting.get("id")));
        store.records(POSTING).remove(posting);
        return true;
    }

    /** args [posting id]: its lines, oldest first, with institution_id as [id, name] and roles as [{id, name}]. */
    private static Object details(ApiMethod.Context context) {
        Store store = context.store();
        int postingId = Store.asInt(arg(context, 0));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> line : lines(store, postingId)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", line.get("id"));
            row.put("date_from", displayDate(line.get("date_from")));
            row.put("date_to", displayDate(line.get("date_to")));
            row.put("institution_id", pair(store, "res.institution", line.get("institution_id")));
            List<Map<String, Object>> roles = new ArrayList<>();
            for (Object roleId : (List<?>) line.getOrDefault("role_ids", List.of())) {
                Map<String, Object> role = store.find("res.member.role", Store.asInt(roleId));
                if (role == null) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", role.get("id"));
                item.put("name", role.get("name"));
                roles.add(item);
            }
            row.put("roles", roles);
            data.add(row);
        }
        return data;
    }

    /** args [{house_member_id, member_id, date_from?, date_to?, institution_id?, role_ids}]. */
    private static Object createDetail(ApiMethod.Context context) {
        Store store = context.store();
        Map<String, Object> values = values(context);
        Map<String, Object> posting = existing(store, POSTING, values.get("house_member_id"));
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("house_member_id", posting.get("id"));
        putDetail(store, line, values);
        return store.create(DETAIL, line);
    }

    /** args [{house_member_detail_id, institution_id?, date_from, date_to, role_id (names), role_ids}]. */
    private static Object updateDetail(ApiMethod.Context context) {
        Store store = context.store();
        Map<String, Object> values = values(context);
        putDetail(store, existing(store, DETAIL, values.get("house_member_detail_id")), values);
        return true;
    }

    /** Writes the dates, institution and roles sent; a role id 0 stands for none. */
    private static void putDetail(Store store, Map<String, Object> line, Map<String, Object> values) {
        for (String date : new String[]{"date_from", "date_to"}) {
            if (values.containsKey(date)) {
                line.put(date, text(values.get(date)));
            }
        }
        if (values.containsKey("institution_id")) {
            line.put("institution_id", Store.asInt(values.get("institution_id")));
        }
        List<Integer> roleIds = new ArrayList<>();
        for (Object roleId : (List<?>) values.getOrDefault("role_ids", List.of())) {
            int id = Store.asInt(roleId);
            if (id != 0 && store.find("res.member.role", id) == null) {
                throw new IllegalArgumentException("Role " + id + " does not exist");
            }
            if (id != 0 && !roleIds.contains(id)) {
                roleIds.add(id);
            }
        }
        line.put("role_ids", roleIds);
    }

    /** args [line id]. */
    private static Object deleteDetail(ApiMethod.Context context) {
        Store store = context.store();
        store.records(DETAIL).remove(existing(store, DETAIL, arg(context, 0)));
        return true;
    }

    private static List<Map<String, Object>> lines(Store store, int postingId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> line : store.records(DETAIL)) {
            if (Store.asInt(line.get("house_member_id")) == postingId) {
                found.add(line);
            }
        }
        found.sort(Comparator.comparing((Map<String, Object> line) -> text(line.get("date_from")))
                .thenComparing(line -> Store.asInt(line.get("id"))));
        return found;
    }

    /** The names of the roles on a posting's lines, each once, joined with ", ". */
    private static String roles(Store store, Map<String, Object> posting) {
        List<String> names = new ArrayList<>();
        for (Map<String, Object> line : lines(store, Store.asInt(posting.get("id")))) {
            for (Object roleId : (List<?>) line.getOrDefault("role_ids", List.of())) {
                String name = name(store, "res.member.role", roleId);
                if (!names.contains(name)) {
                    names.add(name);
                }
            }
        }
        return String.join(", ", names);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> values(ApiMethod.Context context) {
        if (!(arg(context, 0) instanceof Map<?, ?> values)) {
            throw new IllegalArgumentException("args must hold the values");
        }
        return (Map<String, Object>) values;
    }

    private static Object arg(ApiMethod.Context context, int index) {
        return index < context.args().size() ? context.args().get(index) : null;
    }

    private static Map<String, Object> existing(Store store, String model, Object id) {
        Map<String, Object> record = store.find(model, Store.asInt(id));
        if (record == null) {
            throw new IllegalArgumentException("Record does not exist or has been deleted: " + model + "(" + id + ")");
        }
        return record;
    }

    /** [id, name] of the record a field points to, or [] when unset. */
    private static List<Object> pair(Store store, String model, Object id) {
        Map<String, Object> target = store.find(model, Store.asInt(id));
        return target == null ? List.of() : List.of(target.get("id"), String.valueOf(target.get("name")));
    }

    private static String name(Store store, String model, Object id) {
        Map<String, Object> target = store.find(model, Store.asInt(id));
        return target == null ? "" : String.valueOf(target.get("name"));
    }

    private static String text(Object value) {
        return value == null || Boolean.FALSE.equals(value) ? "" : String.valueOf(value);
    }

    /** yyyy-MM-dd as dd-MM-yyyy; "" for no date. */
    private static String displayDate(Object value) {
        String date = text(value);
        return date.matches("\\d{4}-\\d{2}-\\d{2}") ? date.substring(8) + "-" + date.substring(5, 7) + "-" + date.substring(0, 4) : date;
    }
}

// Part of the stand-in for the app's server (not the real server): it lets the app and its tests run here.
package com.selvatra.cristo.stub;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Home's {@code call/} methods: the dashboard counts and header of the logged-in user, and a province's notifications. */
public final class HomeMethods {

    private HomeMethods() {
    }

    public static void register(Map<String, ApiMethod> methods) {
        methods.put("res.religious.province/api_get_data_count", HomeMethods::dataCount);
        methods.put("push.notification/get_notification", HomeMethods::notifications);
    }

    /** The push.notification records of the province args[0], newest first. */
    private static List<Map<String, Object>> notifications(ApiMethod.Context context) {
        int province = context.args().isEmpty() ? 0 : Store.asInt(context.args().get(0));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> record : context.store().records("push.notification")) {
            if (Store.asInt(record.get("rel_province_id")) == province) {
                found.add(Search.read(context.store(), record, List.of("title", "date", "description")));
            }
        }
        found.sort((a, b) -> String.valueOf(b.get("date")).compareTo(String.valueOf(a.get("date"))));
        return found;
    }

    /**
     * Counts of provinces (plain, vice and delegations), houses, institutions and members, "own" within
     * the scope of the user's key (args[0] is its value: an institute, province, house, institution or
     * member) and "oth" for the rest of the user's institute; the header is the user's own member record.
     */
    private static Map<String, Object> dataCount(ApiMethod.Context context) {
        Store store = context.store();
        Map<String, Object> user = context.user();
        String key = String.valueOf(user.get("user_key"));
        int value = context.args().isEmpty() ? 0 : Store.asInt(context.args().get(0));
        int institute = Store.asInt(user.get("institute_id"));

        Set<Integer> ownProvinces = new HashSet<>();
        Set<Integer> ownHouses = new HashSet<>();
        Map<String, Object> member = store.find("res.member", Store.asInt(user.get("member_id")));
        Map<String, Object> institution = store.find("res.institution", value);
        Map<String, Object> house = switch (key) {
            case "community_id" -> store.find("res.community", value);
            case "member_id" -> store.find("res.community", Store.asInt(member == null ? null : member.get("community_id")));
            case "institution_id" -> store.find("res.community", Store.asInt(institution == null ? null : institution.get("community_id")));
            default -> null;
        };
        if (house != null) {
            ownHouses.add(Store.asInt(house.get("id")));
            ownProvinces.add(Store.asInt(house.get("rel_province_id")));
        }
        for (Map<String, Object> province : store.records("res.religious.province")) {
            int id = Store.asInt(province.get("id"));
            if (key.equals("institute_id") ? Store.asInt(province.get("institute_id")) == value
                    : List.of("rel_province_id", "vice_province_id", "delegation_id").contains(key) && id == value) {
                ownProvinces.add(id);
            }
        }
        if (house == null) {
            for (Map<String, Object> community : store.records("res.community")) {
                if (ownProvinces.contains(Store.asInt(community.get("rel_province_id")))) {
                    ownHouses.add(Store.asInt(community.get("id")));
                }
            }
        }

        Map<String, Object> data = new LinkedHashMap<>();
        int[] plain = new int[2];
        int vice = 0;
        int delegations = 0;
        for (Map<String, Object> province : store.records("res.religious.province")) {
            if (Store.asInt(province.get("institute_id")) != institute) {
                continue;
            }
            boolean own = ownProvinces.contains(Store.asInt(province.get("id")));
            if (Boolean.TRUE.equals(province.get("is_vice_province"))) {
                vice += own ? 1 : 0;
            } else if (Boolean.TRUE.equals(province.get("is_delegation"))) {
                delegations += own ? 1 : 0;
            } else {
                plain[own ? 0 : 1]++;
            }
        }
        data.put("own_province", plain[0]);
        data.put("oth_province", plain[1]);
        data.put("own_vice_province", vice);
        data.put("own_delegation", delegations);
        List<Integer> ownInstitutions = new ArrayList<>();
        List<Integer> otherInstitutions = new ArrayList<>();
        int congregationInstitutions = 0;
        for (Map<String, Object> record : store.records("res.institution")) {
            (ownHouses.contains(Store.asInt(record.get("community_id"))) ? ownInstitutions : otherInstitutions).add(Store.asInt(record.get("id")));
            if (Store.asInt(record.get("institute_id")) == institute && "CI".equals(record.get("main_category_code"))) {
                congregationInstitutions++;
            }
        }
        data.put("own_cong_institution", congregationInstitutions);
        // houses only: vice provinces, delegations and regions are res.community records too
        List<Map<String, Object>> plainHouses = new ArrayList<>(store.records("res.community"));
        plainHouses.removeIf(community -> Boolean.TRUE.equals(community.get("is_vice_province"))
                || Boolean.TRUE.equals(community.get("is_delegation")) || Boolean.TRUE.equals(community.get("is_cong_region")));
        int[] houses = split(plainHouses, "id", ownHouses, institute);
        data.put("own_community", houses[0]);
        data.put("oth_community", houses[1]);
        data.put("own_institution", ownInstitutions.size());
        data.put("oth_institution", otherInstitutions.size());
        data.put("own_institution_ids", ownInstitutions);
        data.put("oth_institution_ids", otherInstitutions);
        int[] members = split(store.records("res.member"), "community_id", ownHouses, institute);
        data.put("own_members", members[0]);
        data.put("oth_members", members[1]);

        Object name = member == null ? user.get("name") : member.get("name");
        Object image = member == null ? false : member.getOrDefault("image_1920", false);
        Object roles = member == null ? false : member.getOrDefault("display_roles", false);
        data.put("head_name", name);
        data.put("image_1920", image);
        data.put("head_roles", roles);
        data.put("head_community", house == null ? false : house.get("name"));
        data.put("member_name", name);
        data.put("member_image", image);
        data.put("member_roles", roles);
        return data;
    }

    /** [own, other] counts of the institute's records, own when the field's value is one of the own ids. */
    private static int[] split(List<Map<String, Object>> records, String field, Set<Integer> own, int institute) {
        int[] counts = new int[2];
        for (Map<String, Object> record : records) {
            if (Store.asInt(record.get("institute_id")) == institute) {
                counts[own.contains(Store.asInt(record.get(field))) ? 0 : 1]++;
            }
        }
        return counts;
    }
}

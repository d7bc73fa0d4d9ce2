/*
 * Holds, as constants of one interface, the key names for saved app settings and the path and
 * query pieces of requests to a remote data service. Every field of an interface is implicitly
 * public, static and final. Because each field is a compile-time constant String, the compiler
 * copies its value into every class that reads it, so a changed value takes effect only in classes
 * recompiled afterwards. Many request constants come in pairs. In each pair, a SEARCH part names
 * the model and ends just after an open comparison, and a FIELDS part begins by closing that
 * comparison. A full filter comes only from joining the two in that order with a value between
 * them.
 */
package com.selvatra.cristo.listener;

/**
 * A class that implements Keys can use these constants by their bare names, and any other class
 * reads them as Keys.NAME. Implementing the interface adds no methods or state.
 */
public interface Keys {

    /*Shared Preference key*/

    String MEMBER_IMAGE = "member_image";
    /**
     * Saved entries are found by the exact key text, so changing any key string here leaves values
     * already saved under the old text unreachable on installed devices.
     */
    String MEMBER_NAME = "member_name";
    String MEMBER_ROLES = "member_roles";

    String PASSWORD = "password";
    String USERNAME = "username";
    /**
     * USERID, MEMBERID and UID hold different strings, so each names its own entry.
     */
    String USERID = "userId";
    String MEMBERID = "memberId";
    String TOKEN = "token";
    String UID = "uid";
    String USER_DELEGATION_ID = "user_deleg_id";

    String PROVINCE_TAB_VALUE = "province_tab_val";
    /**
     * Each id key has a companion ending in _value. The two are separate entries, so a reader must
     * use the same one its writer used.
     */
    String OWN_INSTITUTION_ID = "own_institution_ids";
    String OWN_INSTITUTION_ID_VALUE = "own_institution_ids_value";
    String OTHER_INSTITUTION_ID = "oth_institution_ids";
    String OTHER_INSTITUTION_ID_VALUE = "oth_institution_ids_value";

    /**
     * The stored key is the literal text, spelling included, so code that reads these flags should
     * refer to the constants rather than retype the strings.
     */
    String COMMUNITY_CLICK_STATUS = "community_clicked";
    String OTHER_MEMBER_CLICK_STATUS = "other_member_clicked";
    String INSTITUTIONS_CLICK_STATUS = "istitutions_clicked";

    String COMMUNITY_GROUP_POS = "community_position";
    String OTHER_MEMBER_POS = "other_member_position";
    String INSTITUTIONS_GROUP_POS = "istitutions_position";

    /**
     * IS_LOGIN and IS_LOGOUT are distinct entries, so setting one leaves the other unchanged.
     */
    String IS_LOGIN = "isLogin";
    String IS_LOGOUT = "isLogout";
    String IS_REMEMBER = "isRemember";
    String IS_MEMBER_EDIT_ENABLE = "isEditEnable";
    String DEVICE_ID = "deviceId";

    /**
     * Unlike the keys above, this value has the slash-separated path form of the request constants
     * further down.
     */
    String APP_VERSION = "app/version";
    String TAB = "tab";
    /**
     * Holds the same text as TAB, so both names address a single entry.
     */
    String ISPROVINCETAB = "tab";
    String ISCOMMUNITYTAB = "communitytab";
    String ISPROVINCECOMMUNITYTAB = "communitydetailtab";


    /// Provincial  Count
    String OWN_CONG_INSTITUTION_COUNT = "own_pro_institution";
    /**
     * Holds the same text as OWN_CONG_INSTITUTION_COUNT, so both names read and write one entry.
     */
    String OWN_PRO_INSTITUTION_COUNT = "own_pro_institution";
    String OWN_VICE_PROVINCE_COUNT = "own_vice_province";
    String OWN_PROVINCE_COUNT = "own_province";
    String OTHER_PROVINCE_COUNT = "other_province";
    String OWN_MEMBERS_COUNT = "own_members";
    String OTHER_MEMBERS_COUNT = "other_members";
    String OWN_COMMUNITY_COUNT = "own_community";
    String OWN_INSTITUTION_COUNT = "own_institution";
    String OTHER_COMMUNITY_COUNT = "other_community";
    String OTHER_INSTITUTION_COUNT = "other_institution";
    String OWN_DELEGATION_COUNT = "own_delegation";

    /*Provincial LOGIN*/
    String USER_LOGIN = "user/get_token";
    /**
     * Ends with ids=, so the id of the record to update is appended directly after it.
     */
    String CHANGE_PASSWORD = "write/res.users?ids=";
    /**
     * Ends with args=, so the call arguments are appended straight after it, and no fields
     * constant is paired with it.
     */
    String DASHBOARD_COUNT_SEARCH = "call/res.religious.province/api_get_data_count?args=";
    /**
     * Here the field list comes first and the string ends with domain=, so the filter is the last
     * part appended.
     */
    String DASHBOARD_SEARCH = "search_read/org.image?fields=['name','image_1920']&domain=";

    /**
     * Starts with & so it can follow a query that already has a parameter. PROVINCE_FIELDS1
     * instead starts with )] to close the institute_id comparison that PROVINCE_SEARCH1 leaves
     * open.
     */
    String PROVINCE_FIELDS = "&fields=['name','code','institute_type','superior_id','establishment_year','image_1920','house_id','email','mobile','phone','history','website']";
    String PROVINCE_FIELDS1 = ")]&fields=['name','code','institute_type','superior_id','establishment_year','image_1920','house_id','email','mobile','phone','history','website']";

    /**
     * Asks for fewer fields than PROVINCE_FIELDS, leaving out image_1920, history and website, and
     * sorts results by name in ascending order.
     */
    String OTHER_PROVINCE_FIELDS = "&fields=['name','code','institute_type','superior_id','establishment_year','house_id','email','mobile','phone']&order=name asc";


    String COMMUNITY_FIELDS = "&fields=['name','ministry_ids','diocese_id','parish_id','superior_id','street','street2','place','city','district_id','state_id','zip','country_id','email','phone','mobile']";

    /**
     * Same list as COMMUNITY_FIELDS, plus superior_email and superior_mobile.
     */
    String COMMUNITY_FIELDS_ST_ANNE = "&fields=['name','ministry_ids','diocese_id','parish_id','superior_id','street','street2','place','city','district_id','state_id','zip','country_id','email','superior_email','phone','mobile','superior_mobile']";

    /**
     * Ends with ?, so the next part starts the first parameter without a leading &.
     * COMMUNITY_INSTITUTIONS_FIELDS then ends with domain=, which leaves the filter to be appended
     * last.
     */
    String COMMUNITY_INSTITUTIONS_SEARCH = "search_read/res.institution?";
    String COMMUNITY_INSTITUTIONS_FIELDS = "fields=['name','image_1920','community_id','superior_name','diocese_id','parish_id','medium','ministry_ids','institution_category_id','ministry_category_id','phone','mobile','email','street','street2','place','city','district_id','state_id','zip','country_id']&domain=";
    /**
     * Ends with & rather than domain=, so another parameter, such as a domain, has to follow it.
     */
    String PROVINCE_INSTITUTIONS_FIELDS = "fields=['name','image_1920','community_id','superior_name','diocese_id','parish_id','medium','ministry_ids','institution_category_id','ministry_category_id','phone','mobile','email','street','street2','place','city','district_id','state_id','zip','country_id']&";

    /**
     * Same fields as COMMUNITY_INSTITUTIONS_FIELDS, without medium.
     */
    String INSTITUTION_FIELDS = "fields=['name','image_1920','community_id','superior_name','diocese_id','parish_id','ministry_ids','institution_category_id','ministry_category_id','phone','mobile','email','street','street2','place','city','district_id','state_id','zip','country_id']&domain=";


    String COMMUNITY_LIST_FIELDS = "&fields=['name','ministry_ids','diocese_id','image_1920','parish_id','superior_id','street','street2','place','city','district_id','state_id','zip','country_id','email','phone','mobile']";
    /**
     * Same list as COMMUNITY_LIST_FIELDS, but it opens with )] to close the != comparison that
     * OTHER_COMMUNITY_MEMBER_LOGIN_SEARCH leaves open.
     */
    String OTHER_COMMUNITY_MEMBER_LOGIN_FIELDS = ")]&fields=['name','ministry_ids','diocese_id','image_1920','parish_id','superior_id','street','street2','place','city','district_id','state_id','zip','country_id','email','phone','mobile']";

    /**
     * The four image-field constants hold identical text. Each closes the id comparison opened by
     * its matching _USER_IMAGE_SEARCH constant and asks only for full_name and image_1920.
     */
    String COMMUNITY_USER_IMAGE_FIELDS = ")]&fields=['full_name','image_1920']";
    String INSTITUTE_USER_IMAGE_FIELDS = ")]&fields=['full_name','image_1920']";
    String MEMBER_USER_IMAGE_FIELDS = ")]&fields=['full_name','image_1920']";
    String PROVINCE_USER_IMAGE_FIELDS = ")]&fields=['full_name','image_1920']";

    String OTHER_INSTITUTE_MEMBER_LOGIN_SEARCH = "search_read/res.institution?";
    /**
     * The domain opened here excludes one id with != and stays open after the value, so a closing
     * )] must follow the appended id.
     */
    String OTHER_INSTITUTE_MEMBER_LOGIN_FIELDS = "fields=['name','image_1920','community_id','superior_name','diocese_id','parish_id','medium','ministry_ids','institution_category_id','ministry_category_id','phone','mobile','email','street','street2','place','city','district_id','state_id','zip','country_id']&domain=[('id','!=',";

    /**
     * Opens an in-list. Ids are appended comma separated, and the text must be closed with ])];
     * for example, ids 3 and 7 give domain=[('id','in',[3,7])].
     */
    String OTHER_INSTITUTE_MEMBER_LOGIN_FIELDS_NEW_LIST="fields=['name','image_1920','community_id','superior_name','diocese_id','parish_id','medium','ministry_ids','institution_category_id','ministry_category_id','phone','mobile','email','street','street2','place','city','district_id','state_id','zip','country_id']&domain=[('id','in',[";


    String MEMBER_MINISTRY_SEARCH = "call/res.member/api_get_member_ministry?";

    /**
     * Unlike MEMBER_MINISTRY_SEARCH, this path already opens the args list with [, so the appended
     * arguments end with a closing ].
     */
    String MEMBER_MINISTRY_SEARCH_CONGREGATION = "call/house.member/api_get_new_member_ministry?args=[";

    String MEMBER_INSTITUTE_LOGIN_FIELDS = "fields=['full_name','name','image_1920','last_name','middle_name','membership_type','display_roles','member_type','community_id','place_of_birth','unique_code','gender','dob','age','living_status','physical_status_id','mother_tongue_id','citizenship_id','diocese_id','parish_id','personal_mobile','personal_email','street','street2','place','city','district_id','state_id','country_id','zip','mobile','email','website','bapt_date','cnf_date','fhc_date']";

    String MEMBER_LOGIN_MEMBERS_FIELDS = ")]&fields=['full_name','name','image_1920','last_name','membership_type','role_ids','member_type','place_of_birth','unique_code','gender','age','dob','living_status','physical_status_id','mother_tongue_id','citizenship_id','diocese_id','parish_id','personal_mobile','personal_email','street','street2','place','city','district_id','state_id','country_id','zip','mobile','email','website','bapt_date','cnf_date','fhc_date','community_address']";
  /**
   * Extends the MEMBER_LOGIN_MEMBERS_FIELDS list with parish, native place, identity document,
   * social account and emergency contact fields.
   */
  String MEMBER_LOGIN_EDIT_MEMBERS_FIELDS = ")]&fields=['id','full_name','name','image_1920','last_name','membership_type','member_type','role_ids','place_of_birth','unique_code','gender','community_id','age','dob','living_status','physical_status_id','mother_tongue_id','citizenship_id','diocese_id','vicariate_id','parish_id','personal_mobile','personal_email','street','street2','place','city','district_id','state_id','country_id','zip','mobile','email','website','bapt_date','baptism_parish_id','cnf_date','cnf_parish_id','fhc_date','fhc_parish_id','middle_name','certificate_name','known_popularly_as','is_dob_or_age','age','blood_group_id','member_tag_ids','native_place','native_district_id','native_diocese_id','native_parish_id','pancard_no','pan_proof','twitter_account','fb_account','linkedin_account','whatsapp_no','passport_no','passport_proof','voter_id','voter_proof','parish_mobile','parish_email','fax','website','rel_parish_id','street','street2','place','city','district_id','state_id','country_id','zip','parish_street','parish_street2','parish_place','parish_city','parish_district_id','parish_state_id','parish_country_id','parish_zip','emer_relationship_id','emer_name','emer_phone','known_language_ids','community_address']";

    /**
     * With MEMBER_LOGIN_MEMBERS_FIELDS after it and a member id of 42 between them, the request
     * reads search_read/res.member?domain=[('id','=',42)]&fields=['full_name',...], which looks up
     * a single record.
     */
    String MEMBER_LOGIN_MEMBERS_SEARCH = "search_read/res.member?domain=[('id','=',";
    String COMMUNITY_MEMBERS_SEARCH = "search_read/res.member?domain=";
    String INSTITUTION_MEMBER_SEARCH = "call/res.member/api_get_institution_members?";
    /**
     * First closes the comparison value, then adds status active as a second condition before
     * ending the domain, so only active rows match. The text before it must end with an open
     * comparison.
     */
    String INSTITUTION_MEMBER_FIELDS = "),('status','=','active')]&fields=['member_id','role_ids','date_from','date_to']";
    String COMMUNITY_MEMBERS_FIELDS = "&fields=['full_name','name','image_1920','last_name','membership_type','member_type','place_of_birth','unique_code','display_roles','gender','age','dob','living_status','physical_status_id','mother_tongue_id','citizenship_id','diocese_id','parish_id','personal_mobile','personal_email','street','street2','place','city','district_id','state_id','country_id','zip','mobile','email','website','bapt_date','cnf_date','fhc_date','community_address']";


    String PROVINCE_MEMBERS_SEARCH = "search_read/res.member?";
    /**
     * Starts with & and ends with order=name, so it goes last in the query.
     */
    String PROVINCE_MEMBERS_FIELDS = "&fields=['full_name','name','community_address','image_1920','last_name','membership_type','member_type','place_of_birth','unique_code','gender','age','dob','living_status','physical_status_id','mother_tongue_id','citizenship_id','diocese_id','parish_id','personal_mobile','personal_email','street','street2','place','city','district_id','state_id','country_id','zip','mobile','email','website','bapt_date','cnf_date','community_address','fhc_date']&order=name";


    String INSTITUTION_SEARCH = "search_read/res.institution?";
    String MEMBER_SEARCH = "search_read/res.member?";
    String COMMUNITY_SEARCH = "search_read/res.community?";
    String PROVINCE_COMMUNITY_SEARCH = "search_read/res.community?";
    /**
     * Unlike PROVINCE_COMMUNITY_SEARCH, this opens a filter on rel_province_id, which
     * PROVINCE_COMMUNITY_FIELDS_NEW closes.
     */
    String PROVINCE_COMMUNITY_SEARCH_NEW = "search_read/res.community?domain=[('rel_province_id','=',";


    /**
     * These five hold record field names, not setting keys. The same names appear inside filters,
     * such as community_id in COMMUNITY_LOGIN_MEMBERS_SEARCH and member_id in
     * MEMBER_HISTORY_SEARCH.
     */
    String USER_INSTITUTION_KEY = "institution_id";
    String USER_MEMBER_KEY = "member_id";
    String USER_COMMUNITY_KEY = "community_id";
    String USER_CONGREGATION_KEY = "institute_id";
    String USER_PROVINCE_KEY = "rel_province_id";
    String USER_CONG_ID = "user_cong_id";
    String USER_PROV_ID = "user_prov_id";
    String USER_COMU_ID = "user_comu_id";
    String USER_INST_ID = "user_inst_id";
    String USER_CONG_INST_ID = "user_cong_inst_id";
    String USER_KEY = "user_key";
    String USER_ROLE = "user_role";
    String USER_IMAGE = "";
    String USER_NAME = "userName";
    String USER_COMMUNITY = "user_community";
    String USER_VICE_PROVINCE_ID = "user_vice_prov_id";
    /**
     * These four hold role names as display text, with spaces and a slash, rather than key names.
     */
    String USER_ROLE_MEMBERS = "Member";
    String USER_ROLE_ISTITUTIONS = "Institution";
    String USER_ROLE_COMMUNITY = "House/Community";
    String USER_ROLE_PROVINCE = "Religious Province";

    /* OTP  Search*/
    String FORGET_PASSWORD_SEARCH = "forgot_password";
    /**
     * The three password-reset paths carry no model name or query part, unlike the other request
     * constants.
     */
    String VERIFICATION_CODE_SEARCH = "confirm_verification_code";
    String NEW_PASSWORD_SEARCH = "set_password";


    String BIRTHDAY_ARGS = "call/res.member/api_get_birthday_details?args=";
    String ORDINATION_ARGS = "call/res.member/api_get_ordination_details?args=";
    String OBITUARY_ARGS = "call/res.member/api_get_death_members?args=";
    /**
     * Unlike the other call paths around it, this one ends without ?args=.
     */
    String CIRCULAR_ARGS = "call/cristo.circular/api_get_year_month_wise_circular";
    String FEAST_DAY_SEARCH = "call/res.member/api_get_feastday_details?args=";
    String FEAST_DAY_FIELDS = "[{'field_name':'rel_province_id','id':'1970'}]";

    /**
     * Matches the standard HTTP Authorization header name.
     */
    String AUTHORIZATION = "Authorization";
    String NEWS_SEARCH = "search_read/res.news?";
    String NEWS_DELETE_FIELDS = "unlink/res.news?ids=";
    String NEWS_MEMBER_LOGIN_SEARCH = "search_read/res.news?";
    /**
     * Ends inside an open tuple after [(', so the field name to filter on comes next, followed by
     * the rest of the comparison and the closing brackets.
     */
    String NEWS_MEMBER_LOGIN_FIELDS = "fields=['name','state','description']&domain=[('";
    String COMMUNITY_LOGIN_OWN_PROVINCE_SEARCH = "search_read/res.religious.province?domain=[('id','=',";
    String COMMUNITY_LOGIN_OWN_PROVINCE_FIELDS = ")]&fields=['name','code','institute_type','superior_id','image_1920','establishment_year','house_id','email','mobile','phone','history','website']";

    String COMMUNITY_LOGIN_OTHER_PROVINCE_SEARCH = "search_read/res.religious.province?domain=[('id','!=',";
    /**
     * Compared with the own-province pair above, this pair uses != to exclude one id, drops
     * image_1920, history and website, and sorts by name.
     */
    String COMMUNITY_LOGIN_OTHER_PROVINCE_FIELDS = ")]&fields=['name','code','institute_type','superior_id','establishment_year','house_id','email','mobile','phone']&order=name asc";

    String INSTITUTE_LOGIN_OWN_PROVINCE_SEARCH = "search_read/res.religious.province?domain=[('id','=',";
    String INSTITUTE_LOGIN_OWN_PROVINCE_FIELDS = ")]&fields=['name','code','institute_type','superior_id','image_1920','establishment_year','house_id','email','mobile','phone','history','website']";

    /**
     * Same text as the COMMUNITY_LOGIN other-province pair, so the two sets of names build
     * identical requests.
     */
    String INSTITUTE_LOGIN_OTHER_PROVINCE_SEARCH = "search_read/res.religious.province?domain=[('id','!=',";
    String INSTITUTE_LOGIN_OTHER_PROVINCE_FIELDS = ")]&fields=['name','code','institute_type','superior_id','establishment_year','house_id','email','mobile','phone']&order=name asc";

    String COMMUNITY_LOGIN_MEMBERS_SEARCH = "search_read/res.member?domain=[('community_id','=',";

    /**
     * Closes the community_id comparison and asks for the long member field list, including
     * role_ids, so each member of one community comes back with full details.
     */
    String COMMUNITY_LOGIN_MEMBERS_FIELDS = ")]&fields=['id','full_name','name','image_1920','last_name','membership_type','member_type','role_ids','place_of_birth','unique_code','gender','community_id','age','dob','living_status','physical_status_id','mother_tongue_id','citizenship_id','diocese_id','vicariate_id','parish_id','personal_mobile','personal_email','street','street2','place','city','district_id','state_id','country_id','zip','mobile','email','website','bapt_date','baptism_parish_id','cnf_date','cnf_parish_id','fhc_date','fhc_parish_id','middle_name','certificate_name','known_popularly_as','is_dob_or_age','age','blood_group_id','member_tag_ids','native_place','native_district_id','native_diocese_id','native_parish_id','pancard_no','pan_proof','twitter_account','fb_account','linkedin_account','whatsapp_no','passport_no','passport_proof','voter_id','voter_proof','parish_mobile','parish_email','fax','website','rel_parish_id','street','street2','place','city','district_id','state_id','country_id','zip','parish_street','parish_street2','parish_place','parish_city','parish_district_id','parish_state_id','parish_country_id','parish_zip','emer_relationship_id','emer_name','emer_phone','known_language_ids','community_address']";

    String PROVINCE_FEAST_SEARCH = "search_read/res.important.date?";
    /**
     * Ends with &, so a domain or another parameter follows. Unlike the community feast request,
     * no type filter is added here.
     */
    String PROVINCE_FEAST_FIELDS = "fields=['name','day','month']&";

    String COMMUNITY_FEAST_SEARCH = "search_read/res.important.date?domain=";
    /**
     * The community feast request has three parts in order. COMMUNITY_FEAST_SEARCH, then a
     * comparison such as [('community_id','=',9, then this type filter, then
     * COMMUNITY_FEAST_FIELDS, giving
     * domain=[('community_id','=',9),('type','=','feast_date')]&fields=['name','day','month'].
     */
    String COMMUNITY_FEAST_FIELDS_TYPE = "),('type','=','feast_date')]";
    String COMMUNITY_FEAST_FIELDS = "&fields=['name','day','month']";

    /**
     * create takes args, while unlink and write take ids, so each expects a different kind of
     * value appended.
     */
    String CREATE_EVENTS_SEARCH = "create/calendar.event?args=";
    String DELETE_EVENTS_SEARCH = "unlink/calendar.event?ids=";
    String EDIT_EVENTS_SEARCH = "write/calendar.event?ids=";
    String COMMUNITY_LIST_SEARCH = "search_read/res.community?";
    String OTHER_COMMUNITY_MEMBER_LOGIN_SEARCH = "search_read/res.community?domain=[('id','!=',";

    String COMMUNITY_USER_IMAGE_SEARCH = "search_read/res.community?domain=[('id','=',";
    String INSTITUTE_USER_IMAGE_SEARCH = "search_read/res.institution?domain=[('id','=',";
    String MEMBER_USER_IMAGE_SEARCH = "search_read/res.member?domain=[('id','=',";
    String PROVINCE_USER_IMAGE_SEARCH = "search_read/res.religious.province?domain=[('id','=',";


    /**
     * PROVINCE_SEARCH1 opens a filter on institute_id, which PROVINCE_FIELDS1 closes.
     * PROVINCE_SEARCH leaves the whole domain to whatever is appended.
     */
    String PROVINCE_SEARCH1 = "search_read/res.religious.province?domain=[('institute_id','=',";
    String PROVINCE_SEARCH = "search_read/res.religious.province?domain=";
    /**
     * A complete request with a field list and no domain, so no filter is applied here.
     */
    String EVENTS_SEARCH = "search_read/calendar.event?fields=['name','start_datetime','duration','location','start_date','stop_date','category']";

    String NEWS = "domain=[('institute_id','=',";
    String NEWS_PART1 = " domain=[('institute_id','=',";
    /**
     * Adds a Congregation type filter and, like NEWS_FIELDS, keeps only published items, newest
     * date first. The opening institute_id comparison comes from NEWS or NEWS_PART1.
     */
    String NEWS_PART3 = "),('type','=','Congregation'),('state','=','publish')]&fields=['name','state','description','date']&order=date desc";
    String NEWS_FIELDS = "),('state','=','publish')]&fields=['name','state','description','date']&order=date desc";

    /**
     * Same filter as NEWS_FIELDS, without the date ordering.
     */
    String NEWS_SEARCH_OTHER_FIELDS = "),('state','=','publish')]&fields=['name','state','description','date']";
    /**
     * Adds is_house True, written with a capital T as in the other boolean filters, next to the
     * published-state filter.
     */
    String NEWS_SEARCH_FIELDS = "),('is_house', '=', True),('state','=','publish')]&fields=['name','state','description','date']";

    String COMMUNITY_MEMBER_LOGIN_SEARCH = "search_read/res.community?domain=[('id','=',";
    /**
     * Closes the id filter, then limits the result to the first 40 records from offset 0 and
     * passes a context value with the request.
     */
    String COMMUNITY_MEMBER_LOGIN_FIELDS = ")]&fields=['name','position_ids','ministry_ids','diocese_id','parish_id','image_1920','superior_id','street','street2','place','city','district_id','state_id','zip','country_id','email','phone','mobile']&limit=40&offset=0&context={'bypass':1}";

    String INSTITUTE_MEMBER_LOGIN_SEARCH = "search_read/res.institution?";
    String INSTITUTE_MEMBER_LOGIN_FIELDS = "fields=['name','image_1920','community_id','superior_name','diocese_id','parish_id','medium','ministry_ids','institution_category_id','ministry_category_id','phone','mobile','email','street','street2','place','city','district_id','state_id','zip','country_id']&domain=[('id','=',";
    /**
     * Same fields as INSTITUTE_MEMBER_LOGIN_FIELDS, but it opens an id in-list instead of one
     * equality, so the ids and then ])] must follow.
     */
    String INSTITUTE_MEMBER_LOGIN_FIELDS_NEW_LIST = "fields=['name','image_1920','community_id','superior_name','diocese_id','parish_id','medium','ministry_ids','institution_category_id','ministry_category_id','phone','mobile','email','street','street2','place','city','district_id','state_id','zip','country_id']&domain=[('id','in',[";


    /* Institution Api Search*/
    String COMMUNITY_LOGIN_INSTITUTE_SEARCH = "search_read/res.institution?";
    /**
     * The domain opens a community_id comparison, so the community id and a closing )] follow.
     */
    String COMMUNITY_LOGIN_INSTITUTE_FIELDS = "fields=['name','image_1920','community_id','superior_name','diocese_id','parish_id','medium','ministry_ids','institution_category_id','ministry_category_id','phone','mobile','email','street','street2','place','city','district_id','state_id','zip','country_id']&domain=[('community_id','=',";

    /* CONGREGATION Api Search*/
    String CONGREGATION_SEARCH = "search_read/res.religious.institute?domain=[('id','=',";
    String CONGREGATION_FIELDS = ")]&fields=['name','code','image_1920','superior_id','establishment_year','email','mobile','phone','history','website']";

    String VICE_PROVINCE_SEARCH = "search_read/res.community?domain=[('institute_id','=',";
    /**
     * Filters the community model by institute_id with is_vice_province True. DELEGATION_FIELDS
     * does the same with is_delegation.
     */
    String VICE_PROVINCE_FIELDS = "),('is_vice_province','=',True)]&fields=['name','code','image_1920','superior_id','establishment_year','email','mobile','phone','history','website']";

    String PROVINCE_HOUSE_SEARCH = "search_read/res.community?domain=[('institute_id','=',";

    /**
     * Excludes abroad, other-diocese, vice-province and delegation communities, so only the
     * remaining houses match, and caps the result at 100 records per request.
     */
    String PROVINCE_HOUSE_FIELDS = "), ('is_abroad', '=', False), ('is_other_diocese', '=', False),('is_vice_province','=',False),('is_delegation','=',False)]&fields=['name','ministry_ids','diocese_id','parish_id','superior_id','street','street2','place','city','district_id','state_id','zip','country_id','email','phone','mobile']&limit=100";

    String DELEGATION_SEARCH = "search_read/res.community?domain=[('institute_id','=',";
    String DELEGATION_FIELDS = "),('is_delegation','=',True)]&fields=['name','code','image_1920','superior_id','establishment_year','email','mobile','phone','history','website']";
    String DELEGATION_MEMBER_SEARCH = "call/res.religious.province/api_get_cong_member_name_list?args=[";


    /**
     * Ends with domain=, so the filter is appended after the field list.
     */
    String MEMBER_FIELDS ="fields=['id','full_name','name','image_1920','last_name','membership_type','member_type','role_ids','place_of_birth','unique_code','gender','community_id','age','dob','living_status','physical_status_id','mother_tongue_id','citizenship_id','diocese_id','vicariate_id','parish_id','personal_mobile','personal_email','street','street2','place','city','district_id','state_id','country_id','zip','mobile','email','website','bapt_date','baptism_parish_id','cnf_date','cnf_parish_id','fhc_date','fhc_parish_id','middle_name','certificate_name','known_popularly_as','is_dob_or_age','age','blood_group_id','member_tag_ids','native_place','native_district_id','native_diocese_id','native_parish_id','pancard_no','pan_proof','twitter_account','fb_account','linkedin_account','whatsapp_no','passport_no','passport_proof','voter_id','voter_proof','parish_mobile','parish_email','fax','website','rel_parish_id','street','street2','place','city','district_id','state_id','country_id','zip','parish_street','parish_street2','parish_place','parish_city','parish_district_id','parish_state_id','parish_country_id','parish_zip','emer_relationship_id','emer_name','emer_phone','known_language_ids','community_address']&domain=";
    String MEMBER_HISTORY_FIELDS = "&fields=['house_id','status','date_from','date_to','role_ids']";
    /**
     * Leaves a member_id comparison open. MEMBER_HISTORY_FIELDS starts with & rather than )], so
     * the id and the closing )] must come between the two.
     */
    String MEMBER_HISTORY_SEARCH = "search_read/house.member?domain=[('member_id','=',";

    String OTHER_PROVINCE_SEARCH = "search_read/res.religious.province?domain=";

    String PROVINCE_MEMBER_LOGIN_SEARCH = "search_read/res.religious.province?domain=[('id','=',";
    String PROVINCE_MEMBER_LOGIN_FIELDS = ")]&fields=['name','code','institute_type','superior_id','image_1920','establishment_year','house_id','email','mobile','phone','history','website']";

    String OTHER_PROVINCE_MEMBER_LOGIN_SEARCH = "search_read/res.religious.province?domain=[('id','!=',";
    /**
     * Unlike the other-province fields used by community and institute logins, this list keeps
     * image_1920, history and website and drops institute_type.
     */
    String OTHER_PROVINCE_MEMBER_LOGIN_FIELDS = ")]&fields=['name','code','image_1920','superior_id','establishment_year','house_id','email','mobile','phone','history','website']&order=name asc";


    String PROVINCE_HISTORY_FIELDS = ")]&fields=['history']";

    /**
     * Paired with PROVINCE_HISTORY_FIELDS, it reads only the history field of one province.
     */
    String PROVINCE_HISTORY_SEARCH = "search_read/res.religious.province?domain=[('id','=',";

    //Education Search
    String EDUCATION_SEARCH = "search_read/res.member.education?domain=[('member_id','=',";
    /**
     * Education, formation, profession, holy order and family info all follow one pattern: an open
     * member_id comparison, then fields that close it with )] and set a sort order.
     */
    String EDUCATION_FIELDS = ")]&fields=['study_level_id','program_id','institution','year_of_passing','state','mode','result','attachment']&order=year_of_passing asc";


    // Formation search
    String FORMATION_SEARCH = "search_read/res.formation?domain=[('member_id','=',";
    String FORMATION_FIELDS = ")]&fields=['formation_stage_id','house_id','start_year','end_year','study_info','state']&order=start_year asc";

    // Profession search
    String PROFESSION_SEARCH = "search_read/res.profession?domain=[('member_id','=',";
    String PROFESSION_FIELDS = ")]&fields=['profession_date','place','type','years','state']&order=profession_date asc";

    //Holy order search
    String HOLY_ORDER_SEARCH = "search_read/res.holyorder?domain=[('member_id','=',";
    String HOLY_ORDER_FIELDS = ")]&fields=['date','place','order','minister','state']&order=date asc";

    //Family Info search
    String FAMILY_INFO_SEARCH = "search_read/res.religious.family?domain=[('member_id','=',";
    String FAMILY_INFO_FIELDS = ")]&fields=['name','gender','relationship','contact_number','occupation','birth_date']&order=relationship asc";


    // Member Events
    String MEMBER_EVENT_FIELDS = "']&fields=['name','start_datetime','duration','location','start_date','stop_date','category']&domain=[('calendar_config_type_id.name','=','Member Calendar'),('category','=','calendar')]&order=start_date asc";


    /**
     * Starts with '] to close a quoted argument opened by an args=[' prefix, as
     * PROVINCE_EVENT_SEARCH ends. It then limits events to the named calendar type, sorted by
     * start date.
     */
    String HOUSE_EVENT_FIELDS = "']&fields=['name','start_datetime','duration','location','start_date','stop_date','category']&domain=[('calendar_config_type_id.name','=','Community Calendar'),('category','=','calendar')]&order=start_date asc";
    String INSTITUTE_EVENT_FIELDS = "']&fields=['name','start_datetime','duration','location','start_date','stop_date','category']&domain=[('calendar_config_type_id.name','=','Institution Calendar'),('category','=','calendar')]&order=start_date asc";


    // Provincial  Calendar fetch
    String PROVINCE_EVENT_SEARCH = "search_read/calendar.event?args=['";
    /**
     * Joined after PROVINCE_EVENT_SEARCH with the value abc between them, the request reads
     * search_read/calendar.event?args=['abc']&fields=[...]&domain=[...]&order=start_date asc.
     */
    String PROVINCE_EVENT_FIELDS = "']&fields=['name','start_datetime','duration','location','start_date','stop_date','category']&domain=[('calendar_config_type_id.name','=','Province Calendar'),('category','=','calendar')]&order=start_date asc";

    String PROVINCIAL_CAL_SEARCH = "search_read/calendar.event?args=";
    /**
     * Unlike the event-field constants above, this one carries its args value and a numeric
     * calendar type filter in its own text, so only the search prefix goes before it.
     */
    String PROVINCIAL_CAL_FIELDS_MEMBERS = "['1970']&fields=['name','start_datetime','duration','location','start_date','stop_date','category']&domain=[('calendar_config_type_id','=',2)]";
    String PROVINCIAL_PROGRAM_SEARCH = "search_read/calendar.event?args=";


    String OTHER_MEMBER_FIELDS = "&fields=['full_name','street','street2','place','city','district_id','state_id','country_id','zip','email','community_id','role_ids','community_address']";
    /**
     * Carries a complete domain on main_category_code, so OTHER_MEMBER_FIELDS, which starts with
     * &, can follow it directly.
     */
    String OTHER_MEMBER_SEARCH = "search_read/res.partner?domain=[('main_category_code','=','MR')]";

    String PROVINCE_INSTITUTIONS_SEARCH = "search_read/res.institution?";
    /**
     * Ends with & and has no domain, so a filter parameter is still needed after it.
     */
    String PROVINCE_COMMUNITY_FIELDS = "fields=['name','position_ids','ministry_ids','diocese_id','parish_id','superior_id','street','street2','place','city','district_id','state_id','zip','country_id','email','phone','mobile','history']&";


    /**
     * Closes the rel_province_id comparison from PROVINCE_COMMUNITY_SEARCH_NEW and excludes
     * vice-province and delegation communities.
     */
    String PROVINCE_COMMUNITY_FIELDS_NEW = "),('is_vice_province','=',False),('is_delegation','=',False)]&fields=['name','image_1920','ministry_ids','diocese_id','parish_id','superior_id','establishment_year','street','street2','place','city','district_id','state_id','zip','country_id','email','phone','mobile']";


    /**
     * Holds only the model path. A field list such as MEMBER_INSTITUTE_LOGIN_FIELDS, and any
     * domain, follow it with their separators.
     */
    String MEMBER_INSTITUTE_LOGIN_SEARCH = "search_read/res.member?";


    /* CONGREGATION_INSTITUTION */
    String CONGREGATION_INSTITUTION_SEARCH = "search_read/res.institution?domain=[('institute_id','=',";
    /**
     * Closes the institute_id comparison and keeps only institutions whose main_category_code is
     * CI.
     */
    String CONGREGATION_INSTITUTION_FIELDS = "),('main_category_code','=','CI')]&fields=['name','code','image_1920','superior_id','email','mobile','phone','history','website']";


}

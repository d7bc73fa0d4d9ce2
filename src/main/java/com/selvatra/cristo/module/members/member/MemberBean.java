/*
 * Holds one member's profile as a flat set of ints and Strings, filled once by the constructor;
 * with no setters, it does not change afterwards. Most reference data appears as an int id next to
 * a display-name String, and dates and age are kept as Strings. Only a few fields have getters;
 * the others stay inside the object and are carried along whenever it is serialized.
 */
package com.selvatra.cristo.module.members.member;

import java.io.Serializable;

/**
 * One member's record as the profile screens read it, handed on to the edit screen in a Bundle.
 */
public class MemberBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java computes one from the class's shape. Adding,
     * removing or retyping any field changes it, and a copy serialized before such a change fails
     * to deserialize after it. Every field is an int or a String, both serializable; a field of a
     * non-serializable type would make serializing the object throw NotSerializableException.
     */
    private int id;
    /**
     * full_name and name are separate values as received. Nothing here builds one from the other
     * or from the name parts.
     */
    private String full_name;
    private String name;
    /**
     * Stored as a String like every other non-id field; the class does not decode or check it.
     */
    private String image_1920;
    private String last_name;
    private String membership_type;
    private String member_type;
    /**
     * roles is one String, not a list; any splitting is left to whoever reads it.
     */
    private String roles;
    private String place_of_birth;
    private String unique_code;
    private String aadhar_proof;
    private String gender;
    /**
     * Each *_id int is paired with a *_name String. The two are set independently, and the class
     * does not check that they agree.
     */
    private int community_id;
    private String community_name;
    /**
     * age and dob are both Strings stored as given, with no parsing and no check that one matches
     * the other.
     */
    private String age;
    private String dob;
    private String living_status;
    private int physical_status_id;
    private String physical_status_name;
    private int mother_tongue_id;
    private String mother_tongue_name;
    private int citizenship_id;
    private String citizenship_name;
    private int diocese_id;
    private String diocese_name;
    private int vicariate_id;
    private String vicariate_name;
    private int parish_id;
    private String parish_name;
    private String personal_mobile;
    private String personal_email;
    /**
     * street through zip form one address, with district, state and country as id/name pairs. The
     * parish_ fields further down repeat the same shape for a second address.
     */
    private String street;
    private String street2;
    private String place;
    private String city;
    private int district_id;
    private String district_name;
    private int state_id;
    private String state_name;
    private int country_id;
    private String country_name;
    private String zip;
    private String mobile;
    private String email;
    private String website;
    /**
     * The bapt_/baptism_, cnf_ and fhc_ groups each hold a date String, then a parish id and a
     * parish name, in that order in both the fields and the constructor.
     */
    private String bapt_date;
    private int baptism_parish_id;
    private String baptism_parish_name;
    private String cnf_date;
    private int cnf_parish_id;
    private String cnf_parish_name;
    private String fhc_date;
    private int fhc_parish_id;
    private String fhc_parish_name;
    private String middle_name;
    private String certificate_name;
    private String known_popularly_as;
    /**
     * Kept as a String; nothing in this class reads it to choose between age and dob.
     */
    private String is_dob_or_age;
    private int blood_group_id;
    private String blood_group_name;
    /**
     * Tag ids and tag names are each one String, not lists, and the class does not keep them in
     * step.
     */
    private String member_tag_ids;
    private String member_tag_names;
    private String native_place;
    private int native_district_id;
    private String native_district_name;
    private int native_diocese_id;
    private String native_diocese_name;
    private int native_parish_id;
    private String native_parish_name;
    /**
     * Each number field and its *_proof companion are independent Strings; nothing here links a
     * proof to its number.
     */
    private String pancard_no;
    private String pan_proof;
    private String twitter_account;
    private String fb_account;
    private String linkedin_account;
    private String whatsapp_no;
    private String passport_no;
    private String passport_proof;
    private String voter_id;
    private String voter_proof;
    /**
     * Contact values for the parish, separate from mobile, email and the personal_ fields above.
     */
    private String parish_mobile;
    private String parish_email;
    private String fax;
    /**
     * rel_parish_id and rel_parish_name are another id/name pair, separate from parish_id and
     * parish_name.
     */
    private int rel_parish_id;
    private String rel_parish_name;
    /**
     * parish_street to parish_zip mirror the street to zip block, with their own district, state
     * and country id/name pairs.
     */
    private String parish_street;
    private String parish_street2;
    private String parish_place;
    private String parish_city;
    private int parish_district_id;
    private String parish_district_name;
    private int parish_state_id;
    private String parish_state_name;
    private int parish_country_id;
    private String parish_country_name;
    private String parish_zip;
    /**
     * A single free-text String, separate from both structured address blocks.
     */
    private String community_address;
    /**
     * The emer_ fields hold a name and a phone plus a relationship id/name pair.
     */
    private String emer_name;
    private int emer_relationship_id;
    private String emer_phone;
    private String emer_relationship_name;
    /**
     * Language ids and names are each one String, like the tag fields, with no alignment enforced
     * here.
     */
    private String known_language_ids;
    private String known_language_names;

    /**
     * Every argument is copied into the field of the same name, in declaration order. Long runs of
     * neighbouring parameters share a type, so two swapped arguments still compile and quietly
     * fill the wrong fields; callers must match this order exactly.
     */
    public MemberBean(int id,
                      String full_name,
                      String name,
                      String image_1920,
                      String last_name,
                      String membership_type,
                      String member_type,
                      String roles,
                      String place_of_birth,
                      String unique_code,
                      String aadhar_proof,
                      String gender,
                      int community_id,
                      String community_name,
                      String age,
                      String dob,
                      String living_status,
                      int physical_status_id,
                      String physical_status_name,
                      int mother_tongue_id,
                      String mother_tongue_name,
                      int citizenship_id,
                      String citizenship_name,
                      int diocese_id,
                      String diocese_name,
                      int vicariate_id,
                      String vicariate_name,
                      int parish_id,
                      String parish_name,
                      String personal_mobile,
                      String personal_email,
                      String street,
                      String street2,
                      String place,
                      String city,
                      int district_id,
                      String district_name,
                      int state_id,
                      String state_name,
                      int country_id,
                      String country_name,
                      String zip,
                      String mobile,
                      String email,
                      String website,
                      String bapt_date,
                      int baptism_parish_id,
                      String baptism_parish_name,
                      String cnf_date,
                      int cnf_parish_id,
                      String cnf_parish_name,
                      String fhc_date,
                      int fhc_parish_id,
                      String fhc_parish_name,
                      String middle_name,
                      String certificate_name,
                      String known_popularly_as,
                      String is_dob_or_age,
                      int blood_group_id,
                      String blood_group_name,
                      String member_tag_ids,
                      String member_tag_names,
                      String native_place,
                      int native_district_id,
                      String native_district_name,
                      int native_diocese_id,
                      String native_diocese_name,
                      int native_parish_id,
                      String native_parish_name,
                      String pancard_no,
                      String pan_proof,
                      String twitter_account,
                      String fb_account,
                      String linkedin_account,
                      String whatsapp_no,
                      String passport_no,
                      String passport_proof,
                      String voter_id,
                      String voter_proof,
                      String parish_mobile,
                      String parish_email,
                      String fax,
                      int rel_parish_id,
                      String rel_parish_name,
                      String parish_street,
                      String parish_street2,
                      String parish_place,
                      String parish_city,
                      int parish_district_id,
                      String parish_district_name,
                      int parish_state_id,
                      String parish_state_name,
                      int parish_country_id,
                      String parish_country_name,
                      String parish_zip,
                      String community_address,
                      String emer_name,
                      int emer_relationship_id,
                      String emer_phone,
                      String emer_relationship_name,
                      String known_language_ids,
                      String known_language_names) {
        // Plain assignments with no validation: null Strings and zero ids are stored as given.
        this.id = id;
        this.full_name = full_name;
        this.name = name;
        this.image_1920 = image_1920;
        this.last_name = last_name;
        this.membership_type = membership_type;
        this.member_type = member_type;
        this.roles = roles;
        this.place_of_birth = place_of_birth;
        this.unique_code = unique_code;
        this.aadhar_proof = aadhar_proof;
        this.gender = gender;
        this.community_id = community_id;
        this.community_name = community_name;
        this.age = age;
        this.dob = dob;
        this.living_status = living_status;
        this.physical_status_id = physical_status_id;
        this.physical_status_name = physical_status_name;
        this.mother_tongue_id = mother_tongue_id;
        this.mother_tongue_name = mother_tongue_name;
        this.citizenship_id = citizenship_id;
        this.citizenship_name = citizenship_name;
        this.diocese_id = diocese_id;
        this.diocese_name = diocese_name;
        this.vicariate_id = vicariate_id;
        this.vicariate_name = vicariate_name;
        this.parish_id = parish_id;
        this.parish_name = parish_name;
        this.personal_mobile = personal_mobile;
        this.personal_email = personal_email;
        this.street = street;
        this.street2 = street2;
        this.place = place;
        this.city = city;
        this.district_id = district_id;
        this.district_name = district_name;
        this.state_id = state_id;
        this.state_name = state_name;
        this.country_id = country_id;
        this.country_name = country_name;
        this.zip = zip;
        this.mobile = mobile;
        this.email = email;
        this.website = website;
        this.bapt_date = bapt_date;
        this.baptism_parish_id = baptism_parish_id;
        this.baptism_parish_name = baptism_parish_name;
        this.cnf_date = cnf_date;
        this.cnf_parish_id = cnf_parish_id;
        this.cnf_parish_name = cnf_parish_name;
        this.fhc_date = fhc_date;
        this.fhc_parish_id = fhc_parish_id;
        this.fhc_parish_name = fhc_parish_name;
        this.middle_name = middle_name;
        this.certificate_name = certificate_name;
        this.known_popularly_as = known_popularly_as;
        this.is_dob_or_age = is_dob_or_age;
        this.blood_group_id = blood_group_id;
        this.blood_group_name = blood_group_name;
        this.member_tag_ids = member_tag_ids;
        this.member_tag_names = member_tag_names;
        this.native_place = native_place;
        this.native_district_id = native_district_id;
        this.native_district_name = native_district_name;
        this.native_diocese_id = native_diocese_id;
        this.native_diocese_name = native_diocese_name;
        this.native_parish_id = native_parish_id;
        this.native_parish_name = native_parish_name;
        this.pancard_no = pancard_no;
        this.pan_proof = pan_proof;
        this.twitter_account = twitter_account;
        this.fb_account = fb_account;
        this.linkedin_account = linkedin_account;
        this.whatsapp_no = whatsapp_no;
        this.passport_no = passport_no;
        this.passport_proof = passport_proof;
        this.voter_id = voter_id;
        this.voter_proof = voter_proof;
        this.parish_mobile = parish_mobile;
        this.parish_email = parish_email;
        this.fax = fax;
        this.rel_parish_id = rel_parish_id;
        this.rel_parish_name = rel_parish_name;
        this.parish_street = parish_street;
        this.parish_street2 = parish_street2;
        this.parish_place = parish_place;
        this.parish_city = parish_city;
        this.parish_district_id = parish_district_id;
        this.parish_district_name = parish_district_name;
        this.parish_state_id = parish_state_id;
        this.parish_state_name = parish_state_name;
        this.parish_country_id = parish_country_id;
        this.parish_country_name = parish_country_name;
        this.parish_zip = parish_zip;
        this.community_address = community_address;
        this.emer_name = emer_name;
        this.emer_relationship_id = emer_relationship_id;
        this.emer_phone = emer_phone;
        this.emer_relationship_name = emer_relationship_name;
        this.known_language_ids = known_language_ids;
        this.known_language_names = known_language_names;
    }

    /**
     * These getters are the only ones; every other field has no accessor in this class.
     */
    public int getId() {
        return id;
    }

    /**
     * Returns full_name, not name.
     */
    public String getFull_name() {
        return full_name;
    }

    public String getMember_type() {
        return member_type;
    }

    /**
     * Returns the roles String unchanged, without splitting.
     */
    public String getRoles() {
        return roles;
    }

    public String getCommunity_name() {
        return community_name;
    }

    /**
     * Returns the stored String unchanged, in whatever format the caller supplied.
     */
    public String getDob() {
        return dob;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns the free-text community address, not any of the structured street fields.
     */
    public String getCommunity_address() {
        return community_address;
    }
}

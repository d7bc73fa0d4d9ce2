package com.selvatra.cristo.module.house_community.community;

import android.content.Context;

import com.selvatra.cristo.module.institutions.institute.InstituteChildBean;
import com.selvatra.cristo.module.institutions.institute.InstituteExpandableAdapter;
import com.selvatra.cristo.module.institutions.institute.InstituteParentBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The institutions of a house: the same rows as the institution list (a group row per institution,
 * and under it the institution's details, contacts and a link to the institution).
 */
public class CommunityInstituteExpandableAdapter extends InstituteExpandableAdapter {

    public CommunityInstituteExpandableAdapter(Context context, ArrayList<InstituteParentBean> parentList, Map<String, List<InstituteChildBean>> mapList) {
        super(context, parentList, mapList);
    }
}

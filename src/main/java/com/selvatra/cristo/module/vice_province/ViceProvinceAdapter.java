package com.selvatra.cristo.module.vice_province;

import android.app.Activity;
import android.content.Context;

import com.selvatra.cristo.model.CommonChildBeanForNewModule;
import com.selvatra.cristo.model.CommonParentBeanForNewModule;
import com.selvatra.cristo.module.region.RegionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Expandable list of vice provinces: the same rows as RegionAdapter, whose members link already
 * opens the members screen with location "ViceProvince".
 */
public class ViceProvinceAdapter extends RegionAdapter {

    public ViceProvinceAdapter(Context context, Activity activity, ArrayList<CommonParentBeanForNewModule> parentList, HashMap<String, List<CommonChildBeanForNewModule>> mapList) {
        super(context, activity, parentList, mapList);
    }
}

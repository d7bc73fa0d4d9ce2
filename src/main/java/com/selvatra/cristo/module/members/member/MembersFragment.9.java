package com.selvatra.cristo.module.members.member;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.MembersDetailsEditOnClick;
import com.selvatra.cristo.listener.OnMemberViewDetailsClick;
import com.selvatra.cristo.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Hosts the member detail edit dialogs. Each get...UpdatingDetails method fills a six-row dialog
 * from a FiveSetBean, turns some fields into tap-to-pick fields, and on Yes normalises the picked
 * text before passing it to the matching update method.
 */
public class MembersFragment extends Fragment implements OnMemberViewDetailsClick, MembersDetailsEditOnClick {

    private View view;
    private Activity mActivity;
    private Context mContext;
    /**
     * Starts empty. Line 139 copies this reference into finalStudyArray, so the stage picker sees
     * whatever array this field held when the formation dialog was set up.
     */
    String[] arrayStudyLevel = {};
    String[] finalStudyArray, finalProgramArray;
    String formationStatus = "";
    /**
     * Kept as fields rather than locals so their values outlive the formation dialog's Yes
     * listener. Zero means "not picked", and the Yes handler then falls back to the ids stored in
     * the bean.
     */
    int formationStageId = 0;
    int formationHouseId = 0;

    /**
     * Fills the profession edit dialog with the member's values and wires its pickers and buttons.
     * @param dialog This contains the dialog that need to shown to user.
     * @param fiveSetBean This contains the keys and values shown in the dialog.
     */
    private void getProfessionUpdatingDetails(AlertDialog dialog, FiveSetBean fiveSetBean) {
        ((TextView) dialog.findViewById(R.id.textViewTitleOne)).setText(fiveSetBean.getKey1());
        ((TextView) dialog.findViewById(R.id.edtValueOne)).setText(fiveSetBean.getValue1());
        ((TextView) dialog.findViewById(R.id.textViewTitleTwo)).setText(fiveSetBean.getKey2());
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setText(fiveSetBean.getValue2());
        ((TextView) dialog.findViewById(R.id.textViewTitleThree)).setText(fiveSetBean.getKey3());
        ((TextView) dialog.findViewById(R.id.edtValueThree)).setText(fiveSetBean.getValue3());
        ((TextView) dialog.findViewById(R.id.textViewTitleFour)).setText(fiveSetBean.getKey4());
        ((TextView) dialog.findViewById(R.id.edtValueFour)).setText(fiveSetBean.getValue4());
        ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(fiveSetBean.getKey5());
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(fiveSetBean.getValue5());
        ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(fiveSetBean.getKey6());
        ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(fiveSetBean.getValue6());

        // An empty key6 hides row 6. Otherwise rows 5 and 6 are rewritten with their values' first
        // letter upper-cased, replacing the plain values set just above.
        if (fiveSetBean.getKey6().isEmpty()) {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(fiveSetBean.getKey5());
            ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(Utils.getFirstUpperCase(fiveSetBean.getValue5()));
            ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(fiveSetBean.getKey6());
            ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(Utils.getFirstUpperCase(fiveSetBean.getValue6()));
        }
        ((TextView) dialog.findViewById(R.id.edtValueOne))
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);

        ((TextView) dialog.findViewById(R.id.edtValueTwo))
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);

        ((TextView) dialog.findViewById(R.id.edtValueFive))
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        // Making these fields non-focusable lets the first tap reach the click listener and open
        // the picker, rather than focusing the field for typing.
        dialog.findViewById(R.id.edtValueOne).setFocusable(false);
        dialog.findViewById(R.id.edtValueFive).setFocusable(false);
        dialog.findViewById(R.id.edtValueTwo).setFocusable(false);
        ((TextView) dialog.findViewById(R.id.edtValueOne)).setOnClickListener(v -> {
            String[] arrayLiveBracket = new String[]{"First", "Renewal", "Final"};
            getProfessionType(dialog.findViewById(R.id.edtValueOne), arrayLiveBracket,
                    "Status");
        });
        ((EditText) dialog.findViewById(R.id.edtValueTwo)).setOnClickListener(
                v -> {
                    Utils.datePicker(mContext, dialog.findViewById(R.id.edtValueTwo));
                });
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setOnClickListener(v -> {
            String[] arrayLiveBracket = new String[]{"Completed", "Active"};
            getEducationStatus(dialog.findViewById(R.id.edtValueFive), arrayLiveBracket,
                    "Status");
        });
        dialog.findViewById(R.id.btn_yes).setOnClickListener(view13 -> {
            String userStatus = "";
            // Any text other than First or Renewal, including an empty field, is sent as "Final".
            String setLiveStatus = ((EditText) dialog.findViewById(R.id.edtValueOne)).getText().toString();
            if (setLiveStatus.equalsIgnoreCase("First")) {
                userStatus = "First";
            } else if (setLiveStatus.equalsIgnoreCase("Renewal")) {
                userStatus = "Renewal";
            } else {
                userStatus = "Final";
            }

            String setLiveStatusOne = ((EditText) dialog.findViewById(R.id.edtValueFive)).getText().toString();
            String status;
            // Any text other than Completed (compared case-insensitively), including an empty
            // field, is sent as "Active".
            if (setLiveStatusOne.equalsIgnoreCase("Completed")) {
                status = "Completed";
            } else {
                status = "Active";
            }
            String startDate = ((EditText) dialog.findViewById(R.id.edtValueTwo)).getText().toString();
            String place = ((EditText) dialog.findViewById(R.id.edtValueThree)).getText().toString();
            String description = ((EditText) dialog.findViewById(R.id.edtValueFour)).getText().toString();

            String formatedStartDate = "";
            try {
                // If parsing fails, formatedStartDate stays "" and the update below still runs
                // with the empty date.
                Date date1 = new SimpleDateFormat("dd-mm-yyyy").parse(startDate);
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-mm-dd");
                formatedStartDate = sdf1.format(date1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            updateProfessionData(userStatus, formatedStartDate, place, description, status, fiveSetBean.getTabId(),
                    dialog);
        });
        dialog.findViewById(R.id.btn_no).setOnClickListener(view1 -> {
            dialog.dismiss();
        });
    }

    /**
     * Fills the formation edit dialog from the bean. Rows 1, 2 and 6 become pickers for stage,
     * house and status, and rows 3 and 4 take date-style input.
     */
    private void getFormationUpdatingDetails(AlertDialog dialog, FiveSetBean fiveSetBean) {
        ((TextView) dialog.findViewById(R.id.textViewTitleOne)).setText(fiveSetBean.getKey1());
        ((TextView) dialog.findViewById(R.id.edtValueOne)).setText(fiveSetBean.getValue1());
        ((TextView) dialog.findViewById(R.id.edtValueOne))
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueTwo))
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueSix))
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueThree)).setInputType(InputType.TYPE_CLASS_DATETIME);
        ((TextView) dialog.findViewById(R.id.edtValueFour)).setInputType(InputType.TYPE_CLASS_DATETIME);
        dialog.findViewById(R.id.edtValueOne).setFocusable(false);
        dialog.findViewById(R.id.edtValueTwo).setFocusable(false);
        dialog.findViewById(R.id.edtValueSix).setFocusable(false);

                // Only the reference is copied here. If arrayStudyLevel is later reassigned, this
                // field still points to the old array. In contrast, finalProgramArray is read when
                // the house field is tapped.
                finalStudyArray = arrayStudyLevel;
                ((EditText) dialog.findViewById(R.id.edtValueOne)).setOnClickListener(v -> {
                    // The stage picker is also handed the house field.
                    getFormationStage(dialog.findViewById(R.id.edtValueOne),
                            finalStudyArray, "Select Stage", dialog.findViewById(R.id.edtValueTwo));
                });
                ((EditText) dialog.findViewById(R.id.edtValueTwo)).setOnClickListener(v -> {
                    getFormationHouseArray(dialog.findViewById(R.id.edtValueTwo),
                            finalProgramArray, "Select House");
                });
                ((TextView) dialog.findViewById(R.id.edtValueSix)).setOnClickListener(v -> {
                    String[] arrayLiveBracket = new String[]{"Completed", "Active"};
                    getEducationStatus(dialog.findViewById(R.id.edtValueSix), arrayLiveBracket,
                            "Status");
                });
        ((TextView) dialog.findViewById(R.id.textViewTitleTwo)).setText(fiveSetBean.getKey2());
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setText(fiveSetBean.getValue2());
        ((TextView) dialog.findViewById(R.id.textViewTitleThree)).setText(fiveSetBean.getKey3());
        ((TextView) dialog.findViewById(R.id.edtValueThree)).setText(fiveSetBean.getValue3());
        ((TextView) dialog.findViewById(R.id.textViewTitleFour)).setText(fiveSetBean.getKey4());
        ((TextView) dialog.findViewById(R.id.edtValueFour)).setText(fiveSetBean.getValue4());
        String subValue = fiveSetBean.getKey5();
        // Title five is set only when key5 matches this text in any case. For every other key5,
        // this method leaves that title unchanged.
        if (subValue.equalsIgnoreCase("Any Study Done")) {
            ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText("Any study done");
        }
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(fiveSetBean.getValue5());
        ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(fiveSetBean.getKey6());
        ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(fiveSetBean.getValue6());

        // An empty key6 hides row 6. Otherwise row 5's and row 6's values are reapplied with their
        // first letter upper-cased.
        if (fiveSetBean.getKey6().isEmpty()) {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.VISIBLE);
            if (subValue.equalsIgnoreCase("Any Study Done")) {
                ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText("Any study done");
            }
            ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(Utils.getFirstUpperCase(fiveSetBean.getValue5()));
            ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(fiveSetBean.getKey6());
            ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(Utils.getFirstUpperCase(fiveSetBean.getValue6()));
        }
        dialog.findViewById(R.id.btn_yes).setOnClickListener(view12 -> {
            // Only "Completed", in any case, gives "Completed". Every other value, including
            // empty, gives "Active".
            String setLiveStatusOne = ((EditText) dialog.findViewById(R.id.edtValueSix)).getText().toString();
            if (setLiveStatusOne.equalsIgnoreCase("Completed")) {
                formationStatus = "Completed";
            } else {
                formationStatus = "Active";
            }
            // Fall back to the stored ids when no stage or house was picked
            if(formationStageId == 0 && formationHouseId ==0){
                formationStageId = fiveSetBean.getIdOne();
                formationHouseId = fiveSetBean.getIdTwo();
            }else {
                if (formationHouseId == 0)formationHouseId = fiveSetBean.getIdTwo();
                if (formationStageId == 0)formationStageId = fiveSetBean.getIdOne();
            }

                // Rows 3 to 5 are sent as raw text. Unlike the profession and holy-order dialogs,
                // no date reformatting happens here.
                updateFormationData(formationStageId,formationHouseId,
                        ((TextView) dialog.findViewById(R.id.edtValueThree)).getText().toString(),
                        ((TextView) dialog.findViewById(R.id.edtValueFour)).getText().toString(),
                        ((TextView) dialog.findViewById(R.id.edtValueFive)).getText().toString(),
                        formationStatus, fiveSetBean.getTabId(), dialog);

        });
        dialog.findViewById(R.id.btn_no).setOnClickListener(view1 -> {
            dialog.dismiss();
        });
    }

    /**
     * Fills the holy-order edit dialog. Row 1 picks the order, row 2 opens a date picker, and row
     * 5 picks the status. On Yes the values are mapped to lower-case codes for
     * updateHolyOrderData.
     */
    private void getHolyOrderUpdatingDetails(AlertDialog dialog, FiveSetBean fiveSetBean) {
        ((TextView) dialog.findViewById(R.id.textViewTitleOne)).setText(fiveSetBean.getKey1());
        ((TextView) dialog.findViewById(R.id.edtValueOne)).setText(fiveSetBean.getValue1());
        ((TextView) dialog.findViewById(R.id.textViewTitleTwo)).setText(fiveSetBean.getKey2());
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setText(fiveSetBean.getValue2());
        ((TextView) dialog.findViewById(R.id.textViewTitleThree)).setText(fiveSetBean.getKey3());
        ((TextView) dialog.findViewById(R.id.edtValueThree)).setText(fiveSetBean.getValue3());
        ((TextView) dialog.findViewById(R.id.textViewTitleFour)).setText(fiveSetBean.getKey4());
        ((TextView) dialog.findViewById(R.id.edtValueFour)).setText(fiveSetBean.getValue4());
        ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(fiveSetBean.getKey5());
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(fiveSetBean.getValue5());
        ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(fiveSetBean.getKey6());
        ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(fiveSetBean.getValue6());

        if (fiveSetBean.getKey6().isEmpty()) {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(fiveSetBean.getKey5());
            ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(Utils.getFirstUpperCase(fiveSetBean.getValue5()));
            ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(fiveSetBean.getKey6());
            ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(Utils.getFirstUpperCase(fiveSetBean.getValue6()));
        }
        ((TextView) dialog.findViewById(R.id.edtValueOne))
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueFive))
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        dialog.findViewById(R.id.edtValueOne).setFocusable(false);
        dialog.findViewById(R.id.edtValueFive).setFocusable(false);
        dialog.findViewById(R.id.edtValueTwo).setFocusable(false);
        ((TextView) dialog.findViewById(R.id.edtValueOne)).setOnClickListener(v -> {
            String[] arrayLiveBracket = new String[]{"Lector", "Acolyte", "Deacon", "Priest", "Bishop"};
            getProfessionType(dialog.findViewById(R.id.edtValueOne), arrayLiveBracket,
                    "Select Order");
        });
        ((EditText) dialog.findViewById(R.id.edtValueTwo)).setOnClickListener(
                v -> {
                    Utils.datePicker(mContext, dialog.findViewById(R.id.edtValueTwo));
                    // Hides the keyboard after the date picker opens, because a tap on the field
                    // could otherwise leave the keyboard showing.
                    Utils.hideKeyboard(mActivity);
                });
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setOnClickListener(v -> {
            String[] arrayLiveBracket = new String[]{"Completed", "Active"};
            getEducationStatus(dialog.findViewById(R.id.edtValueFive), arrayLiveBracket,
                    "Select Status");
        });
        dialog.findViewById(R.id.btn_yes).setOnClickListener(view12 -> {
            String role = "";
            String holyOrder = ((EditText) dialog.findViewById(R.id.edtValueOne)).getText().toString();
            // Text that matches none of the listed orders, including an empty field, falls through
            // to "bishop".
            if (holyOrder.equalsIgnoreCase("Lector"))
                role = "lector";
            else if (holyOrder.equalsIgnoreCase("Acolyte"))
                role = "acolyte";
            else if (holyOrder.equalsIgnoreCase("Deacon"))
                role = "acolyte";
            else if (holyOrder.equalsIgnoreCase("Priest"))
                role = "priest";
            else
                role = "bishop";

            String setLiveStatusOne = ((EditText) dialog.findViewById(R.id.edtValueFive)).getText().toString();
            String status;
            // The status sent here is "done" or "open", not the displayed Completed/Active.
            // Anything other than Completed becomes "open".
            if (setLiveStatusOne.equalsIgnoreCase("Completed")) {
                status = "done";
            } else {
                status = "open";
            }
            String startDate = ((EditText) dialog.findViewById(R.id.edtValueTwo)).getText().toString();
            String place = ((EditText) dialog.findViewById(R.id.edtValueThree)).getText().toString();
            String description = ((EditText) dialog.findViewById(R.id.edtValueFour)).getText().toString();

            // On ParseException this stays "", and updateHolyOrderData is still called with the
            // empty date.
            String formatedStartDate = "";
            try {
                Date date1 = new SimpleDateFormat("dd-mm-yyyy").parse(startDate);
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-mm-dd");
                formatedStartDate = sdf1.format(date1);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            updateHolyOrderData(role, formatedStartDate, place, description, status, fiveSetBean.getTabId(), dialog);


        });
        dialog.findViewById(R.id.btn_no).setOnClickListener(view1 -> {
            dialog.dismiss();
        });
    }

    /**
     * Fills the family-info edit dialog. Gender (row 2) and relationship (row 3) are pickers, and
     * rows 5 and 6 are hidden when their keys are empty.
     */
    private void getFamilyInfoUpdatingDetails(AlertDialog dialog, FiveSetBean fiveSetBean) {
        ((TextView) dialog.findViewById(R.id.textViewTitleOne)).setText(fiveSetBean.getKey1());
        ((TextView) dialog.findViewById(R.id.edtValueOne)).setText(fiveSetBean.getValue1());
        ((TextView) dialog.findViewById(R.id.textViewTitleTwo)).setText(fiveSetBean.getKey2());
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setText(fiveSetBean.getValue2());
        ((TextView) dialog.findViewById(R.id.textViewTitleThree)).setText(fiveSetBean.getKey3());
        // Only "parent", in any case, shows as "Parent". Every other stored value, including
        // empty, shows as "Siblings".
        if (fiveSetBean.getValue3().equalsIgnoreCase("parent")) {
            ((TextView) dialog.findViewById(R.id.edtValueThree)).setText("Parent");
        } else {
            ((TextView) dialog.findViewById(R.id.edtValueThree)).setText("Siblings");
        }
        ((TextView) dialog.findViewById(R.id.textViewTitleFour)).setText(fiveSetBean.getKey4());
        ((TextView) dialog.findViewById(R.id.edtValueFour)).setText(fiveSetBean.getValue4());
        ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(fiveSetBean.getKey5());
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(fiveSetBean.getValue5());
        ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(fiveSetBean.getKey6());
        ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(fiveSetBean.getValue6());

        // Each of rows 5 and 6 is hidden when its own key is empty. The final branch re-shows row
        // 6 and rewrites both rows with their first letter upper-cased.
        if (fiveSetBean.getKey6().isEmpty() && fiveSetBean.getKey5().isEmpty()) {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.GONE);
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog5)).setVisibility(View.GONE);
        } else if (fiveSetBean.getKey5().isEmpty()) {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog5)).setVisibility(View.GONE);
        } else if (fiveSetBean.getKey6().isEmpty()) {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) dialog.findViewById(R.id.idRelDialog6)).setVisibility(View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(fiveSetBean.getKey5());
            ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(Utils.getFirstUpperCase(fiveSetBean.getValue5()));
            ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(fiveSetBean.getKey6());
            ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(Utils.getFirstUpperCase(fiveSetBean.getValue6()));
        }
        ((TextView) dialog.findViewById(R.id.edtValueTwo))
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);

        ((TextView) dialog.findViewById(R.id.edtValueThree))
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        // Non-focusable so a tap opens the picker instead of placing a cursor. Rows 1 and 4 stay
        // editable as free text.
        dialog.findViewById(R.id.edtValueTwo).setFocusable(false);
        dialog.findViewById(R.id.edtValueThree).setFocusable(false);
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setOnClickListener(v -> {
            String[] arrayLiveBracket = new String[]{"Male", "Female"};
            getProfessionType(dialog.findViewById(R.id.edtValueTwo), arrayLiveBracket,
                    "Select Gender");
        });
        ((TextView) dialog.findViewById(R.id.edtValueThree)).setOnClickListener(v -> {
            String[] arrayLiveBracket = new String[]{"Parent", "Siblings"};
            getEducationStatus(dialog.findViewById(R.id.edtValueThree), arrayLiveBracket,
                    "Select Relationship");
        });
        dialog.findViewById(R.id.btn_yes).setOnClickListener(view12 -> {
            String gender = "";
            // Anything other than Male, including an empty field, is sent as "Female".
            String gend = ((EditText) dialog.findViewById(R.id.edtValueTwo)).getText().toString();
            if (gend.equalsIgnoreCase("Male")) {
                gender = "Male";
            } else {
                gender = "Female";
            }

            String relationship = "";
            // Anything other than Parent, including an empty field, is sent as "Siblings". This
            // matches how the value was displayed at line 300.
            String rel = ((EditText) dialog.findViewById(R.id.edtValueThree)).getText().toString();
            if (rel.equalsIgnoreCase("Parent")) {
                relationship = "Parent";
            } else {
                relationship = "Siblings";
            }

            // Only rows 1 to 4 are sent. Rows 5 and 6 are shown in the dialog but are never read
            // back.
            updateFamilyInfo(((EditText) dialog.findViewById(R.id.edtValueOne)).getText().toString(),
                    gender,
                    relationship,
                    ((EditText) dialog.findViewById(R.id.edtValueFour)).getText().toString(), fiveSetBean.getTabId(), dialog);
        });
        dialog.findViewById(R.id.btn_no).setOnClickListener(view1 -> {
            dialog.dismiss();
        });
    }
}

/*
 * One page of a multi-page project form with two yes/no radio groups and a tag group, sharing its
 * data through the ClientProjectDataParam instance. init runs from onViewCreated, sets both groups
 * to "no" and attaches this fragment as their listener; only the COI group's changes update
 * strCoi. onResume then calls showPreviousData, which reapplies strCoi to the COI buttons when the
 * shared data reports stored data. setBtnNext reads the tags, writes the item back and sends the
 * user to the login switch of NewProjectActivity when no logged-in flag or token is stored.
 */
package com.brateren.atlantis.UI.Fragment.New_Project;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectDataParam;
import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectItemParam;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.ClientNewProject.NewProjectActivity;
import com.brateren.atlantis.UI.Custom_Widget.TagGroup;
import com.brateren.atlantis.UI.Fragment.BaseFragment;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.SecurePreferences;

import java.util.Arrays;
import java.util.List;

/**
 * Listens to both radio groups; onCheckedChanged tells them apart by the group's id.
 */
public class Page_Three_Frag extends BaseFragment implements  RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.coi_yes)
    public RadioButton coiYes;
    @BindView(R.id.coi_no)
    public RadioButton coiNo;
    @BindView(R.id.ld_yes)
    public RadioButton ldYes;
    @BindView(R.id.ld_no)
    public RadioButton ldNo;

    @BindView(R.id.btn_next)
    public Button btnNext;

    @BindView(R.id.lv_checkview)
    public LinearLayout lvCheckview;


    @BindView(R.id.rd_coi)
    public RadioGroup rdCoi;

    @BindView(R.id.rd_ladder)
    public RadioGroup rdLadder;
    @BindView(R.id.tag_group)
    public TagGroup tagGroup;

    public ClientProjectDataParam projectDataParam;
    /**
     * "1" means yes and "0" means no; it starts at "0" to match the "no" buttons that init checks.
     */
    public String strCoi="0";

    public ClientProjectItemParam clientProjectItemParam;
    public SecurePreferences securePreferences;

    /**
     * Creates the fragment with an empty argument Bundle; no arguments are read back.
     */
    public static Page_Three_Frag newInstance() {
        Page_Three_Frag fragment = new Page_Three_Frag();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.frag_project_page3;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity();
        init();
    }

    public final void init(){
        // The same shared instance that Page_Two_Frag reads and writes.
        projectDataParam=ClientProjectDataParam.getInstance();
        // The defaults are set before the listeners are attached, so they do not pass through
        // onCheckedChanged; strCoi already holds "0" to match.
        coiNo.setChecked(true);
        ldNo.setChecked(true);
        rdCoi.setOnCheckedChangeListener(this);
        rdLadder.setOnCheckedChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        showPreviousData();
    }

    public void setBtnNext() {
        clientProjectItemParam = projectDataParam.getProjectItemParam();
        // getTags returns an array; an empty array skips the block.
        if (tagGroup != null && !Arrays.asList(tagGroup.getTags()).isEmpty()) {
            List<String> tagList = Arrays.asList(tagGroup.getTags());
            String[] stringList = new String[tagGroup.getTags().length];
            tagList.toArray(stringList);
            // Example: tags {"a", "b"} give "[a, b]", then "a, b, b]" loses no text but the
            // brackets, ending as "a, b"; the result is only printed.
            String listString = Arrays.toString(stringList).replace("[", "");
            System.out.println(listString);
            String tags = listString.replace("]", "");
            System.out.println(tags);

        }
        // Writes back the same item object read at the start of the method.
        projectDataParam.setProjectItemParam(clientProjectItemParam);
        securePreferences = Common_Utils.getSecurePreferences();
        Boolean isLoggedIn = securePreferences.getBoolean("isloggedin", false);
        String token = securePreferences.getString("token");
        // Redirects when the flag is false or the token is null or empty; the cast requires the
        // host activity to be a NewProjectActivity.
        if (!isLoggedIn || !Common_Utils.isNotNullOrEmpty(token)) {
            ((NewProjectActivity) getActivity()).switchToLogin();
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Only the COI group has a case; a change in the ladder group matches nothing and has no
        // effect.
        switch (radioGroup.getId()) {
            case R.id.rd_coi:
                // i is the id of the newly checked button; any other id leaves strCoi unchanged.
                if (i == R.id.coi_yes) {
                     strCoi="1";
                 } else if (i == R.id.coi_no) {
                     strCoi="0";
                         }
                        break;

                }
            }
    public final void showPreviousData() {
        // Reloads the shared instance if init has not set it.
        if (projectDataParam == null) {
            projectDataParam = ClientProjectDataParam.getInstance();
        }
        if (projectDataParam.dataIsExits()) {
            System.out.println("show Previous data");
            clientProjectItemParam = projectDataParam.getProjectItemParam();
            // strCoi lives in this fragment, not in the shared data, so this restores only a
            // choice made in this fragment instance.
            if (Common_Utils.isNotNullOrEmpty(strCoi)) {
                if (strCoi.equalsIgnoreCase("1")) {
                    coiYes.setChecked(true);
                }
                else {
                    coiNo.setChecked(true);
                }
            }
        }
    }
}

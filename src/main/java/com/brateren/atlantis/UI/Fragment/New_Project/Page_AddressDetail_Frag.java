/*
 * Shows the client's saved addresses in a searchable single-choice spinner, and shows the chosen
 * one as formatted text plus a map marker inside a card. Each resume rebuilds the presenter and
 * validator through init and then asks the presenter for all addresses. The presenter answers
 * through getTitleAddress, which stores the list in arrListAddress and rebuilds the spinner rows
 * in loadAddress. Picking a row stores it in keyPairBoolData, and setAddress finds the matching
 * result by id to fill the card. On validation success the chosen id is written into the project
 * data from ClientProjectDataParam.getInstance() and the host activity saves; MapView lifecycle
 * calls are forwarded from this fragment's own lifecycle methods.
 */
package com.brateren.atlantis.UI.Fragment.New_Project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.Pojo.ClientProjectAddress_Item.ProjectAddressResult;
import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectDataParam;
import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectItemParam;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.API.ClientAddress.AddressData;
import com.brateren.atlantis.UI.API.ClientAddress.ClientAddressPresenter;
import com.brateren.atlantis.UI.API.ClientAddress.ClientAddressPresenterImpl;
import com.brateren.atlantis.UI.API.ClientAddress.ClientAddressView;
import com.brateren.atlantis.UI.Activity.ClientNewAddress.ClientNewAddressActivity;
import com.brateren.atlantis.UI.Activity.ClientNewProject.NewProjectActivity;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.KeyPairBoolData;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SingleSpinnerSearch;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SpinnerListener;
import com.brateren.atlantis.UI.Fragment.BaseFragment;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.ArrayList;
import java.util.List;

public class Page_AddressDetail_Frag extends BaseFragment implements ClientAddressView,Validator.ValidationListener{



    /**
     * Required field for the validator built in init: onClickSubmit fails and onValidationFailed
     * shows the errors when it is empty, and trim = true treats whitespace-only content as empty.
     */
    @BindView(R.id.sp_address)
    @NotEmpty(trim = true)
    public SingleSpinnerSearch spAddress;


    @BindView(R.id.btn_create)
    public Button btnCreate;

    @BindView(R.id.map)
    public MapView map;

    @BindView(R.id.txt_location)
    public TextView txtLocation;

    @BindView(R.id.card_view)
    public CardView cardView;


    public SecurePreferences securePreferences;
    public Context context;
    public Validator validator;
    public ClientProjectItemParam clientProjectItemParam;

    /**
     * Address id from showSuccess; loadAddress preselects the spinner row whose id equals it,
     * ignoring case.
     */
    public String responseAddressId;
    /**
     * Copied from the current selection's value each time getAddressData starts a reload.
     */
    public String defaultAddress;

    /**
     * Spinner row picked most recently; starts as a blank instance until the spinner listener
     * replaces it, and its value, an address id, is what onValidationSucceeded stores.
     */
    public KeyPairBoolData keyPairBoolData = new KeyPairBoolData();
    public ClientProjectDataParam projectDataParam;
    public ClientAddressPresenter clientAddressPresenter;
    /**
     * Last list received from the presenter, searched by getProjectAddress.
     */
    public List<ProjectAddressResult> arrListAddress;
    /**
     * Spinner rows built from the address list; the same list object is cleared and refilled on
     * every load.
     */
    public List<KeyPairBoolData> dataList;

    /**
     * Set only once the map reports ready in showAddressDetail.
     */
    public GoogleMap googleMap;


    public Page_AddressDetail_Frag() {
        new KeyPairBoolData();
    }

    public static Page_AddressDetail_Frag newInstance() {
        Page_AddressDetail_Frag fragment = new Page_AddressDetail_Frag();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayout() {
        return R.layout.frag_project_address_detail;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        try {
            // MapView needs onCreate forwarded before use; null means no saved map state is
            // restored, and a failure is printed rather than rethrown so the page still builds.
            map.onCreate(null);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Runs after the views are bound, so btnCreate is already set when init focuses it.
        init();


    }

    /**
     * Runs from both onViewCreated and onResume; the address lists are created once and kept,
     * while the presenter and validator are replaced with fresh instances.
     */
    public final void init() {
        securePreferences = Common_Utils.getSecurePreferences();
        boolean isLogin = securePreferences.getBoolean("isloggedin", false);


        if (arrListAddress == null) {
            arrListAddress = new ArrayList<>();
        }
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // The presenter reports back through this fragment's getTitleAddress, showSuccess and
        // showError.
        clientAddressPresenter = new ClientAddressPresenterImpl(this);


        // The object from getInstance is read again in showSuccess and onValidationSucceeded to
        // reach the project item param.
        projectDataParam = ClientProjectDataParam.getInstance();
        projectDataParam.getAddress1();


        // The validator reads this fragment's annotated fields; results arrive in
        // onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);

        btnCreate.requestFocus();

    }

    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
        // Order matters: getAddressData does nothing while the presenter is null, so init must run
        // first.
        init();
        String clientId = securePreferences.getString("clientId");
        getAddressData();
    }

    @Override
    public void onPause() {
        // MapView is paused before the fragment's own pause completes.
        map.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The MapView belongs to the view being destroyed, so it is torn down here rather than in
        // onDestroy.
        map.onDestroy();
        super.onDestroyView();
    }

    public void onClickSubmit() {
        validator.validate();
    }


    @OnClick(R.id.btn_create)
    public void onClickNewAddress() {
        // When this screen comes back, onResume fetches the address list again.
        startActivity(new Intent(getActivity(), ClientNewAddressActivity.class));
    }



    @Override
    public void getTitleAddress(List<ProjectAddressResult> arrListAddress) {

        // Dismisses the progress dialog opened in getAddressData.
        Common_Utils.hideProgress();

        // The parameter shadows the field: the stored list is emptied and refilled, and addAll
        // relies on init having created it.
        if (this.arrListAddress != null && !this.arrListAddress.isEmpty()) {
            this.arrListAddress.clear();
        }
        this.arrListAddress.addAll(arrListAddress);
        // Rows are built from the received list, which holds the same elements as the stored copy.
        loadAddress(arrListAddress);
    }

    @Override
    public void showProgress() {
        Common_Utils.showProgress(context);
    }

    @Override
    public void showError(String message) {
        // Only dismisses the progress dialog; the message is not displayed here.
        Common_Utils.hideProgress();
    }

    @Override
    public void showSuccess(AddressData address) {
        clientProjectItemParam = projectDataParam.getProjectItemParam();
        Common_Utils.hideProgress();

        // Only a non-empty returned id is used; it is set on the project item, kept in
        // responseAddressId and the list reloaded, so an id of "12" makes loadAddress preselect
        // the row whose id matches "12".
        if (address != null && Common_Utils.isNotNullOrEmpty(address.getAddress_id())) {
            clientProjectItemParam.setAddress_id(address.getAddress_id());
            responseAddressId = address.getAddress_id();
            getAddressData();
        }
    }



    public final void getAddressData() {
        // With no presenter yet, nothing is shown or fetched.
        if (clientAddressPresenter != null){
            Common_Utils.showProgress(context);
            if (keyPairBoolData!=null){
                defaultAddress = keyPairBoolData.getValues();
            }
            // The result arrives later through getTitleAddress.
            clientAddressPresenter.getAllAddressList();

        }
    }

    public final void showAddressDetail(final ProjectAddressResult projectAddressResult){

        securePreferences = Common_Utils.getSecurePreferences();
        String addressId = projectAddressResult.getId();
        final String lat = projectAddressResult.getLat();
        final String longi = projectAddressResult.getLong();
        String location = getLocation(projectAddressResult);

        // The text is set right away, before the map is ready.
        txtLocation.setText(location);

        // The map loads asynchronously, so the marker is added later and replaces any earlier
        // marker.
        map.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap gMap) {
                googleMap = gMap;
                googleMap.getUiSettings().setZoomControlsEnabled(true);


                double latitude = 0.0;
                double longitude = 0.0;

                // A blank coordinate becomes 0.0; text such as "12.5" parses to 12.5, while
                // non-numeric text makes parseDouble throw.
                latitude = Common_Utils.isNotNullOrEmpty(lat) ? Double.parseDouble(lat):0.0;
                longitude = Common_Utils.isNotNullOrEmpty(longi) ? Double.parseDouble(longi):0.0;
                LatLng latLng = new LatLng(latitude, longitude);
                googleMap.clear();
                googleMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .title(projectAddressResult.getAddressName()));
                // newLatLng centres on the point and keeps the current zoom.
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));


            }
        });

    }


    public final String getLocation(ProjectAddressResult projectAddressResult){
        String location = "";
        String roomName = projectAddressResult.getRoomName();
        String floor = projectAddressResult.getFloorNo();

        String address1 = projectAddressResult.getAddressLine1();
        String address2 = Common_Utils.isNotNullOrEmpty(projectAddressResult.getAddressLine2()) ? projectAddressResult.getAddressLine2() : "";
        String city = Common_Utils.isNotNullOrEmpty(projectAddressResult.getCity()) ? projectAddressResult.getCity() : "";
        // A missing state becomes a single space, not an empty string.
        String state = (projectAddressResult.getStates() != null && Common_Utils.isNotNullOrEmpty(projectAddressResult.getStates().getStateCode())) ? projectAddressResult.getStates().getStateCode() : " ";
        String country = projectAddressResult.getCountry();
        String zip = Common_Utils.isNotNullOrEmpty(projectAddressResult.getZip()) ? projectAddressResult.getZip() : "";
        String suffix = null;

        // Room "R1" with floor "2" gives "R1, 2"; floor only gives "2"; room only gives "R1, ";
        // with neither, floor becomes null and the shorter layout is used.
        if (Common_Utils.isNotNullOrEmpty(roomName)){
            suffix = roomName+", ";
        }
        if (Common_Utils.isNotNullOrEmpty(floor)){
            if (Common_Utils.isNotNullOrEmpty(suffix)){
                floor = suffix+floor;
            }
        }else {
            floor = suffix;
        }

        if (Common_Utils.isNotNullOrEmpty(floor)){

            location = floor+"\n"+
                    address1+", "+ address2+"\n" +
                    city+" "+ state +" - "+ zip +"\n"+country;
        }else{
            location = address1+", "+ address2+"\n" +
                    city+" "+ state +" - "+ zip +"\n"+country;
        }
        return location;
    }

    @Override
    public void onValidationSucceeded() {

        // The project item param is fetched fresh, so the id is written into the current one.
        clientProjectItemParam = projectDataParam.getProjectItemParam();

        clientProjectItemParam.setAddress_id(keyPairBoolData.getValues());
        // Writes the change back; the cast that follows requires the host activity to be a
        // NewProjectActivity, whose saveDetail then runs.
        projectDataParam.setProjectItemParam(clientProjectItemParam);

        ((NewProjectActivity)getActivity()).saveDetail();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        Common_Utils.showError(getActivity(), errors);
    }


    /*---------------------------> item spinner <------------------------------*/

    public final void loadAddress(final List<ProjectAddressResult> list) {

        // Reuses the same list object that the spinner receives.
        if (dataList != null && !dataList.isEmpty()) {
            dataList.clear();
        }

        // Stays -1 (no preselection) when responseAddressId is empty or matches no address.
        int selectedPosition = -1;

        int i = 0;
        for (i = 0; i < list.size(); i++) {

            KeyPairBoolData keyPairBoolData = new KeyPairBoolData();
            // Row ids are 1-based positions; the address id goes into values, which setAddress and
            // onValidationSucceeded read.
            keyPairBoolData.setId(i + 1);
            keyPairBoolData.setName(list.get(i).getAddressName());
            keyPairBoolData.setValues(list.get(i).getId());

            String AddressId = list.get(i).getId();

            keyPairBoolData.setSelected(false);

            // If several ids match, the last one sets selectedPosition.
            if (Common_Utils.isNotNullOrEmpty(responseAddressId) && responseAddressId.equalsIgnoreCase(AddressId)) {
                keyPairBoolData.setSelected(true);
                selectedPosition = i;
            }else {
                keyPairBoolData.setSelected(false);
            }


            dataList.add(keyPairBoolData);
        }

        spAddress.setItems(dataList, false,selectedPosition, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> mitems) {


                // Every row flagged as selected is applied in turn, so the last flagged row ends
                // up in keyPairBoolData and the card.
                for (int i = 0; i < mitems.size(); i++) {
                    if (mitems.get(i).isSelected()) {

                        keyPairBoolData = mitems.get(i);
                        setAddress(keyPairBoolData.getValues());

                    }
                }
            }
        });

        spAddress.setFocusable(false);
    }



    public final void setAddress(String addressId){
        // The card is hidden when the id is empty or no stored address has it.
        if (Common_Utils.isNotNullOrEmpty(addressId) && getProjectAddress(addressId) != null){
            cardView.setVisibility(View.VISIBLE);
            showAddressDetail(getProjectAddress(addressId));
        }else {
            cardView.setVisibility(View.GONE);
        }
    }

    public final ProjectAddressResult getProjectAddress(String AddressId){

        ProjectAddressResult projectAddressResult = null;
        // Linear scan with a case-insensitive id match that returns the first hit; an empty list
        // or no match yields null.
        if (arrListAddress!=null && !arrListAddress.isEmpty()){
            for (ProjectAddressResult address:arrListAddress){
                String id = address.getId();
                if (id.equalsIgnoreCase(AddressId)){
                    return projectAddressResult=address;
                }
            }
        }
        return projectAddressResult;
    }




}

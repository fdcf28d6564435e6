/*
 * Shows a project's site as a marker on a map, with its formatted address below it. newInstance
 * stores the project id and name as arguments. onViewCreated forwards creation to the MapView,
 * then init builds a presenter that requests the address. The result arrives in getProjectAddress,
 * which waits for the map to place the marker but sets the address text from getLocation at once.
 */
package com.brateren.atlantis.UI.Fragment.ClientProject.Address;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.brateren.atlantis.Pojo.ClientProjectAddress_Item.ProjectAddressResult;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Fragment.BaseFragment;
import com.brateren.atlantis.Utils.Common_Utils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class ClientProjectAddress extends BaseFragment implements ClientProjectAddressView {

    @BindView(R.id.map)
    public MapView map;
    @BindView(R.id.txt_location)
    public TextView txtLocation;

    /**
     * Read from the arguments in init; pname becomes the marker title.
     */
    public String projectID, pname;
    public ClientProjectAddressPresenter projectAddressPresenter;

    /**
     * Set only inside the map-ready callback, so it stays null until the first address result has
     * arrived and the map has called back.
     */
    public GoogleMap googleMap;

    public ClientProjectAddress() {
    }

    public static ClientProjectAddress newInstance(String param1, String param2) {
        ClientProjectAddress fragment = new ClientProjectAddress();
        Bundle args = new Bundle();
        args.putString("projectid", param1);
        args.putString("projectname", param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayout() {
        return R.layout.frag_client_project_address;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The MapView must get onCreate before getMapAsync is used, and getMapAsync only runs once
        // the request started in init has answered.
        map.onCreate(savedInstanceState);
        getActivity();
        init(getArguments());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null checks cover the time after the binding's unbind has set map to null.
        if (map != null) map.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (map != null) map.onResume();
    }

    @Override
    public void onPause() {
        // Pause, stop and destroy reach the map before the super call, and start and resume after
        // it, so the two halves mirror each other.
        if (map != null) map.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        if (map != null) map.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed with the view rather than in onDestroy, since the MapView is part
        // of the view being torn down.
        if (map != null) map.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (map != null) map.onLowMemory();
    }

    public final void init(Bundle getData) {

        // Requires the bundle from newInstance; a fragment created without arguments passes null
        // here, and this line throws NullPointerException.
        projectID = getData.getString("projectid");
        pname = getData.getString("projectname");
        // The presenter keeps this fragment as its view, and the answer comes back later through
        // getProjectAddress or showError.
        projectAddressPresenter = new ClientProjectAddressPresenterImpl(this);
        projectAddressPresenter.getProjectAddress(projectID);
    }


    @Override
    public void showError(String error) {

    }

    @Override
    public void getProjectAddress(ProjectAddressResult projectAddressResult) {

        // These are captured as final locals so the map callback, which runs once the map is
        // ready, can read them.
        final String lat=projectAddressResult.getLat();
        final String longi=projectAddressResult.getLong();
        final String address=getLocation(projectAddressResult);

        map.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mMap) {

                googleMap = mMap;

                UiSettings setting=googleMap.getUiSettings();
                setting.setZoomControlsEnabled(true);
                // Missing or empty coordinates fall back to 0.0, and any other text must be
                // numeric, since parseDouble throws NumberFormatException otherwise; lat "12.5"
                // with an empty longi gives LatLng(12.5, 0.0).
                double dlat = Common_Utils.isNotNullOrEmpty(lat) ? Double.parseDouble(lat) : Double.parseDouble("0.0");
                double dlongi = Common_Utils.isNotNullOrEmpty(longi) ? Double.parseDouble(longi) : Double.parseDouble("0.0");

                LatLng siteLatLng = new LatLng(dlat, dlongi);
                googleMap.addMarker(new MarkerOptions().position(siteLatLng).title(pname));
                // newLatLng only recentres the camera and keeps the current zoom.
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(siteLatLng));

            }
        });

        // Runs right away, so the text can appear before the marker.
        txtLocation.setText(address);
    }


    /**
     * Builds up to four lines: an optional room and floor line, the street lines, the city with
     * state code and zip, then the country.
     */
    public final String getLocation(ProjectAddressResult projectAddressResult){

        String room = projectAddressResult.getRoomName();
        String floor = projectAddressResult.getFloorNo();
        String add1 = Common_Utils.isNotNullOrEmpty(projectAddressResult.getAddressLine1()) ? projectAddressResult.getAddressLine1() : "";
        String add2 = Common_Utils.isNotNullOrEmpty(projectAddressResult.getAddressLine2()) ? projectAddressResult.getAddressLine2() : "";
        String city = Common_Utils.isNotNullOrEmpty(projectAddressResult.getCity()) ? projectAddressResult.getCity() : "";
        // A missing state code leaves one space, so city "Springfield" with zip "12345" gives
        // "Springfield   - 12345".
        String state = " ";
        if(projectAddressResult.getStates() != null) {
            if (Common_Utils.isNotNullOrEmpty(projectAddressResult.getStates().getStateCode())) {
                state = projectAddressResult.getStates().getStateCode();
            }
        }
        String country = Common_Utils.isNotNullOrEmpty(projectAddressResult.getCountry()) ? projectAddressResult.getCountry() : "";
        String zip = Common_Utils.isNotNullOrEmpty(projectAddressResult.getZip()) ? projectAddressResult.getZip() : "";

        String address = null;

        // Room "A" with floor "3" gives "A, 3", room alone gives "A, ", and floor alone gives "3".
        if(Common_Utils.isNotNullOrEmpty(room)){address=room+", ";}

        if(Common_Utils.isNotNullOrEmpty(floor)){if(Common_Utils.isNotNullOrEmpty(address)){address=address+floor;}else{address=floor;}}

        if(Common_Utils.isNotNullOrEmpty(address)) {
            // Null address parts are replaced by empty text, e.g. a missing add2 gives
            // "Main St, ".
            address = address + "\n" + add1 + ", " + add2 + "\n" + city + " " + state + " - " + zip  + "\n" + country;
        }else{
            address = add1 + ", " + add2 + "\n" + city + " " + state + " - " + zip  + "\n" + country;
        }
        return address;
    }
}

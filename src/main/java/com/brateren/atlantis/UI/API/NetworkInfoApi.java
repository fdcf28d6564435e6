/*
 * Reads the device's visible cells from TelephonyManager, builds a CellLocationClient.CellTower
 * for each GSM, LTE or WCDMA cell, and asks CellLocationClient to turn each tower with a usable id
 * into a position. Each successful result is stored as strings under AppConstant.Latitude and
 * AppConstant.Longitude in the SecurePreferences from Common_Utils. The lookup runs once, from the
 * constructor.
 */
package com.brateren.atlantis.UI.API;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.AtlantisApp;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.brateren.atlantis.webapi.CellLocationClient;

import java.util.List;

public class NetworkInfoApi {

    /**
     * One client is shared by every tower request this object makes.
     */
    public CellLocationClient cellLocationClient = new CellLocationClient();
    public static String TAG = "NetworkInfoApi";
    public SecurePreferences securePreferences = Common_Utils.getSecurePreferences();

    /**
     * Lint is silenced, but getAllCellInfo is still checked at runtime, so callers must ensure
     * location permission is granted before constructing this class.
     */
    @SuppressLint("MissingPermission")
    public final void loadCellInfo() {
        TelephonyManager tel = (TelephonyManager) AtlantisApp.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Fetched again on each run; the callbacks below read this field when they fire, not when
        // they are created.
        securePreferences = Common_Utils.getSecurePreferences();

        // getAllCellInfo may return null, in which case nothing is looked up; an empty list
        // likewise makes no request.
        List<CellInfo> cellInfoList = tel.getAllCellInfo();
        if (cellInfoList != null) {
            for (CellInfo cellInfo : cellInfoList) {
                // A cell of any type other than the three handled below goes through no branch, so
                // nothing is set on its tower.
                CellLocationClient.CellTower cellTower = new CellLocationClient.CellTower();
                if (cellInfo instanceof CellInfoGsm) {
                    CellInfoGsm cellInfoGsm = (CellInfoGsm) cellInfo;
                    cellTower.setRadioType("gsm");
                    cellTower.setMobileCountryCode(cellInfoGsm.getCellIdentity().getMcc());
                    cellTower.setMobileNetworkCode(cellInfoGsm.getCellIdentity().getMnc());
                    cellTower.setLocationAreaCode(cellInfoGsm.getCellIdentity().getLac());
                    cellTower.setCellId(cellInfoGsm.getCellIdentity().getCid());
                } else if (cellInfo instanceof CellInfoLte) {
                    CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
                    cellTower.setRadioType("lte");
                    cellTower.setMobileCountryCode(cellInfoLte.getCellIdentity().getMcc());
                    cellTower.setMobileNetworkCode(cellInfoLte.getCellIdentity().getMnc());
                    // LTE has no location area code, so its tracking area code (TAC) fills that
                    // slot and its CI is used as the cell id.
                    cellTower.setLocationAreaCode(cellInfoLte.getCellIdentity().getTac());
                    cellTower.setCellId(cellInfoLte.getCellIdentity().getCi());
                } else if (cellInfo instanceof CellInfoWcdma) {
                    CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) cellInfo;
                    cellTower.setRadioType("wcdma");
                    cellTower.setMobileCountryCode(cellInfoWcdma.getCellIdentity().getMcc());
                    cellTower.setMobileNetworkCode(cellInfoWcdma.getCellIdentity().getMnc());
                    cellTower.setLocationAreaCode(cellInfoWcdma.getCellIdentity().getLac());
                    cellTower.setCellId(cellInfoWcdma.getCellIdentity().getCid());
                }
                // 0 and Integer.MAX_VALUE mean the cell id is unknown
                if (cellTower.getCellId() == 0 || cellTower.getCellId() == Integer.MAX_VALUE) {
                    // Towers with an unknown id are skipped without a request.
                    String info = " " + cellTower.getCellId();
                } else {
                    // One request is made per usable tower. With three usable cells there are
                    // three requests, and each success writes the same two keys, so the stored
                    // pair comes from whichever callback runs last.
                    cellLocationClient.getCellLocation(cellTower, new CellLocationClient.CellLocationCallback() {
                        @Override
                        public void onSuccess(double lattitude, double longitude) {
                            securePreferences.put(AppConstant.Latitude, String.valueOf(lattitude));
                            securePreferences.put(AppConstant.Longitude, String.valueOf(longitude));
                            String info = " " + lattitude + " " + longitude;
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                }
            }
        }
    }


    /**
     * Constructing the object starts the lookup at once; the telephony service comes from
     * AtlantisApp's application context, not from the argument.
     */
    public NetworkInfoApi(Context activity) throws Exception {
        loadCellInfo();
    }
}

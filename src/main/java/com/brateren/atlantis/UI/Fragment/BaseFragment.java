package com.brateren.atlantis.UI.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brateren.atlantis.R;
import com.brateren.atlantis.Utils.PermissionDialogView;

import permission.auron.com.permissionhelper.FragmentManagePermission;
import permission.auron.com.permissionhelper.PermissionResult;

/**
 * Base of the pager fragments (EODR steps, new project, registration, project addresses): it
 * inflates getLayout, binds the annotated views to it and releases them when the view goes.
 * Extends the permission-helper fragment so that askCompactPermissions is available.
 */
public abstract class BaseFragment extends FragmentManagePermission {

    public Unbinder unbinder;

    @LayoutRes
    public abstract int getLayout();

    @StringRes
    public int getTitle() {
        return R.string.app_name;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Screens that take photos ask for the camera here; the base asks for nothing.
     */
    public void getPermissionCamera() {
    }

    /**
     * Asks for read and write storage, as BaseActivity does; a denial of either kind opens the
     * settings dialog. The result is true only if the permissions were already granted, since
     * the request is answered later.
     */
    public boolean getStoragePermissionInfo() {
        final boolean[] isGranted = new boolean[1];
        askCompactPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, new PermissionResult() {
            @Override
            public void permissionGranted() {
                isGranted[0] = true;
            }

            @Override
            public void permissionDenied() {
                PermissionDialogView.gotoSettingsDialog(getActivity(), PermissionDialogView.PHONE_PERMISSION);
            }

            @Override
            public void permissionForeverDenied() {
                PermissionDialogView.gotoSettingsDialog(getActivity(), PermissionDialogView.PHONE_PERMISSION);
            }
        });
        return isGranted[0];
    }
}

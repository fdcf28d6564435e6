package com.brateren.atlantis.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.brateren.atlantis.R;
import com.brateren.atlantis.Screens;
import com.brateren.atlantis.UI.Activity.Dashboard.DashboardActivity;
import com.brateren.atlantis.UI.Activity.Login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The seeded client logged in through the screens, and the screens the dashboard opens. */
public final class ClientSession {

    private ClientSession() {
    }

    /** Dashboard → Login → the client's credentials → back on the dashboard, now the client grid. */
    static DashboardActivity logIn() throws InterruptedException {
        return logIn("client@example.com", "client123").get();
    }

    /** Logs in through the login screen; returns the dashboard that received the result. */
    public static ActivityController<DashboardActivity> logIn(String email, String password) throws InterruptedException {
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = controller.get();
        Screens.settle();
        Screens.tapRow(dashboard.simpleGrid1, "Login");
        Intent toLogin = shadowOf(dashboard).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.et_login_username)).setText(email);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        Screens.settle();
        shadowOf(dashboard).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        Screens.settle();
        return controller;
    }

    /** Builds the activity that the given screen started last, with the intent it started it with. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Screens.settle();
        return activity;
    }
}

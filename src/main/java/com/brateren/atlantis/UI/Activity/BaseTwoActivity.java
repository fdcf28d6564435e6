package com.brateren.atlantis.UI.Activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.brateren.atlantis.R;

/**
 * Lighter base than BaseActivity for the screens reached before login (forgot password, register,
 * web pages): it inflates getLayout, binds the views and sets up the toolbar, without the location
 * service, receivers or session handling.
 */
public abstract class BaseTwoActivity extends AppCompatActivity {

    public Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.bind(this);
        setToolbar();
    }

    @LayoutRes
    public abstract int getLayout();

    @StringRes
    public int getActivityTitle() {
        return R.string.app_name;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * A layout without a toolbar keeps the window's own action bar, if any.
     */
    public void setToolbar() {
        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar == null) {
            return;
        }
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getActivityTitle());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

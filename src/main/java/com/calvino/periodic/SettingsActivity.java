/*
 * Hosts the dark mode switch. The theme comes from the stored night mode flag, the switch starts
 * in the matching state, and each toggle updates both AppCompat's default night mode and the
 * stored flag. restartApp then relaunches the main screen and this one so the new theme applies.
 */
package com.calvino.periodic;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;

public class SettingsActivity extends androidx.appcompat.app.AppCompatActivity {

    NightModeStore prefs;

    private Switch darkModeSwitch;

    /**
     * MainActivity is started first with CLEAR_TOP, which clears the screens above it and
     * recreates it; a new SettingsActivity is then started on top, so the user lands back in
     * settings over a freshly themed main screen.
     */
    public void restartApp () {
        Intent mainActivity = new Intent(SettingsActivity.this, MainActivity.class);
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainActivity);
        finish();

        Intent settingsActivity = new Intent(SettingsActivity.this, SettingsActivity.class);
        settingsActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(settingsActivity);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // This screen reads the stored flag rather than getDefaultNightMode, so its theme matches
        // what was saved even in a new process.
        prefs = new NightModeStore(this);

        // If the night mode preference selected is dark mode, use the dark theme.
        int theme = prefs.getNightMode() ? R.style.OtherActivityThemeDark : R.style.OtherActivityTheme;

        // Set the theme before the layout is inflated.
        setTheme(theme);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.app_bar_other);
        TextView toolbarTitle = findViewById(R.id.appBarOtherTitle);
        toolbarTitle.setText(R.string.settings);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0f);

        // DARK MODE SWITCH
        darkModeSwitch = findViewById(R.id.dark_mode_switch);

        // Set the toggle switch to checked if dark mode is enabled
        if (prefs.getNightMode())
            darkModeSwitch.setChecked(true);
        else
            darkModeSwitch.setChecked(false);
        // The listener is added after setChecked, so setting the initial state does not fire it
        // and trigger a restart.
        darkModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When the toggle switch is checked/unchecked,
                // store the boolean value
                // and restart activity to apply changes.
                if (isChecked) {
                    // The other screens read getDefaultNightMode when they create their views, so
                    // this call is what switches them to the dark theme.
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    prefs.setNightMode(true);

                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    prefs.setNightMode(false);
                }
                restartApp();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // super.onBackPressed closes this screen like the back key; returning true stops
                // further handling of the up item.
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}

/*
 * Shows the about screen. It picks the dark theme when the app-wide night mode is on, replaces the
 * action bar with a custom title view, and wires two image buttons that each open a link from
 * string resources in whatever app handles ACTION_VIEW. The home arrow returns to the previous
 * screen through the back behaviour.
 */
package com.calvino.periodic;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageButton;

public class AboutActivity extends androidx.appcompat.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so
        // the views inflate with it; otherwise the manifest theme applies.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.OtherActivityThemeDark);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        // Setting only DISPLAY_SHOW_CUSTOM clears the other display flags, so the up arrow has to
        // be turned back on below with setDisplayHomeAsUpEnabled.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.app_bar_other);
        // The title view belongs to app_bar_other, which setCustomView has just added, so this
        // lookup only finds it after that call.
        TextView toolbarTitle = findViewById(R.id.appBarOtherTitle);
        toolbarTitle.setText(R.string.about);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0f);

        AppCompatImageButton devLinkButton;
        devLinkButton = findViewById(R.id.about_button1);

        devLinkButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The target comes from a string resource, so the link can change without touching
                // this handler.
                String url = getString(R.string.dev_link);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });

        AppCompatImageButton twitterButton;
        twitterButton = findViewById(R.id.about_button2);

        twitterButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String url = getString(R.string.dev_twitter_link);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item is handled here; returning true marks it consumed, and every
        // other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

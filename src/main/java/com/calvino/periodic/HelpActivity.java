/*
 * Shows the help screen. It applies the dark theme under app-wide night mode, sets a custom action
 * bar title, fills a list from the changelog string array, and wires one button to compose an
 * email and another to open the app's store listing. The home arrow acts as back.
 */
package com.calvino.periodic;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageButton;

public class HelpActivity extends androidx.appcompat.app.AppCompatActivity {

    ListView changelogList;
    String[] changelog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate
        // inflates any views.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.OtherActivityThemeDark);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.app_bar_other);
        TextView toolbarTitle = findViewById(R.id.appBarOtherTitle);
        toolbarTitle.setText(R.string.help);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0f);

        changelogList = findViewById(R.id.lv_changelog);
        changelog = getResources().getStringArray(R.array.changelog_content);
        // Each changelog entry becomes one row; the ArrayAdapter puts its text into the
        // changelog_item1 TextView inside each inflated row, and getTextArray keeps any styling in
        // the entries.
        changelogList.setAdapter(new ArrayAdapter<>(this,
                R.layout.changelog_listview_item,
                R.id.changelog_item1,
                getResources().getTextArray(R.array.changelog_content)));

        AppCompatImageButton emailButton;
        emailButton = findViewById(R.id.help_button1);

        emailButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String emailAddress = getString(R.string.email_address);
                String emailSubject = getString(R.string.email_subject);
                // ACTION_SENDTO with a mailto URI resolves only to apps that handle mailto links;
                // the address is the URI's scheme-specific part, and the subject and an empty body
                // go in as extras.
                Intent email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailAddress, null));
                email.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                email.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(email);
            }
        });

        AppCompatImageButton rateButton;
        rateButton = findViewById(R.id.help_button2);

        rateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The app's own package name is the id in the store URI, so the listing always
                // matches the installed app.
                String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

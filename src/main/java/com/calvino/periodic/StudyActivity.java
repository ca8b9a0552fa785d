/*
 * Shows the study screen. It chooses the dark theme under app-wide night mode, sets a custom
 * action bar title, loads the solubility chart image into a zoomable PhotoView, and wires a button
 * that opens the chart's link in an external app. The home arrow acts as back.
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

import com.github.chrisbanes.photoview.PhotoView;

public class StudyActivity extends androidx.appcompat.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so
        // the views inflate with it.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.OtherActivityThemeDark);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study);

        // Setting only DISPLAY_SHOW_CUSTOM replaces the other display flags, so the up arrow is
        // enabled again two lines later.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.app_bar_other);
        TextView toolbarTitle = findViewById(R.id.appBarOtherTitle);
        toolbarTitle.setText(R.string.study);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0f);


        AppCompatImageButton chartLinkButton;
        chartLinkButton = findViewById(R.id.study1_button);

        chartLinkButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String url = getString(R.string.solubility_chart_link);
                // ACTION_VIEW with the parsed URI lets the system pick a browser or another
                // handler for the link.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });

        // PhotoView handles pinch zoom and panning itself; the chart comes from a bundled
        // drawable, so it shows without the link being opened.
        PhotoView photoView = findViewById(R.id.study1_image);
        photoView.setImageResource(R.drawable.solubility_chart_wikipedia);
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

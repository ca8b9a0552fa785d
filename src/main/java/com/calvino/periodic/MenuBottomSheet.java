/*
 * Inflates the menu shown in a bottom sheet dialog, sets a fixed version label, and turns four
 * rows into launchers for the settings, study, about and help screens. Each click starts a new
 * activity through the fragment's host.
 */
package com.calvino.periodic;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class MenuBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view to its
        // container itself.
        View v = inflater.inflate(R.layout.bottom_sheet, container, false);

        TextView version = v.findViewById(R.id.version_tag);
        // The version text is a literal rather than read from the package info, so it has to be
        // changed here by hand.
        version.setText("1.8");

        // SETTINGS
        ConstraintLayout settingsButton = v.findViewById(R.id.buttonSettings);
        settingsButton.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                // startActivity on the fragment goes through its host activity, so the new screen
                // opens in the host's task.
                Intent settingsActivity = new Intent(getActivity(), SettingsActivity.class);
                startActivity(settingsActivity);
            }});

        // STUDY
        ConstraintLayout studyButton = v.findViewById(R.id.buttonStudy);
        studyButton.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                Intent studyActivity = new Intent(getActivity(), StudyActivity.class);
                startActivity(studyActivity);
            }});

        // ABOUT
        ConstraintLayout aboutButton = v.findViewById(R.id.buttonAbout);
        aboutButton.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                Intent aboutActivity = new Intent(getActivity(), AboutActivity.class);
                startActivity(aboutActivity);
            }});

        // HELP
        ConstraintLayout helpButton = v.findViewById(R.id.buttonHelp);

        helpButton.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                Intent helpActivity = new Intent(getActivity(), HelpActivity.class);
                startActivity(helpActivity);
            }});

        // The same inflated view, with all four click handlers set, becomes the sheet's content.
        return v;

    }

}

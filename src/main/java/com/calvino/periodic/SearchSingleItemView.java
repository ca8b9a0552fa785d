/*
 * Shows one element on its own screen, copying the name, subtitle, abbreviation and number string
 * extras from the launching Intent into four text views.
 */
package com.calvino.periodic;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class SearchSingleItemView extends Activity {

    TextView nameView;
    TextView subtitleView;
    TextView abbreviationView;
    TextView numberView;

    String elementName;
    String elementSubtitle;
    String elementAbbreviation;
    String elementNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_search_singleitemview);
        nameView = findViewById(R.id.item_element_name);
        subtitleView = findViewById(R.id.item_element_subtitle);
        abbreviationView = findViewById(R.id.listview_element_abbreviation);
        numberView = findViewById(R.id.listview_element_number);
        // The fields are read from the Intent's extras that MainActivity puts.
        elementName = getIntent().getStringExtra("name");
        // Each key must match the one the sender used; a missing extra gives null, and
        // setText(null) leaves that view empty.
        elementSubtitle = getIntent().getStringExtra("subtitle");
        elementAbbreviation = getIntent().getStringExtra("abbreviation");
        elementNumber = getIntent().getStringExtra("number");
        nameView.setText(elementName);
        // Unlike the list rows, the subtitle is set as plain text, so any HTML markup in it
        // appears literally.
        subtitleView.setText(elementSubtitle);
        abbreviationView.setText(elementAbbreviation);
        numberView.setText(elementNumber);
    }
}

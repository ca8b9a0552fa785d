/*
 * Main screen: it reads the table and element string arrays, builds one Element per atomic number,
 * and shows the elements both as a grid periodic table and as a searchable list. Both views send
 * taps to showElement, which opens the detail screen. The table finds its element through the
 * cell's number, the list through the adapter's current filtered order. The menu button opens a
 * bottom sheet tagged "menu".
 */
package com.calvino.periodic;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

public class MainActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Package-visible; the list listener must go through it for rows, since its positions follow
     * the current filter.
     */
    ElementAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The stored choice sets the default night mode that the other screens read. The theme
        // is set before super.onCreate so the views inflate with it.
        boolean nightMode = new NightModeStore(this).getNightMode();
        AppCompatDelegate.setDefaultNightMode(nightMode ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        setTheme(nightMode ? R.style.OtherActivityThemeDark : R.style.OtherActivityTheme);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The table arrays run column by column; the element arrays by atomic number.
        final String[] symbols = getResources().getStringArray(R.array.periodic_table_symbols);
        final String[] numbers = getResources().getStringArray(R.array.periodic_table_numbers);
        String[] names = getResources().getStringArray(R.array.periodic_table_names);
        String[] weights = getResources().getStringArray(R.array.element_weights);
        String[] categories = getResources().getStringArray(R.array.element_categories);

        // One slot per weight, so one per element; a slot stays null if no table cell carries its
        // number.
        final Element[] elements = new Element[weights.length];
        for (int i = 0; i < numbers.length; i++) {
            if (numbers[i].length() > 0) {
                // n is the zero-based atomic number, so the cell numbered "3" fills elements[2].
                // Names and symbols are read at the table index i, weights and categories at n. A
                // cell holding text that is not a number makes parseInt throw.
                int n = Integer.parseInt(numbers[i]) - 1;
                elements[n] = new Element(names[i], weights[n], categories[n], symbols[i], numbers[i]);
            }
        }

        // A horizontal grid of 10 rows fills the table column by column.
        RecyclerView table = findViewById(R.id.periodic_table);
        // With a horizontal layout and a span of 10, cell p lands in column p / 10, row p % 10, so
        // position 1 sits under position 0.
        table.setLayoutManager(new GridLayoutManager(this, 10, GridLayoutManager.HORIZONTAL, false));
        table.setAdapter(new PeriodicTableAdapter(this, symbols, numbers, names));
        ItemClickSupport.get(table).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            public void onItemClick(RecyclerView parent, int position, View v) {
                // Empty cells have no number and open nothing.
                if (numbers[position].length() > 0) {
                    // The cell's number, not its position, picks the element.
                    showElement(elements[Integer.parseInt(numbers[position]) - 1]);
                }
            }
        });

        // Copied into a resizable ArrayList rather than the fixed-size Arrays.asList view.
        adapter = new ElementAdapter(this, new ArrayList<>(Arrays.asList(elements)));
        ListView list = findViewById(R.id.element_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts in the filtered list, so elements[position] would pick the wrong
                // element once a query is typed.
                showElement(adapter.getElement(position));
            }
        });

        EditText search = findViewById(R.id.search_field);
        search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Runs on every edit; clearing the field passes the empty string.
                adapter.filter(s.toString());
            }
        });

        findViewById(R.id.menu_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new MenuBottomSheet().show(getSupportFragmentManager(), "menu");
            }
        });
    }

    /**
     * Opens SearchSingleItemView with the element's texts as extras.
     */
    void showElement(Element element) {
        // Only four texts go out, and subtitle2 (the category) is not sent. The keys must match
        // what SearchSingleItemView reads.
        Intent intent = new Intent(this, SearchSingleItemView.class);
        intent.putExtra("name", element.getName());
        intent.putExtra("subtitle", element.getSubtitle());
        intent.putExtra("abbreviation", element.getAbbreviation());
        intent.putExtra("number", element.getNumber());
        startActivity(intent);
    }
}

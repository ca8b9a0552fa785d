/*
 * Robolectric tests that start MainActivity from the package's launch intent. They check the night
 * mode it applies, the table cells, the tap and search paths into SearchSingleItemView, and the
 * menu sheet's entries. The default night mode is process-wide, so it is reset after each test.
 */
package com.calvino.periodic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void resetNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * Also checks that the manifest's launcher entry is MainActivity; setup() takes the activity
     * through create, start, resume and visible.
     */
    static MainActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.calvino.periodic");
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static int resId(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void startShowsTheTableColumnByColumn() {
        MainActivity activity = launch();
        // Nothing is stored yet, so the screen starts in day mode with the light theme.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(R.style.OtherActivityTheme, (int) shadowOf(activity).callGetThemeResId());
        RecyclerView table = activity.findViewById(R.id.periodic_table);
        // 180 cells fill 18 columns of 10 rows.
        assertEquals(180, table.getAdapter().getItemCount());

        // findViewHolderForAdapterPosition gives null for cells not laid out, so only cells in the
        // first columns are read.
        View hydrogen = table.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("H", text(hydrogen, R.id.pt_symbol));
        assertEquals("1", text(hydrogen, R.id.pt_number));
        assertEquals("Hydrogen", text(hydrogen, R.id.pt_detail));
        assertEquals(R.drawable.pt_square_nonmetals, resId(hydrogen));
        assertEquals("Li", text(table.findViewHolderForAdapterPosition(1).itemView, R.id.pt_symbol));
        assertEquals(R.drawable.pt_square_alkali_metals, resId(table.findViewHolderForAdapterPosition(1).itemView));

        // Position 7, the eighth row of the first column, is an empty cell: a blank symbol and a
        // plain colour instead of a category drawable.
        View gap = table.findViewHolderForAdapterPosition(7).itemView;
        assertEquals("", text(gap, R.id.pt_symbol));
        assertEquals(activity.getColor(R.color.background_periodic_table_square),
                ((ColorDrawable) gap.getBackground()).getColor());
    }

    @Test
    public void storedDarkModeAppliesAtStart() {
        // Stored before launch, since the activity reads it only in onCreate.
        new NightModeStore(RuntimeEnvironment.getApplication()).setNightMode(true);
        MainActivity activity = launch();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(R.style.OtherActivityThemeDark, (int) shadowOf(activity).callGetThemeResId());
    }

    @Test
    public void tappingACardOpensItsElementAndAnEmptyCellNothing() {
        MainActivity activity = launch();
        RecyclerView table = activity.findViewById(R.id.periodic_table);

        // Position 10, the first row of the second column, has no number, so no screen starts.
        table.findViewHolderForAdapterPosition(10).itemView.performClick();
        // getNextStartedActivity removes what it returns, so each start is read once.
        assertNull(shadowOf(activity).getNextStartedActivity());

        table.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchSingleItemView.class.getName(), opened.getComponent().getClassName());
        assertEquals("Hydrogen", opened.getStringExtra("name"));
        assertEquals("H", opened.getStringExtra("abbreviation"));
    }

    @Test
    public void searchFiltersTheListAndARowOpensItsElement() {
        MainActivity activity = launch();
        EditText search = activity.findViewById(R.id.search_field);
        ListView list = activity.findViewById(R.id.element_list);

        // Upper and lower case both find Oxygen alone, and an empty query brings back all 118 in
        // atomic-number order.
        search.setText("OX");
        assertEquals(1, list.getCount());
        search.setText("zzz");
        assertEquals(0, list.getCount());
        search.setText("");
        assertEquals(118, list.getCount());
        assertEquals("Hydrogen", activity.adapter.getElement(0).getName());
        assertEquals("Oganesson", activity.adapter.getElement(117).getName());

        search.setText("ox");
        // A null convertView makes the adapter inflate a new row for filtered position 0.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Oxygen", text(row, R.id.item_element_name));
        // subtitle shows the weight and subtitle2 the category.
        assertEquals("15.999", text(row, R.id.item_element_subtitle));
        assertEquals("Nonmetal", text(row, R.id.item_element_subtitle2));
        assertEquals("O", text(row, R.id.listview_element_abbreviation));
        assertEquals("8", text(row, R.id.listview_element_number));

        list.performItemClick(row, 0, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // Feeding the started intent into a new SearchSingleItemView checks the extras end to end;
        // no category is checked, as none is sent.
        SearchSingleItemView view = Robolectric.buildActivity(SearchSingleItemView.class, opened).setup().get();
        View content = view.findViewById(android.R.id.content);
        assertEquals("Oxygen", text(content, R.id.item_element_name));
        assertEquals("15.999", text(content, R.id.item_element_subtitle));
        assertEquals("O", text(content, R.id.listview_element_abbreviation));
        assertEquals("8", text(content, R.id.listview_element_number));
    }

    @Test
    public void menuButtonShowsTheSheetWhoseEntriesOpenTheirScreens() {
        MainActivity activity = launch();
        activity.findViewById(R.id.menu_button).performClick();
        // show() commits the fragment asynchronously; idling the main looper runs the commit so
        // the sheet's view exists.
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ((MenuBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("menu")).getView();
        assertEquals("1.8", text(sheet, R.id.version_tag));

        int[] entries = {R.id.buttonSettings, R.id.buttonStudy, R.id.buttonAbout, R.id.buttonHelp};
        Class<?>[] screens = {SettingsActivity.class, StudyActivity.class, AboutActivity.class, HelpActivity.class};
        // entries and screens pair by index, and each click must start exactly the matching
        // screen.
        for (int i = 0; i < entries.length; i++) {
            sheet.findViewById(entries[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertTrue(started != null);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }
}

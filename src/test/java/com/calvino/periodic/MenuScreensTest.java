/*
 * Robolectric tests of the four screens the menu opens: the dark-mode switch in SettingsActivity,
 * the chart and link buttons of StudyActivity and AboutActivity, HelpActivity's changelog, email
 * and rating buttons, and the up button all four share. The helpers start a screen, click a view
 * and read the intent it started, which the tests compare with string resources.
 */
package com.calvino.periodic;

import static com.calvino.periodic.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ListView;
import android.widget.Switch;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.github.chrisbanes.photoview.PhotoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    @After
    public void resetNightMode() {
        // The switch sets the process-wide default night mode, so it is reset for the next test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Returns null if the click started nothing.
     */
    static Intent clickAndGetStarted(Activity activity, int button) {
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The button must start an ACTION_VIEW intent whose data is exactly the URI parsed from the
     * given string resource.
     */
    static void assertViews(Activity activity, int button, int link) {
        Intent intent = clickAndGetStarted(activity, button);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(activity.getString(link)), intent.getData());
    }

    static void assertRestarted(SettingsActivity settings) {
        // The newest start comes first: SettingsActivity above MainActivity.
        assertEquals(SettingsActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // The old instance must also be finishing, leaving only the restarted screens.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void settingsSwitchStoresAppliesAndRestarts() {
        SettingsActivity settings = start(SettingsActivity.class);
        Switch dark = settings.findViewById(R.id.dark_mode_switch);
        // A fresh store reads as off.
        assertFalse(dark.isChecked());

        // One click stores true, sets MODE_NIGHT_YES and restarts.
        dark.performClick();
        assertTrue(new NightModeStore(settings).getNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertRestarted(settings);

        // A new instance reads the stored choice, showing the dark theme and a checked switch, and
        // the next click reverses every step.
        settings = start(SettingsActivity.class);
        assertEquals(R.style.OtherActivityThemeDark, (int) shadowOf(settings).callGetThemeResId());
        dark = settings.findViewById(R.id.dark_mode_switch);
        assertTrue(dark.isChecked());
        dark.performClick();
        assertFalse(new NightModeStore(settings).getNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertRestarted(settings);
    }

    @Test
    public void studyShowsTheChartAndOpensItsLink() {
        StudyActivity study = start(StudyActivity.class);
        PhotoView chart = study.findViewById(R.id.study1_image);
        assertEquals(R.drawable.solubility_chart_wikipedia, shadowOf(chart.getDrawable()).getCreatedFromResId());
        assertViews(study, R.id.study1_button, R.string.solubility_chart_link);
    }

    @Test
    public void aboutButtonsOpenTheirLinks() {
        AboutActivity about = start(AboutActivity.class);
        assertViews(about, R.id.about_button1, R.string.dev_link);
        assertViews(about, R.id.about_button2, R.string.dev_twitter_link);
    }

    @Test
    public void helpListsTheChangelogEmailsAndRates() {
        HelpActivity help = start(HelpActivity.class);
        ListView changelog = help.findViewById(R.id.lv_changelog);
        String[] entries = help.getResources().getStringArray(R.array.changelog_content);
        assertEquals(entries.length, changelog.getCount());
        assertEquals(entries[0], text(changelog.getAdapter().getView(0, null, changelog), R.id.changelog_item1));

        // The address travels as the mailto URI's scheme-specific part and the subject as an
        // extra.
        Intent email = clickAndGetStarted(help, R.id.help_button1);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertEquals(help.getString(R.string.email_address), email.getData().getSchemeSpecificPart());
        assertEquals(help.getString(R.string.email_subject), email.getStringExtra(Intent.EXTRA_SUBJECT));

        // With activity checks off, every start succeeds, so the market link is what gets started.
        assertEquals("market://details?id=com.calvino.periodic", clickAndGetStarted(help, R.id.help_button2).getDataString());

        String web = "https://play.google.com/store/apps/details?id=com.calvino.periodic";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registering a browser makes only the web link resolvable.
        shadowOf(help.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // Now starts that resolve to nothing throw, so the market link fails and the button falls
        // back to the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(web, clickAndGetStarted(help, R.id.help_button2).getDataString());
    }

    @Test
    public void upShowsTheTitleAndReturns() {
        // screens and titles pair by index.
        Class<?>[] screens = {AboutActivity.class, HelpActivity.class, SettingsActivity.class, StudyActivity.class};
        int[] titles = {R.string.about, R.string.help, R.string.settings, R.string.study};
        for (int i = 0; i < screens.length; i++) {
            // asSubclass satisfies start's Activity bound for the Class<?> entries.
            AppCompatActivity screen = (AppCompatActivity) start(screens[i].asSubclass(Activity.class));
            // The title sits in a custom app bar, so it is looked up from the decor view rather
            // than the content.
            assertEquals(screen.getString(titles[i]), text(screen.getWindow().getDecorView(), R.id.appBarOtherTitle));
            assertTrue((screen.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            // The home item stands for the up arrow; handling it must return true and finish the
            // screen.
            assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
            assertTrue(screen.isFinishing());
        }
    }
}

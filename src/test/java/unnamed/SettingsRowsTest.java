/*
 * Clicks settings rows through the same action callback the settings pane uses, then checks the
 * stored preferences, the repository's UI state and the resulting view sizes. Each test first
 * selects a home section, then builds the panel model from the current state to find the row and
 * its action. The row helper finds rows by id, and the press helper sends keys and advances the
 * main looper clock.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import androidx.test.platform.app.InstrumentationRegistry;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import xyz.nb9.xptv.MainActivity;

/**
 * Settings rows clicked as the pane clicks them: the language row stores the app language, the theme row the theme,
 * and the font size row sizes the menu's rows; on a TV's screen the pane, laid out in pixels, fits it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsRowsTest {
    /**
     * Runs before each test builds its activity, so the window starts outside touch mode.
     */
    @Before
    public void leaveTouchMode() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);   // a TV's window is not in touch mode
    }

    @Test
    public void languageRowStoresTheLanguageAndChecksItsRow() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChannelRepository repository = activity.stateHolder;
        // This is the callback the settings view invokes on a click, so actions sent here take the
        // same route as real clicks.
        ActionCallback click = activity.activeController.screen.getSettingsView().onActionRequested;
        AppPreferences preferences = new AppPreferences(activity, 2);

        // The section must be selected first, as the pane does before its rows are shown.
        click.onAction(new SelectHomeItem(SectionKind.LANGUAGE));
        click.onAction(row(SettingsModels.buildPanel(activity, repository.getUiState(), preferences.getAppLocale()), "language.zh-cn").action);
        // Runs any work the click posted to the main looper before the stored value is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The row with id "language.zh-cn" stores the locale as "zh-CN".
        assertEquals("zh-CN", preferences.getAppLocale());
        // The panel is rebuilt from the stored locale, so the check mark shows that the new value
        // was read back.
        SettingsItem chinese = row(SettingsModels.buildPanel(activity, repository.getUiState(), preferences.getAppLocale()), "language.zh-cn");
        assertTrue(chinese.checked);
    }

    @Test
    public void themeRowStoresTheThemeAndRepaints() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChannelRepository repository = activity.stateHolder;
        ActionCallback click = activity.activeController.screen.getSettingsView().onActionRequested;

        click.onAction(new SelectHomeItem(SectionKind.THEME));
        SettingsItem theme = row(SettingsModels.buildPanel(activity, repository.getUiState(), ""), "theme.mode");
        // Choices are picked by ThemeMode ordinal, so this holds only while the choice list stays
        // in enum order.
        click.onAction(((Choice) theme.choiceGroup.choices.get(ThemeMode.LIGHT.ordinal())).action);
        shadowOf(Looper.getMainLooper()).idle();

        // One click must update three places: the "app_theme_mode" preference, the repository's
        // theme mode and the current palette.
        assertEquals("light", new AppPreferences(activity, 3).prefs.getString("app_theme_mode", null));
        assertEquals(ThemeMode.LIGHT, repository.getUiState().appThemeMode);
        assertSame(ThemePalettes.LIGHT_PALETTE, ThemePalettes.current);
    }

    @Test
    public void fontSizeRowSizesTheMenusRows() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChannelRepository repository = activity.stateHolder;
        // Sets up one source with one playing channel so the channel menu has a row at position 0
        // whose text size can be read.
        PlaylistChannel one = new PlaylistChannel("one", "One", "One", "http://127.0.0.1/one.ts", "News", null, null, null, null,
                new ArrayList(), "src", "Source", null, null, 0, new ArrayList(), null, false, null);
        repository.upsertSource(null, new PlaylistSource("src", "Source", "http://127.0.0.1/list.m3u", null, null, EpgType.XMLTV, null,
                true, true, "", "", "", PlayerBackend.EXOPLAYER, SourceKind.REMOTE_URL, null));
        repository.replaceChannels("src", new ArrayList(Collections.singletonList(one)), true);
        repository.playChannel(one);
        ActionCallback click = activity.activeController.screen.getSettingsView().onActionRequested;

        click.onAction(new SelectHomeItem(SectionKind.THEME));
        SettingsItem fontSize = row(SettingsModels.buildPanel(activity, repository.getUiState(), ""), "theme.font_size");
        // FontSize choices are also picked by ordinal.
        click.onAction(((Choice) fontSize.choiceGroup.choices.get(FontSize.LARGE.ordinal())).action);
        shadowOf(Looper.getMainLooper()).idle();
        // Back leaves settings and Menu opens the channel panel, whose rows are laid out with the
        // new size.
        press(activity, KeyEvent.KEYCODE_BACK);
        press(activity, KeyEvent.KEYCODE_MENU);

        ChannelPanelView menu = activity.activeController.screen.getMenuOverlay();
        float sp = activity.getResources().getDisplayMetrics().scaledDensity;
        // LARGE is expected to give channel names 21 sp, converted to pixels with scaledDensity,
        // within a tolerance of 0.01.
        assertEquals(21 * sp, ((SearchViewHolder) menu.channelList.findViewHolderForAdapterPosition(0)).channelNameView.getTextSize(), 0.01);
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    public void settingsPaneFitsATvScreenOf1920By1080() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.activeController.screen.getSettingsView().onActionRequested.onAction(new SelectHomeItem(SectionKind.THEME));
        shadowOf(Looper.getMainLooper()).idle();

        SettingsPane settings = activity.activeController.screen.getSettingsView();
        // The pane spans the whole screen width, and its detail pane must end at or before the
        // right edge.
        assertEquals(1920, settings.getWidth());
        assertTrue(settings.detailPane.getRight() + " px", settings.detailPane.getRight() <= 1920);
    }

    /**
     * Sends a down and an up event with the same timestamp. It then advances the main looper clock
     * by 400 ms so that delayed work triggered by the key has run before the caller checks.
     */
    private static void press(MainActivity activity, int keyCode) {
        long now = android.os.SystemClock.uptimeMillis();
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
    }

    /**
     * A linear search by id. If no row matches, it throws an AssertionError naming the id and the
     * panel title, which fails the test with that message.
     */
    private static SettingsItem row(SettingsPanelModel panel, String id) {
        for (Object item : panel.rows) {
            if (((SettingsItem) item).id.equals(id)) {
                return (SettingsItem) item;
            }
        }
        throw new AssertionError("no row " + id + " in " + panel.title);
    }
}

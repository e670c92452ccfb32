package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import xyz.nb9.xptv.MainActivity;

/** Settings rows clicked as the pane clicks them: the language row stores the app language, the theme row the theme. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRowsTest {
    @Test
    public void languageRowStoresTheLanguageAndChecksItsRow() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChannelRepository repository = activity.stateHolder;
        ActionCallback click = activity.activeController.screen.getSettingsView().onActionRequested;
        AppPreferences preferences = new AppPreferences(activity, 2);

        click.onAction(new SelectHomeItem(SectionKind.LANGUAGE));
        click.onAction(row(SettingsModels.buildPanel(activity, repository.getUiState(), preferences.getAppLocale()), "language.zh-cn").action);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("zh-CN", preferences.getAppLocale());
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
        click.onAction(((Choice) theme.choiceGroup.choices.get(ThemeMode.LIGHT.ordinal())).action);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("light", new AppPreferences(activity, 3).prefs.getString("app_theme_mode", null));
        assertEquals(ThemeMode.LIGHT, repository.getUiState().appThemeMode);
        assertSame(ThemePalettes.LIGHT_PALETTE, ThemePalettes.current);
    }

    private static SettingsItem row(SettingsPanelModel panel, String id) {
        for (Object item : panel.rows) {
            if (((SettingsItem) item).id.equals(id)) {
                return (SettingsItem) item;
            }
        }
        throw new AssertionError("no row " + id + " in " + panel.title);
    }
}

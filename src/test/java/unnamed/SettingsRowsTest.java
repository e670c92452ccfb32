package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import xyz.nb9.xptv.MainActivity;

/** A settings row clicked as the pane clicks it: the language row stores the app language. */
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

    private static SettingsItem row(SettingsPanelModel panel, String id) {
        for (Object item : panel.rows) {
            if (((SettingsItem) item).id.equals(id)) {
                return (SettingsItem) item;
            }
        }
        throw new AssertionError("no row " + id + " in " + panel.title);
    }
}

// Stand-in for a renamed Media3 class: the settings event of the legacy player view.
package unnamed;

public class SettingsEvent {
}

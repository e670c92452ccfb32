// Stand-in for Kotlin's kotlin.collections.builders.ListBuilder (buildList), under another name the renamed build gives it.
package unnamed;

public final class SettingsList extends ListBuilder {
}

// Stand-in for the Coil type of NullPlaceholder.defaultConfig; no caller reads a member of it.
package unnamed;

public final class DefaultImageConfig {
}

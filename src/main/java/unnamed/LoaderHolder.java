/*
 * Holds a single shared lazy value, created through Lazies.lazyOf from a MediaComponentFactory.
 */
package unnamed;

public interface LoaderHolder {
    LazyValue loader = Lazies.lazyOf(new MediaComponentFactory(22));
}

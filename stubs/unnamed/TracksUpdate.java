// Stand-in for a renamed Media3 class: a tracks change handed to a TracksConsumer.
package unnamed;

public class TracksUpdate {
}

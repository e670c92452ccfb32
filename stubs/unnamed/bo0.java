// Stand-in for a renamed library callback, kept under the shrunk build's short name: s is told the
// failure that ended the work it watches.
package unnamed;

public interface bo0 {
    void s(Throwable error);
}

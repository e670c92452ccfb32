// Stand-in for Room's RawConnectionAccessor, as the renamed build calls it: c gives the raw connection.
package unnamed;

public interface uo1 {
    Object c();
}

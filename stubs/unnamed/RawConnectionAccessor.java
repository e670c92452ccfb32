// Stand-in for Room's RawConnectionAccessor: getRawConnection gives the raw connection.
package unnamed;

public interface RawConnectionAccessor {
    Object getRawConnection();
}

// Stand-in for Media3's MediaSourceInfoHolder: a playlist item's current timeline (getRoute) and the
// object its uid and timeline are kept under (getLock).
package unnamed;

public interface RouteHolder {
    Timeline getRoute();

    Object getLock();
}

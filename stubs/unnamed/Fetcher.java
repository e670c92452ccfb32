// Stand-in for Coil's Fetcher: loads the data of one image request (a suspend call).
package unnamed;

public interface Fetcher {
    Object fetch(Continuation completion);
}

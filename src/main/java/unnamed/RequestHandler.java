package unnamed;

import java.util.List;

/**
 * What the local source web server does with the requests of its page. Each call blocks until
 * the repository has done the work.
 */
public interface RequestHandler {
    /** The sources the page lists. */
    List listSources();

    /** Adds the source typed on the page and starts its import. */
    SourceResult addSource(LocalSourceInput input);

    /** Replaces the settings of source id with those typed on the page. */
    SourceResult updateSource(String id, LocalSourceInput input);

    /** The state of the import running now. */
    ImportStatus importStatus();

    /** Adds a source from a playlist file uploaded from the page. */
    SourceResult importPlaylistFile(String fileName, String displayName, String content);
}

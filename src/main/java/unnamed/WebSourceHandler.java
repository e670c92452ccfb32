/*
 * Every call builds a SourceResult from three parts. These are the repository's source list and
 * import status, both read after the work ends, and an error message, or null on success. Adding
 * and editing both turn the phone's input into a PlaylistSource with PlaylistUtils.resolveSource
 * and hand it to runImport. runImport passes it to SourceImport, the same object that imports
 * uploaded files. Exceptions never leave the handler; they become the message of the result.
 */
package unnamed;

import java.util.UUID;

/**
 * Serves the local source web page from the repository: lists the sources, adds or edits a source
 * typed on a phone and imports it, and imports a playlist file uploaded from the phone. Runs on
 * the web server's threads; each call blocks until the work is done.
 */
public final class WebSourceHandler implements RequestHandler {
    public final ChannelRepository repository;
    public final SourceImport imports;

    public WebSourceHandler(ChannelRepository repository) {
        this.repository = repository;
        this.imports = new SourceImport(repository);
    }

    @Override
    public java.util.List listSources() {
        return repository.getSources();
    }

    @Override
    public SourceResult addSource(LocalSourceInput input) {
        // The input counts as Xtream only when the server URL is non-blank and the M3U URL is
        // blank; if both are given, the M3U path wins and kind stays null.
        boolean xtream = input.xtreamServerUrl != null && !input.xtreamServerUrl.trim().isEmpty()
                && (input.m3uUrl == null || input.m3uUrl.trim().isEmpty());
        // resolveSource keeps the kind of the source it updates, so a new Xtream source starts from
        // an empty one of that kind.
        PlaylistSource kind = xtream ? new PlaylistSource("", "", "", null, null, EpgType.XMLTV, null, true, true, "", "",
                "", PlayerBackend.EXOPLAYER, SourceKind.XTREAM_CODES, null) : null;
        // Each add gets a fresh "source-" plus random UUID id, so two adds of the same input are
        // stored as two sources.
        PlaylistSource source = PlaylistUtils.resolveSource(input, "source-" + UUID.randomUUID(), kind);
        return runImport(source);
    }

    @Override
    public SourceResult updateSource(String id, LocalSourceInput input) {
        PlaylistSource existing = repository.findSource(id);
        if (existing == null) {
            // An unknown id answers "Source not found." with the current list and status, and
            // nothing is imported.
            return new SourceResult(repository.getSources(), "Source not found.", repository.importStatus);
        }
        return runImport(PlaylistUtils.resolveSource(input, id, existing));
    }

    @Override
    public ImportStatus importStatus() {
        return repository.importStatus;
    }

    @Override
    public SourceResult importPlaylistFile(String fileName, String displayName, String content) {
        try {
            imports.importText(fileName, displayName, content);
            return new SourceResult(repository.getSources(), null, repository.importStatus);
        } catch (Exception e) {
            // Any exception from the text import, checked or not, is turned into the result's
            // message.
            return new SourceResult(repository.getSources(), failureMessage(e), repository.importStatus);
        }
    }

    /**
     * The source is stored only by a successful import, so another try does not add it twice. A
     * failure (the playlist loaders' IOException too) answers with the FAILED status and its message.
     */
    private SourceResult runImport(PlaylistSource source) {
        try {
            imports.importSource(source);
            return new SourceResult(repository.getSources(), null, repository.importStatus);
        } catch (Exception e) {
            return new SourceResult(repository.getSources(), failureMessage(e), repository.importStatus);
        }
    }

    /**
     * Falls back to the exception's simple class name when the message is null or only whitespace;
     * for example, an IOException with no message answers "IOException".
     */
    private static String failureMessage(Throwable error) {
        String message = error.getMessage();
        return message != null && !message.trim().isEmpty() ? message : error.getClass().getSimpleName();
    }
}

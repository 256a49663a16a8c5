package app.connection;

/**
 * Resource ids of error strings.
 */
public final class ErrorStringIds {
    /**
     * String resource with a generic error message.
     */
    public static final int common_google_play_services_unknown_issue = 2131755078;
}

package app.resources;

/** Build switches read at run time. */
public final class BuildConfig2 {
    /** When true, every analytics logger writes the events it sends to the log. */
    public static final boolean ANALYTICS_LOGS_ENABLED = false;
}

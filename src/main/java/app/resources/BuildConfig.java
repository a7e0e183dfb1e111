package app.resources;

/** Build switches read at run time. */
public final class BuildConfig {
    /** When true, the HTTP clients log every request and response in full, tokens included. */
    public static final boolean LOGS_ENABLED = false;
    /** When true, the store lists only the products that are on sale in production (isAvailableInPro 1). */
    public static final boolean SHOW_ONLY_PRODUCTION_STORE_PRODUCTS = true;
}

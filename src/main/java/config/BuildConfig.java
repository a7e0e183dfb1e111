package config;

/** Build switches read at run time. */
public final class BuildConfig {
    /** A production build offers only the store products marked as available in production. */
    public static final boolean SHOW_ONLY_PRODUCTION_STORE_PRODUCTS = true;
}

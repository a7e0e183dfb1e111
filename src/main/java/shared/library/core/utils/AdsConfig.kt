package shared.library.core.utils

/**
 * The ad unit slugs an app entity starts with before the server sends its own. This build
 * configures none, so only slugs the server sends are used.
 */
class AdsConfig {
    companion object {
        val dfpRoba: String = ""
        val dfpBanner: String = ""
        val dfpInterstitial: String = ""
        val dfpNative: String = ""
    }
}

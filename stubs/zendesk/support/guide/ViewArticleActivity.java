// Stand-in for the Zendesk Guide ViewArticleActivity: a plain Activity; its builder makes the article screen's configuration.
package zendesk.support.guide;

import android.app.Activity;

import zendesk.configurations.Configuration;

/**
 * Its builder has none of the real SDK's show methods and only makes a configuration, and the
 * activity shows nothing.
 */
public class ViewArticleActivity extends Activity {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean contactUsButtonVisible = true;

        public Builder withContactUsButtonVisible(boolean visible) {
            contactUsButtonVisible = visible;
            return this;
        }

        public Configuration config() {
            return new Config(contactUsButtonVisible);
        }
    }

    static final class Config implements Configuration {
        final boolean contactUsButtonVisible;

        Config(boolean contactUsButtonVisible) {
            this.contactUsButtonVisible = contactUsButtonVisible;
        }
    }
}

// Stand-in for the Zendesk Guide HelpCenterActivity: a plain Activity; show() starts it with the builder's settings as extras.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import zendesk.configurations.Configuration;

/**
 * The activity has no layout or content, unlike the real Help Center screen, and show() only
 * records its settings as extras, acting on no configuration but ViewArticleActivity's.
 */
public class HelpCenterActivity extends Activity {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean contactUsButtonVisible = true;
        private boolean categoriesCollapsed;

        public Builder withContactUsButtonVisible(boolean visible) {
            contactUsButtonVisible = visible;
            return this;
        }

        public Builder withCategoriesCollapsed(boolean collapsed) {
            categoriesCollapsed = collapsed;
            return this;
        }

        public void show(Context context, Configuration... configs) {
            Intent intent = new Intent(context, HelpCenterActivity.class)
                    .putExtra("contact_us_button_visible", contactUsButtonVisible)
                    .putExtra("categories_collapsed", categoriesCollapsed);
            for (Configuration config : configs) {
                if (config instanceof ViewArticleActivity.Config) {
                    intent.putExtra("article_contact_us_button_visible", ((ViewArticleActivity.Config) config).contactUsButtonVisible);
                }
            }
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}

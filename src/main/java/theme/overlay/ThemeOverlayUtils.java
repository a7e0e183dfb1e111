/*
 * Wraps a Context in a ContextThemeWrapper that carries the materialThemeOverlay resolved from a
 * view's attributes and default style, then applies any theme set through android:theme or the
 * theme attribute on top of it. wrap is the entry point; the two private readers each obtain a
 * TypedArray, read resource ids with 0 meaning unset, and recycle the array before returning. When
 * no overlay resolves, the caller's context comes back unchanged and the theme attributes are not
 * read at all.
 */
package theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;

import material.Attrs;

public class ThemeOverlayUtils {

    /**
     * readThemeResId reads by position: index 0 is android:theme and index 1 is the theme
     * attribute.
     */
    private static final int[] themeAttrs = new int[]{android.R.attr.theme, Attrs.theme};
    private static final int[] overlayAttrs = new int[]{Attrs.materialThemeOverlay};

    /**
     * Reads the android:theme attribute, or the theme attribute if it is unset.
     */
    private static int readThemeResId(@NonNull Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
        int themeResId = a.getResourceId(0, 0);
        int overlayThemeResId = a.getResourceId(1, 0);
        a.recycle();
        // android:theme takes precedence when both attributes are set; if both are unset the
        // result is 0.
        if (themeResId == 0) {
            return overlayThemeResId;
        }
        return themeResId;
    }

    private static int readThemeOverlayResId(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Unlike readThemeResId, this lookup also consults defStyleAttr and defStyleRes, so a
        // default style can supply the overlay.
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int themeOverlayResId = a.getResourceId(0, 0);
        a.recycle();
        return themeOverlayResId;
    }

    @NonNull
    public static Context wrap(
            @NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int themeOverlayResId = readThemeOverlayResId(context, attrs, defStyleAttr, defStyleRes);
        boolean wrapped = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayResId;
        // Returning early when the context already wraps this same overlay id stops repeated calls
        // from stacking the same overlay twice.
        if (themeOverlayResId == 0 || wrapped) {
            return context;
        }
        Context wrappedContext = new ContextThemeWrapper(context, themeOverlayResId);
        // Apply a theme set via the "theme" attributes
        int themeResId = readThemeResId(context, attrs);
        // The theme attributes are read from attrs only, with no default style; force=true lets
        // their values replace the overlay's where both define the same attribute.
        if (themeResId != 0) {
            wrappedContext.getTheme().applyStyle(themeResId, true);
        }
        return wrappedContext;
    }


}

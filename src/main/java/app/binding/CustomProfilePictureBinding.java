package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The binding for the user's custom profile picture layout.
 */

public final class CustomProfilePictureBinding implements ViewBinding {
    // This binding's root view.
    @NonNull
    private final ConstraintLayout rootView;

    // The circular profile picture image.
    @NonNull
    public final CircleImageView profilePictureImage;

    /**
     * Private, so instances come only from bind, after the image has been found.
     */
    private CustomProfilePictureBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView profilePictureImage) {
        this.rootView = rootView;

        // Assign the instance variables.
        this.profilePictureImage = profilePictureImage;
    }

    /**
     * The getter method for the root view of this binding.
     *
     * @return  The root view.
     */

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Return the root view.
        return rootView;
    }

    /**
     * Method for inflating this binding's layout according to the parent view.
     *
     * @param inflater      The inflater which does the inflating of the layout.
     * @param parent        The parent view which holds this layout within it.
     * @param attachToRoot  Whether the inflated view should be added to the parent.
     * @return              The binding object.
     */

    @NonNull
    public static CustomProfilePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflate the root view of the layout.
        final View root = inflater.inflate(R.layout.custom_profile_picture, parent, false);

        // Check the attach to root flag.
        if(attachToRoot)
            // Attach the root view to its parent.
            parent.addView(root);

        // Create and return the binding.
        return bind(root);
    }

    /**
     * Static method which constructs the view binding and finds all of the child views. The
     * views then get assigned to the binding class's instance variables.
     *
     * @param rootView  The view chosen for this binding.
     * @return          The binding class's object after the views have been assigned to the
     *                  binding instance variables.
     */

    @NonNull
    public static CustomProfilePictureBinding bind(@NonNull View rootView) {
        // Create a temporary id, which is used in association with the ids of the children within this binding.
        int id;

        // The lookup searches only the children of the root ConstraintLayout. An id placed on the
        // root itself would never match, and neither would one on a view of another class.
        id = R.id.civCustomProfilePictureImage;
        // Find the view by its id.
        CircleImageView profilePictureImage = ViewBindings.findChildViewById(rootView, id);
        // If the view can't be found, throw with the missing id's resource name.
        if (profilePictureImage == null) {
            // The message shows the full resource name, such as a name ending in
            // id/civCustomProfilePictureImage, rather than the raw integer.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Create and return the binding class's object with all of the views bound to their corresponding instance variables.
        return new CustomProfilePictureBinding((ConstraintLayout) rootView, profilePictureImage);
    }
}

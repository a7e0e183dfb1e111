/*
 * Binds the custom_row_item layout, whose root is a ConstraintLayout holding a header, a value
 * container, two images and three text views. inflate creates the row and hands it to bind. bind
 * resolves the seven children by id, one after another, and builds the binding only when every
 * lookup succeeded. Callers then read the public final fields, and nothing here changes them
 * later.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvivex.laligafantasy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, directly or through inflate, since the constructor is private.
 */
public final class CustomRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The header and value container are nested ConstraintLayouts found by id like the leaf views,
   * so they are distinct from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout valueContainer;

  @NonNull
  public final ImageView valueImage;

  @NonNull
  public final ImageView valueProgressImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  private CustomRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout valueContainer,
      @NonNull ImageView valueImage, @NonNull ImageView valueProgressImage,
      @NonNull TextView descriptionText, @NonNull TextView labelText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.valueContainer = valueContainer;
    this.valueImage = valueImage;
    this.valueProgressImage = valueProgressImage;
    this.descriptionText = descriptionText;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRowItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the row layout params from that parent. When
    // attachToParent is true the row is also added, so parent must then be non-null.
    View root = inflater.inflate(R.layout.custom_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If the first missing view is ivCustomRowItemValueImage, id holds that value at the break,
    // and the header and value container lookups have already succeeded.
    missingId: {
      id = R.id.clCustomRowItemHeader;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.clCustomRowItemValueContainer;
      ConstraintLayout valueContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (valueContainer == null) {
        break missingId;
      }

      id = R.id.ivCustomRowItemValueImage;
      ImageView valueImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (valueImage == null) {
        break missingId;
      }

      id = R.id.ivCustomRowItemValueProgressView;
      ImageView valueProgressImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (valueProgressImage == null) {
        break missingId;
      }

      id = R.id.tvCustomRowItemDescription;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvCustomRowItemLabel;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tvCustomRowItemValue;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // bind must receive a ConstraintLayout root; a view of any other type throws
      // ClassCastException here.
      return new CustomRowItemBinding((ConstraintLayout) rootView, headerLayout, valueContainer,
          valueImage, valueProgressImage, descriptionText, labelText, valueText);
    }
    // The message carries the resource name of the id left set at the break, which identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

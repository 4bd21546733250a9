/*
 * Binds the dialog_image_big layout, exposing its ConstraintLayout root, the ImageView imgBig and
 * a ConstraintLayout found under the layout ID, held in the field layout_2. bind looks up both
 * children in turn and throws, naming the first one it cannot find.
 */
package com.xy.wbbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xy.wbbase.R;

public final class DialogImageBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBig;

  @NonNull
  public final ConstraintLayout layout_2;

  private DialogImageBigBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBig,
      @NonNull ConstraintLayout layout_2) {
    this.rootView = rootView;
    this.imgBig = imgBig;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; a non-null parent only
    // lends layout params, and attachToParent true relies on that parent for the manual addView.
    View root = inflater.inflate(R.layout.dialog_image_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageBigBinding bind(@NonNull View rootView) {
    String missingId;
    missing: {
      missingId = "imgBig";
      ImageView imgBig = rootView.findViewById(R.id.imgBig);
      if (imgBig == null) {
        break missing;
      }

      // The name recorded here, and so in a missing-view message, is layout, not the field name
      // layout_2.
      missingId = "layout";
      ConstraintLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missing;
      }

      return new DialogImageBigBinding((ConstraintLayout) rootView, imgBig, layout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

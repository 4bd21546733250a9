/*
 * Binds the dialog_center_root layout, exposing its ConstraintLayout root and three children found
 * by ID: dialogContent, dialogRoot and linearlayoutClose. inflate creates the tree and passes it
 * to bind. bind checks the children in that order and returns a binding only when all are present;
 * otherwise it throws with the first missing name.
 */
package com.xy.wbbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xy.wbbase.R;

public final class DialogCenterRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat dialogContent;

  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final LinearLayoutCompat linearlayoutClose;

  private DialogCenterRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat dialogContent, @NonNull ConstraintLayout dialogRoot,
      @NonNull LinearLayoutCompat linearlayoutClose) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dialogRoot = dialogRoot;
    this.linearlayoutClose = linearlayoutClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCenterRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root; a given parent lends
    // only layout params, and the manual addView that follows requires that parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_center_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterRootBinding bind(@NonNull View rootView) {
    String missingId;
    missing: {
      missingId = "dialogContent";
      // findViewById searches rootView and its descendants, so each view can sit at any depth;
      // missingId is set before each search so a null result leaves the right name for the
      // exception.
      LinearLayoutCompat dialogContent = rootView.findViewById(R.id.dialog_content);
      if (dialogContent == null) {
        break missing;
      }

      missingId = "dialogRoot";
      ConstraintLayout dialogRoot = rootView.findViewById(R.id.dialog_root);
      if (dialogRoot == null) {
        break missing;
      }

      missingId = "linearlayoutClose";
      LinearLayoutCompat linearlayoutClose = rootView.findViewById(R.id.linearlayout_close);
      if (linearlayoutClose == null) {
        break missing;
      }

      return new DialogCenterRootBinding((ConstraintLayout) rootView, dialogContent, dialogRoot,
          linearlayoutClose);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_choose_upload_type layout: a ConstraintLayout root with two ImageViews,
 * imageViewCamera and imageViewFile, and one TextView, textFile. Both inflate overloads end in
 * bind, which resolves each child by ID and builds the binding only when none is missing.
 */
package com.xy.wbbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xy.wbbase.R;

public final class DialogChooseUploadTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewCamera;

  @NonNull
  public final ImageView imageViewFile;

  @NonNull
  public final TextView textFile;

  private DialogChooseUploadTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewCamera, @NonNull ImageView imageViewFile,
      @NonNull TextView textFile) {
    this.rootView = rootView;
    this.imageViewCamera = imageViewCamera;
    this.imageViewFile = imageViewFile;
    this.textFile = textFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseUploadTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseUploadTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so the return value is always the inflated
    // layout; attaching is manual and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_upload_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseUploadTypeBinding bind(@NonNull View rootView) {
    String missingId;
    missing: {
      // The labelled block acts as an early exit: any null lookup breaks to the throw, whose
      // message uses the name stored just before it, so a missing imageView_file gives "Missing
      // required view with ID: imageViewFile".
      missingId = "imageViewCamera";
      ImageView imageViewCamera = rootView.findViewById(R.id.imageView_camera);
      if (imageViewCamera == null) {
        break missing;
      }

      missingId = "imageViewFile";
      ImageView imageViewFile = rootView.findViewById(R.id.imageView_file);
      if (imageViewFile == null) {
        break missing;
      }

      missingId = "textFile";
      TextView textFile = rootView.findViewById(R.id.text_file);
      if (textFile == null) {
        break missing;
      }

      return new DialogChooseUploadTypeBinding((ConstraintLayout) rootView, imageViewCamera,
          imageViewFile, textFile);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the first_dialog layout by finding three TextViews under a LinearLayout root and storing
 * them in public final fields. Either inflate overload inflates the layout detached and passes it
 * to bind. bind checks the IDs in the order dialogText, ty, zBty, and throws a
 * NullPointerException naming the first one it cannot find.
 */
package zz.ggai.ydzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zz.ggai.ydzs.R;

public final class FirstDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final TextView ty;

  @NonNull
  public final TextView zBty;

  /**
   * Only bind calls this constructor, after all three lookups have returned a view.
   */
  private FirstDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogText,
      @NonNull TextView ty, @NonNull TextView zBty) {
    this.rootView = rootView;
    this.dialogText = dialogText;
    this.ty = ty;
    this.zBty = zBty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FirstDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.first_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id still holds the ID that failed, which the code after the block turns into a
    // resource name for the exception message.
    missingId: {
      id = R.id.dialogText;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.ty;
      TextView ty = ViewBindings.findChildViewById(rootView, id);
      if (ty == null) {
        break missingId;
      }

      id = R.id.zBty;
      TextView zBty = ViewBindings.findChildViewById(rootView, id);
      if (zBty == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here even when all three IDs exist.
      return new FirstDialogBinding((LinearLayout) rootView, dialogText, ty, zBty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

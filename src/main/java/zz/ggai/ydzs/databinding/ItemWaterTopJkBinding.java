/*
 * Binds the item_water_top_jk layout: a LinearLayoutCompat root with two plain Views and one
 * TextView, stored in public final fields. Inflation leaves the root detached, adds it to parent
 * only when asked, and then calls bind. bind resolves dhs_icon, hs_tit_text and yhs_icon in that
 * order, and the first one it cannot find becomes a NullPointerException with that ID's resource
 * name.
 */
package zz.ggai.ydzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zz.ggai.ydzs.R;

public final class ItemWaterTopJkBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as plain View, like yhsIcon, so only View methods are available without a cast.
   */
  @NonNull
  public final View dhsIcon;

  @NonNull
  public final TextView hsTitText;

  @NonNull
  public final View yhsIcon;

  private ItemWaterTopJkBinding(@NonNull LinearLayoutCompat rootView, @NonNull View dhsIcon,
      @NonNull TextView hsTitText, @NonNull View yhsIcon) {
    this.rootView = rootView;
    this.dhsIcon = dhsIcon;
    this.hsTitText = hsTitText;
    this.yhsIcon = yhsIcon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterTopJkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it without a
   * check.
   */
  @NonNull
  public static ItemWaterTopJkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_water_top_jk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterTopJkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks out of this labeled block while id still names the failing view. For
    // example, a missing hs_tit_text leaves id at R.id.hs_tit_text, and yhs_icon is never looked
    // up.
    missingId: {
      id = R.id.dhs_icon;
      View dhsIcon = ViewBindings.findChildViewById(rootView, id);
      if (dhsIcon == null) {
        break missingId;
      }

      id = R.id.hs_tit_text;
      TextView hsTitText = ViewBindings.findChildViewById(rootView, id);
      if (hsTitText == null) {
        break missingId;
      }

      id = R.id.yhs_icon;
      View yhsIcon = ViewBindings.findChildViewById(rootView, id);
      if (yhsIcon == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the root cast to LinearLayoutCompat is the
      // final check.
      return new ItemWaterTopJkBinding((LinearLayoutCompat) rootView, dhsIcon, hsTitText, yhsIcon);
    }
    // Converts the recorded ID to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

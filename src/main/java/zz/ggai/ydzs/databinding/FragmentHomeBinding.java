/*
 * Binds the fragment_home layout, whose root is a LinearLayoutCompat, and exposes twelve required
 * children, including a CardView, a QMUIProgressBar, a FrameLayout, several ConstraintLayouts and
 * four user TextViews, as typed public final fields. Both inflate overloads inflate the layout
 * detached and pass the result to bind. bind looks the IDs up one after another in a labeled block
 * and stops at the first one it cannot find, then throws a NullPointerException with that
 * resource's name. When every ID is found, the private constructor stores the views once and
 * nothing reassigns them.
 */
package zz.ggai.ydzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIProgressBar;

import zz.ggai.ydzs.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private and typed LinearLayoutCompat to match the cast in bind; it is returned through
   * getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView centerHomeCardLayout;

  @NonNull
  public final FrameLayout homeTopBar;

  @NonNull
  public final ConstraintLayout lsJlLayout;

  @NonNull
  public final TextView lxjBut;

  /**
   * Declared as the QMUI progress bar class, so a view with this ID of any other class makes the
   * assignment in bind fail with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final QMUIProgressBar pbProgressBar;

  @NonNull
  public final ConstraintLayout topOneLayout;

  @NonNull
  public final TextView userGlNumText;

  @NonNull
  public final TextView userTdScText;

  @NonNull
  public final TextView userXhNlText;

  @NonNull
  public final TextView userYdBsText;

  @NonNull
  public final ConstraintLayout waterJkLayout;

  @NonNull
  public final ConstraintLayout xyDzpLayout;

  /**
   * Reachable only through bind, so each argument has already been checked for null.
   */
  private FragmentHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView centerHomeCardLayout, @NonNull FrameLayout homeTopBar,
      @NonNull ConstraintLayout lsJlLayout, @NonNull TextView lxjBut,
      @NonNull QMUIProgressBar pbProgressBar, @NonNull ConstraintLayout topOneLayout,
      @NonNull TextView userGlNumText, @NonNull TextView userTdScText,
      @NonNull TextView userXhNlText, @NonNull TextView userYdBsText,
      @NonNull ConstraintLayout waterJkLayout, @NonNull ConstraintLayout xyDzpLayout) {
    this.rootView = rootView;
    this.centerHomeCardLayout = centerHomeCardLayout;
    this.homeTopBar = homeTopBar;
    this.lsJlLayout = lsJlLayout;
    this.lxjBut = lxjBut;
    this.pbProgressBar = pbProgressBar;
    this.topOneLayout = topOneLayout;
    this.userGlNumText = userGlNumText;
    this.userTdScText = userTdScText;
    this.userXhNlText = userXhNlText;
    this.userYdBsText = userYdBsText;
    this.waterJkLayout = waterJkLayout;
    this.xyDzpLayout = xyDzpLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * The no-parent form: the returned root is unattached, and its layout attributes are not
   * resolved against a parent until it is added somewhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when the caller asks to attach. The
    // root is added to parent only afterwards, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, such as one passed to a fragment. The search goes through
   * the root's subtree, and the root must be a LinearLayoutCompat.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order, from center_home_card_layout through xy_dzp_layout. If
    // homeTopBar is missing, for example, the break leaves id at R.id.homeTopBar, and the
    // remaining ten lookups are skipped.
    missingId: {
      id = R.id.center_home_card_layout;
      CardView centerHomeCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerHomeCardLayout == null) {
        break missingId;
      }

      id = R.id.homeTopBar;
      FrameLayout homeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (homeTopBar == null) {
        break missingId;
      }

      id = R.id.ls_jl_layout;
      ConstraintLayout lsJlLayout = ViewBindings.findChildViewById(rootView, id);
      if (lsJlLayout == null) {
        break missingId;
      }

      id = R.id.lxjBut;
      TextView lxjBut = ViewBindings.findChildViewById(rootView, id);
      if (lxjBut == null) {
        break missingId;
      }

      id = R.id.pbProgressBar;
      QMUIProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      id = R.id.topOneLayout;
      ConstraintLayout topOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (topOneLayout == null) {
        break missingId;
      }

      id = R.id.userGlNumText;
      TextView userGlNumText = ViewBindings.findChildViewById(rootView, id);
      if (userGlNumText == null) {
        break missingId;
      }

      id = R.id.userTdScText;
      TextView userTdScText = ViewBindings.findChildViewById(rootView, id);
      if (userTdScText == null) {
        break missingId;
      }

      id = R.id.userXhNlText;
      TextView userXhNlText = ViewBindings.findChildViewById(rootView, id);
      if (userXhNlText == null) {
        break missingId;
      }

      id = R.id.userYdBsText;
      TextView userYdBsText = ViewBindings.findChildViewById(rootView, id);
      if (userYdBsText == null) {
        break missingId;
      }

      id = R.id.water_jk_layout;
      ConstraintLayout waterJkLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterJkLayout == null) {
        break missingId;
      }

      id = R.id.xy_dzp_layout;
      ConstraintLayout xyDzpLayout = ViewBindings.findChildViewById(rootView, id);
      if (xyDzpLayout == null) {
        break missingId;
      }

      // Reached only if none of the twelve lookups returned null. The root cast happens here,
      // last.
      return new FragmentHomeBinding((LinearLayoutCompat) rootView, centerHomeCardLayout,
          homeTopBar, lsJlLayout, lxjBut, pbProgressBar, topOneLayout, userGlNumText, userTdScText,
          userXhNlText, userYdBsText, waterJkLayout, xyDzpLayout);
    }
    // Turns the failing ID into its full resource name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

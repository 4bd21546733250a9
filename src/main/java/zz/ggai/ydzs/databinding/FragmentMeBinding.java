/*
 * Binds the fragment_me layout under a ConstraintLayout root and exposes ten required children as
 * public final fields: two LinearLayoutCompat containers, an ImageView, a QMUIRadiusImageView2, a
 * FrameLayout and five TextViews. Inflation always goes through bind, which resolves each ID in
 * turn and builds the object only when all of them are present. A missing ID ends the search at
 * once and is rethrown as a NullPointerException carrying that ID's resource name.
 */
package zz.ggai.ydzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import zz.ggai.ydzs.R;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind requires the root to actually be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat goAccountLayout;

  @NonNull
  public final TextView mbBsBut;

  @NonNull
  public final TextView mbYhxyBut;

  @NonNull
  public final LinearLayoutCompat meIconAndOtherLayout;

  @NonNull
  public final ImageView meTopBack;

  /**
   * The declared QMUI type must match the view inflated for this ID, or the typed lookup in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView2 meUserIcon;

  @NonNull
  public final TextView meYszcBut;

  @NonNull
  public final FrameLayout topMeSBar;

  @NonNull
  public final TextView topTitText;

  @NonNull
  public final TextView userNickName;

  /**
   * Called only from bind, after all ten lookups have returned a view.
   */
  private FragmentMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat goAccountLayout, @NonNull TextView mbBsBut,
      @NonNull TextView mbYhxyBut, @NonNull LinearLayoutCompat meIconAndOtherLayout,
      @NonNull ImageView meTopBack, @NonNull QMUIRadiusImageView2 meUserIcon,
      @NonNull TextView meYszcBut, @NonNull FrameLayout topMeSBar, @NonNull TextView topTitText,
      @NonNull TextView userNickName) {
    this.rootView = rootView;
    this.goAccountLayout = goAccountLayout;
    this.mbBsBut = mbBsBut;
    this.mbYhxyBut = mbYhxyBut;
    this.meIconAndOtherLayout = meIconAndOtherLayout;
    this.meTopBack = meTopBack;
    this.meUserIcon = meUserIcon;
    this.meYszcBut = meYszcBut;
    this.topMeSBar = topMeSBar;
    this.topTitText = topTitText;
    this.userNickName = userNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached during inflation itself; attachment, if asked for, is a separate
   * addView on parent, which must then be non-null.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on the root of an inflated fragment_me layout or any view whose subtree has the same ten
   * IDs.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order matters only for error reporting: the first null result breaks out with id
    // set to that view's ID. For example, a layout lacking both meTopBack and topTitText reports
    // only meTopBack.
    missingId: {
      id = R.id.go_account_layout;
      LinearLayoutCompat goAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (goAccountLayout == null) {
        break missingId;
      }

      id = R.id.mb_bs_But;
      TextView mbBsBut = ViewBindings.findChildViewById(rootView, id);
      if (mbBsBut == null) {
        break missingId;
      }

      id = R.id.mb_yhxy_But;
      TextView mbYhxyBut = ViewBindings.findChildViewById(rootView, id);
      if (mbYhxyBut == null) {
        break missingId;
      }

      id = R.id.meIconAndOtherLayout;
      LinearLayoutCompat meIconAndOtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (meIconAndOtherLayout == null) {
        break missingId;
      }

      id = R.id.meTopBack;
      ImageView meTopBack = ViewBindings.findChildViewById(rootView, id);
      if (meTopBack == null) {
        break missingId;
      }

      id = R.id.meUserIcon;
      QMUIRadiusImageView2 meUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (meUserIcon == null) {
        break missingId;
      }

      id = R.id.me_yszc_but;
      TextView meYszcBut = ViewBindings.findChildViewById(rootView, id);
      if (meYszcBut == null) {
        break missingId;
      }

      id = R.id.topMeSBar;
      FrameLayout topMeSBar = ViewBindings.findChildViewById(rootView, id);
      if (topMeSBar == null) {
        break missingId;
      }

      id = R.id.topTitText;
      TextView topTitText = ViewBindings.findChildViewById(rootView, id);
      if (topTitText == null) {
        break missingId;
      }

      id = R.id.user_nick_name;
      TextView userNickName = ViewBindings.findChildViewById(rootView, id);
      if (userNickName == null) {
        break missingId;
      }

      // All ten views are non-null at this point; the only way this return can still fail is the
      // cast of the root.
      return new FragmentMeBinding((ConstraintLayout) rootView, goAccountLayout, mbBsBut,
          mbYhxyBut, meIconAndOtherLayout, meTopBack, meUserIcon, meYszcBut, topMeSBar, topTitText,
          userNickName);
    }
    // Reached only through a break, with id holding the single ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

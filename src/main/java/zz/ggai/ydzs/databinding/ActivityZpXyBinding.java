/*
 * Inflates or wraps the activity_zp_xy layout and exposes its twelve required child views as typed
 * public final fields, while the ConstraintLayout root stays private behind getRoot. Both inflate
 * overloads end in bind, which looks up every child ID in a fixed order and builds the object only
 * when all of them are found. The first ID that cannot be found stops the lookups and is reported
 * as a NullPointerException naming that resource. Nothing changes after construction, so a caller
 * inflates or binds once and then only reads the fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xy.wbbase.widget.MyScrollView;

import zz.ggai.ydzs.R;

public final class ActivityZpXyBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it is given to that type; getRoot is the
   * only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so callers get no widget-specific methods on it without a cast of their
   * own.
   */
  @NonNull
  public final View cjZpNzView;

  @NonNull
  public final View cjZpZzView;

  @NonNull
  public final TextView jbYeTextBut;

  @NonNull
  public final ImageView retXyZp;

  @NonNull
  public final ConstraintLayout setXyZp;

  @NonNull
  public final TextView tit;

  @NonNull
  public final TextView xyDzpTit;

  @NonNull
  public final MyScrollView xyZpScroll;

  @NonNull
  public final FrameLayout xyZpStutus;

  @NonNull
  public final TextView zpDjTimeText;

  @NonNull
  public final TextView zpGo;

  @NonNull
  public final TextView zpGzText;

  /**
   * Private and called only from bind once every lookup has returned a view, which is why each
   * field can be marked non-null.
   */
  private ActivityZpXyBinding(@NonNull ConstraintLayout rootView, @NonNull View cjZpNzView,
      @NonNull View cjZpZzView, @NonNull TextView jbYeTextBut, @NonNull ImageView retXyZp,
      @NonNull ConstraintLayout setXyZp, @NonNull TextView tit, @NonNull TextView xyDzpTit,
      @NonNull MyScrollView xyZpScroll, @NonNull FrameLayout xyZpStutus,
      @NonNull TextView zpDjTimeText, @NonNull TextView zpGo, @NonNull TextView zpGzText) {
    this.rootView = rootView;
    this.cjZpNzView = cjZpNzView;
    this.cjZpZzView = cjZpZzView;
    this.jbYeTextBut = jbYeTextBut;
    this.retXyZp = retXyZp;
    this.setXyZp = setXyZp;
    this.tit = tit;
    this.xyDzpTit = xyDzpTit;
    this.xyZpScroll = xyZpScroll;
    this.xyZpStutus = xyZpStutus;
    this.zpDjTimeText = zpDjTimeText;
    this.zpGo = zpGo;
    this.zpGzText = zpGzText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is returned detached and its layout attributes are
   * not resolved against any parent.
   */
  @NonNull
  public static ActivityZpXyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZpXyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand afterwards, so the parent is
    // still used to build the root's layout params. If attachToParent is true while parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_zp_xy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view whose subtree holds all twelve IDs. The root must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityZpXyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID being
    // searched for. For example, if cj_zp_nz_view is found but cj_zp_zz_view is not, id equals
    // R.id.cj_zp_zz_view at the break, and the later lookups never run.
    missingId: {
      id = R.id.cj_zp_nz_view;
      View cjZpNzView = ViewBindings.findChildViewById(rootView, id);
      if (cjZpNzView == null) {
        break missingId;
      }

      id = R.id.cj_zp_zz_view;
      View cjZpZzView = ViewBindings.findChildViewById(rootView, id);
      if (cjZpZzView == null) {
        break missingId;
      }

      id = R.id.jb_ye_text_but;
      TextView jbYeTextBut = ViewBindings.findChildViewById(rootView, id);
      if (jbYeTextBut == null) {
        break missingId;
      }

      id = R.id.retXyZp;
      ImageView retXyZp = ViewBindings.findChildViewById(rootView, id);
      if (retXyZp == null) {
        break missingId;
      }

      id = R.id.setXyZp;
      ConstraintLayout setXyZp = ViewBindings.findChildViewById(rootView, id);
      if (setXyZp == null) {
        break missingId;
      }

      id = R.id.tit;
      TextView tit = ViewBindings.findChildViewById(rootView, id);
      if (tit == null) {
        break missingId;
      }

      id = R.id.xy_dzp_tit;
      TextView xyDzpTit = ViewBindings.findChildViewById(rootView, id);
      if (xyDzpTit == null) {
        break missingId;
      }

      id = R.id.xy_zp_scroll;
      MyScrollView xyZpScroll = ViewBindings.findChildViewById(rootView, id);
      if (xyZpScroll == null) {
        break missingId;
      }

      id = R.id.xyZpStutus;
      FrameLayout xyZpStutus = ViewBindings.findChildViewById(rootView, id);
      if (xyZpStutus == null) {
        break missingId;
      }

      id = R.id.zp_dj_time_text;
      TextView zpDjTimeText = ViewBindings.findChildViewById(rootView, id);
      if (zpDjTimeText == null) {
        break missingId;
      }

      id = R.id.zp_go;
      TextView zpGo = ViewBindings.findChildViewById(rootView, id);
      if (zpGo == null) {
        break missingId;
      }

      id = R.id.zp_gz_text;
      TextView zpGzText = ViewBindings.findChildViewById(rootView, id);
      if (zpGzText == null) {
        break missingId;
      }

      // The root is cast only after all lookups have succeeded, so a root of the wrong type shows
      // up as a ClassCastException only when every ID is present.
      return new ActivityZpXyBinding((ConstraintLayout) rootView, cjZpNzView, cjZpZzView,
          jbYeTextBut, retXyZp, setXyZp, tit, xyDzpTit, xyZpScroll, xyZpStutus, zpDjTimeText, zpGo,
          zpGzText);
    }
    // Reached only through a break, so this names the first missing view in lookup order and not
    // every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

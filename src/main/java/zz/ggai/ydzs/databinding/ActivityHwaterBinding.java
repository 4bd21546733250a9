/*
 * Binds the activity_hwater layout, whose root is a LinearLayoutCompat, to seven typed child
 * references. inflate creates the tree and delegates to bind, which finds each child beneath the
 * root in a fixed order and builds an immutable holder from them. The holder is only created once
 * every lookup succeeds; otherwise bind throws and names the first view it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zz.ggai.ydzs.R;

public final class ActivityHwaterBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value getRoot returns; unlike the child views it is not a
     * public field.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView dkHsBut;
    @NonNull
    public final FrameLayout drinkWStutus;
    @NonNull
    public final RecyclerView hsDkList;
    @NonNull
    public final ImageView retDrinkW;
    @NonNull
    public final ConstraintLayout setNav;
    @NonNull
    public final TextView waterTitText;
    @NonNull
    public final TextView waterTopText;

    private ActivityHwaterBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView dkHsBut,
                                  @NonNull FrameLayout drinkWStutus, @NonNull RecyclerView hsDkList,
                                  @NonNull ImageView retDrinkW, @NonNull ConstraintLayout setNav,
                                  @NonNull TextView waterTitText, @NonNull TextView waterTopText) {
        this.rootView = rootView;
        this.dkHsBut = dkHsBut;
        this.drinkWStutus = drinkWStutus;
        this.hsDkList = hsDkList;
        this.retDrinkW = retDrinkW;
        this.setNav = setNav;
        this.waterTitText = waterTitText;
        this.waterTopText = waterTopText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHwaterBinding inflate(@NonNull LayoutInflater inflater) {
        // No-parent form: the root gets no layout params from a container, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHwaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent only supplies layout params here, because the view is attached by the addView
        // below. Passing attachToParent true with a null parent fails at that call.
        View root = inflater.inflate(R.layout.activity_hwater, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHwaterBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out with its id.
        int id;
        // There are seven lookups, from dkHsBut through waterTopText. The first null ends the
        // block, so if dkHsBut and waterTopText are both missing, only dkHsBut is reported.
        missingId:
        {
            id = R.id.dkHsBut;
            TextView dkHsBut = ViewBindings.findChildViewById(rootView, id);
            if (dkHsBut == null) {
                break missingId;
            }

            id = R.id.drinkWStutus;
            FrameLayout drinkWStutus = ViewBindings.findChildViewById(rootView, id);
            if (drinkWStutus == null) {
                break missingId;
            }

            id = R.id.hsDkList;
            RecyclerView hsDkList = ViewBindings.findChildViewById(rootView, id);
            if (hsDkList == null) {
                break missingId;
            }

            id = R.id.retDrinkW;
            ImageView retDrinkW = ViewBindings.findChildViewById(rootView, id);
            if (retDrinkW == null) {
                break missingId;
            }

            id = R.id.setNav;
            ConstraintLayout setNav = ViewBindings.findChildViewById(rootView, id);
            if (setNav == null) {
                break missingId;
            }

            id = R.id.water_tit_text;
            TextView waterTitText = ViewBindings.findChildViewById(rootView, id);
            if (waterTitText == null) {
                break missingId;
            }

            id = R.id.water_top_text;
            TextView waterTopText = ViewBindings.findChildViewById(rootView, id);
            if (waterTopText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayoutCompat; any other root type
            // throws ClassCastException here.
            return new ActivityHwaterBinding((LinearLayoutCompat) rootView, dkHsBut, drinkWStutus, hsDkList,
                    retDrinkW, setNav, waterTitText, waterTopText);
        }
        // The message uses the resource entry name, not the field name: a missing waterTitText is
        // reported as zz.ggai.ydzs:id/water_tit_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

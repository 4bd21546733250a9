/*
 * Binds the custom_date_picker layout: a LinearLayout root holding three DatePickerView columns
 * (dayPv, monthPv, yearPv) and three TextViews (tvCancle, tvSelect, tvTitle). inflate builds the
 * view tree and hands it to bind. bind looks up every child by ID and builds the binding only once
 * all six are found, so callers can use the public fields without null checks.
 */
package com.xy.wbbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xy.wbbase.R;
import com.xy.wbbase.widget.DatePickerView;

public final class CustomDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePickerView dayPv;

  @NonNull
  public final DatePickerView monthPv;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DatePickerView yearPv;

  private CustomDatePickerBinding(@NonNull LinearLayout rootView, @NonNull DatePickerView dayPv,
      @NonNull DatePickerView monthPv, @NonNull TextView tvCancle, @NonNull TextView tvSelect,
      @NonNull TextView tvTitle, @NonNull DatePickerView yearPv) {
    this.rootView = rootView;
    this.dayPv = dayPv;
    this.monthPv = monthPv;
    this.tvCancle = tvCancle;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
    this.yearPv = yearPv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; adding to it happens below so the binding
    // always wraps the layout root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDatePickerBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first records its field name in missingId and breaks out of this labelled block
    // on null, so the exception below names the first absent view; for example, with no tv_select
    // in the tree the message ends in tvSelect and tv_title and year_pv are never searched.
    missing: {
      missingId = "dayPv";
      DatePickerView dayPv = rootView.findViewById(R.id.day_pv);
      if (dayPv == null) {
        break missing;
      }

      missingId = "monthPv";
      DatePickerView monthPv = rootView.findViewById(R.id.month_pv);
      if (monthPv == null) {
        break missing;
      }

      missingId = "tvCancle";
      TextView tvCancle = rootView.findViewById(R.id.tv_cancle);
      if (tvCancle == null) {
        break missing;
      }

      missingId = "tvSelect";
      TextView tvSelect = rootView.findViewById(R.id.tv_select);
      if (tvSelect == null) {
        break missing;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missing;
      }

      missingId = "yearPv";
      DatePickerView yearPv = rootView.findViewById(R.id.year_pv);
      if (yearPv == null) {
        break missing;
      }

      return new CustomDatePickerBinding((LinearLayout) rootView, dayPv, monthPv, tvCancle,
          tvSelect, tvTitle, yearPv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

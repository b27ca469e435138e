/*
 * Binds a FontSettingFragment's rvContainer field to the RecyclerView with id rv_container under
 * source, throwing if it is missing or of another type; unbind nulls the field and throws when
 * called twice.
 */
package com.eltavik.richeditor.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltavik.richeditor.R;

public class FontSettingFragment_ViewBinding implements Unbinder {
  private FontSettingFragment target;

  public FontSettingFragment_ViewBinding(FontSettingFragment target, View source) {
    this.target = target;

    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
  }

  public void unbind() {
    FontSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContainer = null;
  }
}

/*
 * Binds progress_dialog_layout, which exposes no child views to code. inflate creates it through
 * DataBindingUtil with no parent, so the caller attaches the root itself.
 */
package com.quasavel.fightbattlemobmcpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.quasavel.fightbattlemobmcpe.R;

public class ProgressDialogLayoutBinding extends SimpleBinding {
  public ProgressDialogLayoutBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }

  public static ProgressDialogLayoutBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.progress_dialog_layout, null, false);
  }
}

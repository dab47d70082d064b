/*
 * Binds one list row. The constructor looks up the name, lock label and two buttons by id. setDto
 * fills them from a ResourceDto, showing its name and one of three lock labels with a matching
 * icon. inflate goes through DataBindingUtil and returns the binding it produces for layout_item.
 */
package com.quasavel.fightbattlemobmcpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.quasavel.fightbattlemobmcpe.R;
import com.quasavel.fightbattlemobmcpe.model.ResourceDto;

public class LayoutItemBinding extends SimpleBinding {
  public final TextView name;
  public final TextView lockState;
  public final Button share;
  public final Button report;

  public LayoutItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    name = root.findViewById(R.id.name);
    lockState = root.findViewById(R.id.lockState);
    share = root.findViewById(R.id.share);
    report = root.findViewById(R.id.report);
  }

  public static LayoutItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_item, parent, attach);
  }

  public void setDto(ResourceDto dto) {
    name.setText(dto.getName());
    // An item counts as locked only while it is locked and not yet unlocked.
    boolean locked = dto.isLocked() && !dto.isUnlocked();
    // There are three labels. Not locked gives free, locked and not unlocked gives locked, and
    // locked and unlocked gives unlocked. For example, isLocked true with isUnlocked true shows
    // unlocked.
    lockState.setText(!dto.isLocked() ? R.string.free : locked ? R.string.locked : R.string.unlocked);
    // The lock icon sits on the left only while locked. A 0 resource id means no drawable, so the
    // other three slots and the unlocked case stay empty.
    lockState.setCompoundDrawablesWithIntrinsicBounds(locked ? android.R.drawable.ic_lock_lock : 0, 0, 0, 0);
  }
}

/*
 * Holds the item detail screen's views, each looked up by id in the inflated root. It also keeps a
 * view model reference, which its getter and setter only store and return.
 */
package com.quasavel.fightbattlemobmcpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;
import com.quasavel.fightbattlemobmcpe.R;
import com.quasavel.fightbattlemobmcpe.viewmodel.ResourceViewModel;

public class ActivityItemDetailBinding extends SimpleBinding {
  public final Toolbar toolbar;
  public final ViewPager itemImage;
  public final Button copy;
  public final FrameLayout bannerAdContainer;
  public final Button btnOpen;
  private ResourceViewModel viewModel;

  public ActivityItemDetailBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    toolbar = root.findViewById(R.id.toolbar);
    itemImage = root.findViewById(R.id.itemImage);
    copy = root.findViewById(R.id.copy);
    bannerAdContainer = root.findViewById(R.id.bannerAdContainer);
    btnOpen = root.findViewById(R.id.btnOpen);
  }

  /**
   * Inflates with no parent and without attaching, so the caller has to place the root itself.
   */
  public static ActivityItemDetailBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_item_detail, null, false);
  }

  public ResourceViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Only stores the model; nothing here pushes its values into the views.
   */
  public void setViewModel(ResourceViewModel viewModel) {
    this.viewModel = viewModel;
  }
}

/*
 * Turns inflated views into the generated binding classes for the four data-bound layouts of this
 * module. Each global R.layout id is first mapped to a small local number. That number decides
 * which tag the root view must carry and which binding class is built. Layouts this mapper does
 * not own are left to the base adapters mapper that collectDependencies returns.
 */
package com.quasavel.fightbattlemobmcpe;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasavel.fightbattlemobmcpe.databinding.ActivityItemDetailBinding;
import com.quasavel.fightbattlemobmcpe.databinding.ActivitySearchBinding;
import com.quasavel.fightbattlemobmcpe.databinding.LayoutItemBinding;
import com.quasavel.fightbattlemobmcpe.databinding.ProgressDialogLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ACTIVITYITEMDETAIL = 1;

  private static final int LAYOUT_ACTIVITYSEARCH = 2;

  private static final int LAYOUT_LAYOUTITEM = 3;

  private static final int LAYOUT_PROGRESSDIALOGLAYOUT = 4;

  /**
   * Maps R.layout ids to the local numbers 1 to 4; SparseIntArray.get returns 0 for any id not put
   * here, and getDataBinder treats that as a layout it does not own.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_detail, LAYOUT_ACTIVITYITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item, LAYOUT_LAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_dialog_layout, LAYOUT_PROGRESSDIALOGLAYOUT);
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/activity_item_detail_0": return R.layout.activity_item_detail;
      case "layout/activity_search_0": return R.layout.activity_search;
      case "layout/layout_item_0": return R.layout.layout_item;
      case "layout/progress_dialog_layout_0": return R.layout.progress_dialog_layout;
      default: return 0;
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Reports the data binding base adapters mapper as the one dependency of this mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.layout_item maps to 3, so the tag must equal layout/layout_item_0 and a
    // LayoutItemBinding is returned; an unknown id gives 0 and ends at the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error, not as a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYITEMDETAIL: {
          if ("layout/activity_item_detail_0".equals(tag)) {
            return new ActivityItemDetailBinding(bindingComponent, view);
          }
          // A tag with a different layout name or suffix throws instead of returning null, so a
          // mismatch between layout and binding shows up at bind time.
          throw new IllegalArgumentException("The tag for activity_item_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEM: {
          if ("layout/layout_item_0".equals(tag)) {
            return new LayoutItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSDIALOGLAYOUT: {
          if ("layout/progress_dialog_layout_0".equals(tag)) {
            return new ProgressDialogLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for progress_dialog_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Never builds a binding for any input: for a known layout and a non-empty array it only
    // requires the first view to have a tag, and in every case it returns null.
    if(!(views == null || views.length == 0) && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}

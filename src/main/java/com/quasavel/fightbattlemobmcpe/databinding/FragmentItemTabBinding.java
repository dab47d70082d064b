// Hand-written stand-in for the view-binding class of fragment_item_tab.
package com.quasavel.fightbattlemobmcpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.quasavel.fightbattlemobmcpe.R;

/**
 * Holds the fragment_item_tab root and three child views. Each view is looked up once by id when
 * the binding is built, and any id missing from the layout leaves its field null.
 */
public final class FragmentItemTabBinding implements ViewBinding {
  private final View root;
  public final RecyclerView rvItem;
  public final SwipeRefreshLayout swrItem;
  public final ProgressBar pbAppend;

  private FragmentItemTabBinding(View root) {
    this.root = root;
    rvItem = root.findViewById(R.id.rvItem);
    swrItem = root.findViewById(R.id.swrItem);
    pbAppend = root.findViewById(R.id.pbAppend);
  }

  public static FragmentItemTabBinding inflate(LayoutInflater inflater) {
    // The view is inflated with no parent and attachToRoot false. The XML root's layout params are
    // therefore dropped, and the caller must add the root to a container itself.
    return new FragmentItemTabBinding(inflater.inflate(R.layout.fragment_item_tab, null, false));
  }

  @Override
  public View getRoot() {
    return root;
  }
}

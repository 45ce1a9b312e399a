/*
 * Maps layout resource ids and root-view tags to binding classes for four layouts. A layout id is
 * first turned into a small local code through a sparse table. getDataBinder then checks the root
 * view's tag against the one expected string for that layout and builds the matching binding.
 * getLayoutId does the reverse lookup from tag to layout id, convertBrIdToString turns property
 * ids into names, and collectDependencies returns the base adapters mapper as its single
 * dependency.
 */
package com.peldato.wednesday;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldato.wednesday.databinding.ActivityLoaderBindingImpl;
import com.peldato.wednesday.databinding.PieceGdprBindingImpl;
import com.peldato.wednesday.databinding.PieceMoreOptionsBindingImpl;
import com.peldato.wednesday.databinding.PieceNormalLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYLOADER = 1;

  private static final int LAYOUT_PIECEGDPR = 2;

  private static final int LAYOUT_PIECEMOREOPTIONS = 3;

  private static final int LAYOUT_PIECENORMALLOADING = 4;

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * that the layout is not in this table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loader, LAYOUT_ACTIVITYLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.piece_gdpr, LAYOUT_PIECEGDPR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.piece_more_options, LAYOUT_PIECEMOREOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.piece_normal_loading, LAYOUT_PIECENORMALLOADING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.piece_gdpr gives 2 and selects the piece_gdpr case, while an unknown
    // layout id gives 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws, rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOADER: {
          // Only the exact "_0" tag builds the binding; any other tag for a known layout throws
          // IllegalArgumentException.
          if ("layout/activity_loader_0".equals(tag)) {
            return new ActivityLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_PIECEGDPR: {
          if ("layout/piece_gdpr_0".equals(tag)) {
            return new PieceGdprBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for piece_gdpr is invalid. Received: " + tag);
        }
        case  LAYOUT_PIECEMOREOPTIONS: {
          if ("layout/piece_more_options_0".equals(tag)) {
            return new PieceMoreOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for piece_more_options is invalid. Received: " + tag);
        }
        case  LAYOUT_PIECENORMALLOADING: {
          if ("layout/piece_normal_loading_0".equals(tag)) {
            return new PieceNormalLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for piece_normal_loading is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps views[0] from being read
    // out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag give 0, the same not-found value that getDataBinder
    // relies on.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, because the table holds only _all.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialized only on first use, so this table is built the first time
   * convertBrIdToString runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Built lazily, the first time getLayoutId reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      // Keys must match the tag strings that getDataBinder compares against, character for
      // character.
      sKeys.put("layout/activity_loader_0", R.layout.activity_loader);
      sKeys.put("layout/piece_gdpr_0", R.layout.piece_gdpr);
      sKeys.put("layout/piece_more_options_0", R.layout.piece_more_options);
      sKeys.put("layout/piece_normal_loading_0", R.layout.piece_normal_loading);
    }
  }
}

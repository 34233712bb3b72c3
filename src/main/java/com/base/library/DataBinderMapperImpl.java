/*
 * Maps this library's layout resource ids and root view tags to their concrete data-binding
 * classes, one class for each of twelve layouts. A static table turns each R.layout id into a
 * local index from 1 to 12. getDataBinder switches on that index and builds the binding only when
 * the root view's tag is exactly "layout/<name>_0". getLayoutId goes the other way, from tag
 * string back to R.layout id, and convertBrIdToString names binding variable ids. All tables are
 * filled in static initializers, so they are complete before any method can read them.
 */
package com.base.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.base.library.databinding.ActivityBaseListBindingImpl;
import com.base.library.databinding.ActivityBaseTitleBindingImpl;
import com.base.library.databinding.ActivityQrcodeScanningBindingImpl;
import com.base.library.databinding.ActivityWebBindingImpl;
import com.base.library.databinding.BaseDialogBottomDragBindingImpl;
import com.base.library.databinding.DialogInputLayoutBottomBindingImpl;
import com.base.library.databinding.DialogQrScanningMultipleBindingImpl;
import com.base.library.databinding.DialogSelectDateWheelBindingImpl;
import com.base.library.databinding.DialogSelectListWheelBindingImpl;
import com.base.library.databinding.ItemBaseTitleRightImageBindingImpl;
import com.base.library.databinding.ItemUploadFileBindingImpl;
import com.base.library.databinding.LayoutActivityQrScanningCameraBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept
   * to mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYBASELIST = 1;

  private static final int LAYOUT_ACTIVITYBASETITLE = 2;

  private static final int LAYOUT_ACTIVITYQRCODESCANNING = 3;

  private static final int LAYOUT_ACTIVITYWEB = 4;

  private static final int LAYOUT_BASEDIALOGBOTTOMDRAG = 5;

  private static final int LAYOUT_DIALOGINPUTLAYOUTBOTTOM = 6;

  private static final int LAYOUT_DIALOGQRSCANNINGMULTIPLE = 7;

  private static final int LAYOUT_DIALOGSELECTDATEWHEEL = 8;

  private static final int LAYOUT_DIALOGSELECTLISTWHEEL = 9;

  private static final int LAYOUT_ITEMBASETITLERIGHTIMAGE = 10;

  private static final int LAYOUT_ITEMUPLOADFILE = 11;

  private static final int LAYOUT_LAYOUTACTIVITYQRSCANNINGCAMERA = 12;

  /**
   * Keys are R.layout ids and values are the local indices above. The capacity of 12 matches the
   * twelve put calls that follow; a new layout needs a constant, an entry here and a switch case.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_list, LAYOUT_ACTIVITYBASELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_title, LAYOUT_ACTIVITYBASETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrcode_scanning, LAYOUT_ACTIVITYQRCODESCANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_dialog_bottom_drag, LAYOUT_BASEDIALOGBOTTOMDRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_layout_bottom, LAYOUT_DIALOGINPUTLAYOUTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_qr_scanning_multiple, LAYOUT_DIALOGQRSCANNINGMULTIPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_date_wheel, LAYOUT_DIALOGSELECTDATEWHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_list_wheel, LAYOUT_DIALOGSELECTLISTWHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_base_title_right_image, LAYOUT_ITEMBASETITLERIGHTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upload_file, LAYOUT_ITEMUPLOADFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activity_qr_scanning_camera, LAYOUT_LAYOUTACTIVITYQRSCANNINGCAMERA);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id from outside this table gives 0, so the tag check and switch are skipped and
    // the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these. A known layout whose
      // root has no tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the single "_0" tag string for its layout. Any other value throws
      // IllegalArgumentException with the received tag in the message, for example
      // "layout/activity_web_1" under activity_web, or a non-String tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASELIST: {
          if ("layout/activity_base_list_0".equals(tag)) {
            return new ActivityBaseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASETITLE: {
          if ("layout/activity_base_title_0".equals(tag)) {
            return new ActivityBaseTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODESCANNING: {
          if ("layout/activity_qrcode_scanning_0".equals(tag)) {
            return new ActivityQrcodeScanningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qrcode_scanning is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEDIALOGBOTTOMDRAG: {
          if ("layout/base_dialog_bottom_drag_0".equals(tag)) {
            return new BaseDialogBottomDragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_dialog_bottom_drag is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUTLAYOUTBOTTOM: {
          if ("layout/dialog_input_layout_bottom_0".equals(tag)) {
            return new DialogInputLayoutBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_layout_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQRSCANNINGMULTIPLE: {
          if ("layout/dialog_qr_scanning_multiple_0".equals(tag)) {
            return new DialogQrScanningMultipleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qr_scanning_multiple is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTDATEWHEEL: {
          if ("layout/dialog_select_date_wheel_0".equals(tag)) {
            return new DialogSelectDateWheelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_date_wheel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTLISTWHEEL: {
          if ("layout/dialog_select_list_wheel_0".equals(tag)) {
            return new DialogSelectListWheelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_list_wheel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBASETITLERIGHTIMAGE: {
          if ("layout/item_base_title_right_image_0".equals(tag)) {
            return new ItemBaseTitleRightImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_base_title_right_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPLOADFILE: {
          if ("layout/item_upload_file_0".equals(tag)) {
            return new ItemUploadFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upload_file is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIVITYQRSCANNINGCAMERA: {
          if ("layout/layout_activity_qr_scanning_camera_0".equals(tag)) {
            return new LayoutActivityQrScanningCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_activity_qr_scanning_camera is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup, since every known case either returns
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is touched, which avoids an index or null
    // error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first view's tag is still required and a missing one throws. There is
    // no switch here, so even a tagged view reaches the null return below.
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
    // A null tag gives 0, the same result as a tag that is not in the table, so callers cannot
    // tell the two apart.
    if (tag == null) {
      return 0;
    }
    // The HashMap returns null for an unknown tag. The null check must come before unboxing, or
    // the conditional expression would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 are present; any other id returns null because SparseArray.get yields null
    // for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized 1 for its single entry, the base adapters mapper from
    // androidx.databinding, which is returned alongside this mapper's own layouts.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding variable id to name: 0 is "_all" and 1 is "image". The capacity of 2
   * matches the two entries.
   */
  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "image");
    }
  }

  /**
   * Table from tag string to R.layout id, the reverse of what getDataBinder checks. Its keys must
   * stay identical to the tag strings in getDataBinder's cases, or getLayoutId would return a
   * layout whose binding getDataBinder then rejects.
   */
  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      // Each key follows the pattern "layout/" + resource name + "_0". For example,
      // "layout/activity_base_list_0" maps back to R.layout.activity_base_list, whose local index
      // in the other table is 1.
      sKeys.put("layout/activity_base_list_0", R.layout.activity_base_list);
      sKeys.put("layout/activity_base_title_0", R.layout.activity_base_title);
      sKeys.put("layout/activity_qrcode_scanning_0", R.layout.activity_qrcode_scanning);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/base_dialog_bottom_drag_0", R.layout.base_dialog_bottom_drag);
      sKeys.put("layout/dialog_input_layout_bottom_0", R.layout.dialog_input_layout_bottom);
      sKeys.put("layout/dialog_qr_scanning_multiple_0", R.layout.dialog_qr_scanning_multiple);
      sKeys.put("layout/dialog_select_date_wheel_0", R.layout.dialog_select_date_wheel);
      sKeys.put("layout/dialog_select_list_wheel_0", R.layout.dialog_select_list_wheel);
      sKeys.put("layout/item_base_title_right_image_0", R.layout.item_base_title_right_image);
      sKeys.put("layout/item_upload_file_0", R.layout.item_upload_file);
      sKeys.put("layout/layout_activity_qr_scanning_camera_0", R.layout.layout_activity_qr_scanning_camera);
    }
  }
}

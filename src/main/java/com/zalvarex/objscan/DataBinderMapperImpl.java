/*
 * Connects this module's layout resources to their binding classes for the data binding runtime.
 * getDataBinder turns a resource id into a local index from 1 to 11 through layoutIds, then checks
 * the root view's tag against the expected string before building the matching binding.
 * getLayoutId does the reverse lookup from tag to resource id, and convertBrIdToString names
 * bindable ids. collectDependencies lists the mappers of the libraries this module builds on.
 * Static initializers fill every table before any method can run.
 */
package com.zalvarex.objscan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.objscan.databinding.ObjscanActivityObjectScannerBindingImpl;
import com.zalvarex.objscan.databinding.ObjscanActivityObjectScannerImageBindingImpl;
import com.zalvarex.objscan.databinding.ObjscanActivityResultsBindingImpl;
import com.zalvarex.objscan.databinding.ObjscanDialogDemonstrationBindingImpl;
import com.zalvarex.objscan.databinding.ObjscanDialogProgressBarBindingImpl;
import com.zalvarex.objscan.databinding.ObjscanLayoutObjectScannerCameraBindingImpl;
import com.zalvarex.objscan.databinding.ObjscanScreenshotShareStyle1BindingImpl;
import com.zalvarex.objscan.databinding.ObjscanScreenshotShareStyle2BindingImpl;
import com.zalvarex.objscan.databinding.ObjscanScreenshotShareStyle3BindingImpl;
import com.zalvarex.objscan.databinding.ObjscanScreenshotShareStyle4BindingImpl;
import com.zalvarex.objscan.databinding.ObjscanScreenshotShareStyle5BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 数据绑定映射实现 (生成)
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a resource id to a local index from 1 to 11. SparseIntArray.get returns 0 for an
     * unknown id, and getDataBinder treats 0 as a layout that does not belong here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(11);

    public abstract static class LayoutTagMap {
        /**
         * Maps a tag string to a resource id for getLayoutId. The keys are the same strings that
         * getDataBinder compares against a view's tag. The map is a raw HashMap, so each lookup
         * needs an Integer cast.
         */
        public static final HashMap layoutTagToId = new HashMap(11);

        static {
            layoutTagToId.put("layout/objscan_activity_object_scanner_0", R.layout.objscan_activity_object_scanner);
            layoutTagToId.put("layout/objscan_activity_object_scanner_image_0", R.layout.objscan_activity_object_scanner_image);
            layoutTagToId.put("layout/objscan_activity_results_0", R.layout.objscan_activity_results);
            layoutTagToId.put("layout/objscan_dialog_demonstration_0", R.layout.objscan_dialog_demonstration);
            layoutTagToId.put("layout/objscan_dialog_progress_bar_0", R.layout.objscan_dialog_progress_bar);
            layoutTagToId.put("layout/objscan_layout_object_scanner_camera_0", R.layout.objscan_layout_object_scanner_camera);
            layoutTagToId.put("layout/objscan_screenshot_share_style1_0", R.layout.objscan_screenshot_share_style1);
            layoutTagToId.put("layout/objscan_screenshot_share_style2_0", R.layout.objscan_screenshot_share_style2);
            layoutTagToId.put("layout/objscan_screenshot_share_style3_0", R.layout.objscan_screenshot_share_style3);
            layoutTagToId.put("layout/objscan_screenshot_share_style4_0", R.layout.objscan_screenshot_share_style4);
            layoutTagToId.put("layout/objscan_screenshot_share_style5_0", R.layout.objscan_screenshot_share_style5);
        }
    }

    static {
        // These indices must agree with the case labels in getDataBinder; changing one without the
        // other builds the wrong binding or falls into the default branch.
        layoutIds.put(R.layout.objscan_activity_object_scanner, 1);
        layoutIds.put(R.layout.objscan_activity_object_scanner_image, 2);
        layoutIds.put(R.layout.objscan_activity_results, 3);
        layoutIds.put(R.layout.objscan_dialog_demonstration, 4);
        layoutIds.put(R.layout.objscan_dialog_progress_bar, 5);
        layoutIds.put(R.layout.objscan_layout_object_scanner_camera, 6);
        layoutIds.put(R.layout.objscan_screenshot_share_style1, 7);
        layoutIds.put(R.layout.objscan_screenshot_share_style2, 8);
        layoutIds.put(R.layout.objscan_screenshot_share_style3, 9);
        layoutIds.put(R.layout.objscan_screenshot_share_style4, 10);
        layoutIds.put(R.layout.objscan_screenshot_share_style5, 11);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.objscan_activity_results gives 3, which selects the results
        // binding; an id from another module gives 0, and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A view without a tag cannot be matched to a layout, so the lookup throws rather than
            // returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch (localizedLayoutId) {
                    case 1:
                        // Each case follows this pattern. Calling equals on the literal copes with
                        // tags that are not strings, and a mismatch throws with the received tag
                        // instead of returning null, so a layout id paired with the wrong view is
                        // reported.
                        if ("layout/objscan_activity_object_scanner_0".equals(tag)) {
                            return new ObjscanActivityObjectScannerBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException("The tag for objscan_activity_object_scanner is invalid. Received: " + tag);
                    case 2:
                        if ("layout/objscan_activity_object_scanner_image_0".equals(tag)) {
                            return new ObjscanActivityObjectScannerImageBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException("The tag for objscan_activity_object_scanner_image is invalid. Received: " + tag);
                    case 3:
                        if ("layout/objscan_activity_results_0".equals(tag)) {
                            return new ObjscanActivityResultsBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException("The tag for objscan_activity_results is invalid. Received: " + tag);
                    case 4:
                        if ("layout/objscan_dialog_demonstration_0".equals(tag)) {
                            return new ObjscanDialogDemonstrationBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException("The tag for objscan_dialog_demonstration is invalid. Received: " + tag);
                    case 5:
                        if ("layout/objscan_dialog_progress_bar_0".equals(tag)) {
                            return new ObjscanDialogProgressBarBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException("The tag for objscan_dialog_progress_bar is invalid. Received: " + tag);
                    case 6:
                        if ("layout/objscan_layout_object_scanner_camera_0".equals(tag)) {
                            return new ObjscanLayoutObjectScannerCameraBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException("The tag for objscan_layout_object_scanner_camera is invalid. Received: " + tag);
                    case 7:
                        if ("layout/objscan_screenshot_share_style1_0".equals(tag)) {
                            return new ObjscanScreenshotShareStyle1BindingImpl(component, view);
                        }

                        throw new IllegalArgumentException("The tag for objscan_screenshot_share_style1 is invalid. Received: " + tag);
                    case 8:
                        if ("layout/objscan_screenshot_share_style2_0".equals(tag)) {
                            return new ObjscanScreenshotShareStyle2BindingImpl(component, view);
                        }

                        throw new IllegalArgumentException("The tag for objscan_screenshot_share_style2 is invalid. Received: " + tag);
                    case 9:
                        if ("layout/objscan_screenshot_share_style3_0".equals(tag)) {
                            return new ObjscanScreenshotShareStyle3BindingImpl(component, view);
                        }

                        throw new IllegalArgumentException("The tag for objscan_screenshot_share_style3 is invalid. Received: " + tag);
                    case 10:
                        if ("layout/objscan_screenshot_share_style4_0".equals(tag)) {
                            return new ObjscanScreenshotShareStyle4BindingImpl(component, view);
                        }

                        throw new IllegalArgumentException("The tag for objscan_screenshot_share_style4 is invalid. Received: " + tag);
                    case 11:
                        if ("layout/objscan_screenshot_share_style5_0".equals(tag)) {
                            return new ObjscanScreenshotShareStyle5BindingImpl(component, view);
                        }

                        throw new IllegalArgumentException("The tag for objscan_screenshot_share_style5 is invalid. Received: " + tag);
                    // Reached only by an index in layoutIds that has no case here; with the
                    // current table there is no such index.
                    default:
                        return null;
                }
            }
        } else {
            return null;
        }

    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The array form only checks that the first view has a tag when the layout belongs here.
        // It builds no binding and returns null for every input that does not throw.
        if (views != null && views.length != 0) {
            int localizedLayoutId = layoutIds.get(layoutId);
            if (localizedLayoutId > 0) {
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, the same no-match value that getDataBinder's
        // index check relies on.
        if (tag == null) {
            return 0;
        } else {
            Integer tmpVal = (Integer) LayoutTagMap.layoutTagToId.get(tag);
            return tmpVal == null ? 0 : tmpVal;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get gives null for a missing key, so any id other than 0, 1 or 2 returns
        // null.
        return (String) BrIdNameMap.brIdToName.get(localId);
    }

    @Override
    public List collectDependencies() {
        // A new list with fresh mapper instances is built on each call; the capacity of 3 matches
        // the three mappers added.
        List<DataBinderMapper> dependencies = new ArrayList<>(3);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new com.base.library.DataBinderMapperImpl());
        dependencies.add(new com.zalvarex.common.DataBinderMapperImpl());
        return dependencies;
    }

    public abstract static class BrIdNameMap {
        /**
         * Bindable ids 0 to 2 mapped to their names, where 0 is the data binding _all entry.
         */
        public static final SparseArray brIdToName = new SparseArray(3);

        static {
            brIdToName.put(0, "_all");
            brIdToName.put(1, "data");
            brIdToName.put(2, "image");
        }
    }
}

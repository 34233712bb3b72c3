/*
 * Shows a scenic area's lines in one list. First comes the user's own lines, then a duration panel
 * for planning a line, then the recommended lines. The view model loads the lists, and its
 * listResult and deleteResult observers rebuild the rows or handle a deletion. Using, planning or
 * editing a line first fetches the complete line and only then calls the listener or opens the
 * route editor. The close button's click listener is registered through OnClickInterceptor rather
 * than set directly.
 */
package com.zalvarex.travel.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.dialog.BaseDialogFragment;
import com.base.library.http.model.IResultData;
import com.base.library.util.tacking.OnClickInterceptor;
import com.base.library.widget.TintImageView;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.module.unimp.BR;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelDialogScenicLineListV3Binding;
import com.zalvarex.tarvel.databinding.TravelItemScenicLineV3DataBinding;
import com.zalvarex.travel.activity.CustomizeScenicRouteActivity;
import com.zalvarex.travel.bean.ScenicLineData;
import com.zalvarex.travel.bean.ScenicLineItem;
import com.zalvarex.travel.item.ScenicLineV3CustomItem;
import com.zalvarex.travel.item.ScenicLineV3DataItem;
import com.zalvarex.travel.viewModel.ScenicLineVMV3;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import app.ui.DialogUtils;
import app.ui.ToastUtils;

/**
 * 景区路线列表 (V3): the user's own lines (edit / delete) above a line planned from a chosen
 * duration, then the recommended lines. "使用路线" loads the line with its coordinates and hands
 * it to {@link OnLineSelectListener#onLineSelected}; deleting a line reports it through
 * {@link OnLineSelectListener#onLineCleared}. Arguments: scenicId, selectLinId (expanded line).
 */
public class ScenicLineListDialogV3 extends BaseDialogFragment {

    public interface OnLineSelectListener {
        void onLineSelected(ScenicLineData lineData);

        void onLineCleared(String currentLineId);
    }

    /**
     * Built once in the static block and describes the setOnClickListener call on the close image;
     * each onCreateView uses it to make a fresh join point.
     */
    public static JoinPoint.StaticPart closeClickPart;

    static {
        Factory factory = new Factory("ScenicLineListDialogV3.java", ScenicLineListDialogV3.class);
        closeClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener",
                "com.base.library.widget.TintImageView", "android.view.View$OnClickListener", "l", "", "void"), 70);
    }

    public TravelDialogScenicLineListV3Binding binding;
    public ScenicLineVMV3 viewModel;
    public OnLineSelectListener onSelectListener;
    public String selectLineId;
    public final DefaultAdapter.AdapterItem[] noItems = new DefaultAdapter.AdapterItem[0];

    /**
     * Performs the plain setOnClickListener call that the close-button join point describes.
     */
    public static final void bindImageClick(ScenicLineListDialogV3 dialog, TintImageView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public void setOnSelectListener(OnLineSelectListener listener) {
        this.onSelectListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.travel_dialog_scenic_line_list_v3, container, false);
        viewModel = getViewModel(ScenicLineVMV3.class);
        // The arguments are read before loadLines, so the view model already knows scenicId when
        // loading starts.
        if (getArguments() != null) {
            viewModel.scenicId = getArguments().getString("scenicId");
            selectLineId = getArguments().getString("selectLinId");
        }
        try {
            TintImageView close = binding.ivClose;
            View.OnClickListener listener = v -> dismissAllowingStateLoss();
            JoinPoint joinPoint = Factory.makeJP(closeClickPart, this, close, listener);
            // The listener goes through the interceptor's around advice together with the join
            // point, rather than straight to the view.
            OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(
                    new ScenicLineListImageClosure(new Object[]{this, close, listener, joinPoint}).linkClosureAndJoinPoint(4113), close, listener);
        } catch (Throwable throwable) {
            // Rethrows whatever the interceptor threw, checked exceptions included, without
            // wrapping it.
            throw sneakyThrow(throwable);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new DefaultAdapter(getContext()));
        // The observers are attached before loadLines, so the first result is delivered to
        // refreshList.
        viewModel.listResult.observe(getViewLifecycleOwner(), result -> refreshList());
        viewModel.deleteResult.observe(getViewLifecycleOwner(), result -> onLineDeleted((IResultData) result));
        viewModel.loadLines();
        return binding.getRoot();
    }

    public final void refreshList() {
        List<DefaultAdapter.AdapterItem> items = new ArrayList<>();
        List<ScenicLineData> myLines = viewModel.getSpecialLines();
        // The own-lines header is added even when the user has no lines.
        items.add(new DefaultAdapter.AdapterItem(R.layout.travel_item_scenic_line_v3_header, "我的路线", BR.model));
        if (myLines != null) {
            for (int i = 0; i < myLines.size(); i++) {
                items.add(createLineItem(myLines.get(i), i == myLines.size() - 1, true));
            }
        }
        ScenicLineV3CustomItem customItem = new ScenicLineV3CustomItem(getContext());
        // Captured before the custom item is added, so it is that item's adapter position.
        // Example: header plus two own lines gives position 3.
        final int customPosition = items.size();
        customItem.listener = new ScenicLineV3CustomItem.HourSelectListener() {
            @Override
            public void onHourSelected(float timeValue) {
                planLine(timeValue);
            }

            @Override
            public void onPanelExpanded() {
                binding.recyclerView.smoothScrollToPosition(customPosition);
            }
        };
        items.add(customItem);
        List<ScenicLineData> lines = viewModel.getNormalLines();
        // The recommended header appears only when there is at least one recommended line.
        if (lines != null && !lines.isEmpty()) {
            items.add(new DefaultAdapter.AdapterItem(R.layout.travel_item_scenic_line_v3_header, "推荐路线", BR.model));
            for (int i = 0; i < lines.size(); i++) {
                items.add(createLineItem(lines.get(i), i == lines.size() - 1, false));
            }
        }
        DefaultAdapter adapter = (DefaultAdapter) binding.recyclerView.getAdapter();
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    /**
     * compact lines are the user's own: they also show edit (left) and delete (right).
     */
    public final ScenicLineV3DataItem createLineItem(ScenicLineData line, boolean last, boolean compact) {
        ScenicLineV3DataItem item = new ScenicLineV3DataItem(line, last, compact);
        // Only the row whose lineId equals the selectLinId argument starts expanded; a null lineId
        // never matches.
        item.expanded = line.lineId != null && line.lineId.equals(selectLineId);
        item.clickListener = v -> {
            // One listener serves the three buttons of the row; the row's binding tells them apart.
            ViewDataBinding rowBinding = DataBindingUtil.findBinding(v);
            // The use button is told apart by its id; edit and delete are told apart by comparing
            // the view with the row binding's tvLeft and tvRight.
            if (v.getId() == R.id.tvUseRoute) {
                useLine(line);
            } else if (rowBinding instanceof TravelItemScenicLineV3DataBinding
                    && v == ((TravelItemScenicLineV3DataBinding) rowBinding).tvLeft) {
                editLine(line);
            } else if (rowBinding instanceof TravelItemScenicLineV3DataBinding
                    && v == ((TravelItemScenicLineV3DataBinding) rowBinding).tvRight) {
                confirmDelete(line);
            }
        };
        return item;
    }

    /**
     * The list holds the lines without their coordinates; the full line is loaded first.
     */
    public final void useLine(ScenicLineData line) {
        // Failures and empty results only show the message as a toast. The listener gets the
        // loaded line, not the list entry.
        viewModel.loadLineSegment(line.lineId, line.lineType).observe(getViewLifecycleOwner(), result -> {
            IResultData data = (IResultData) result;
            if (data.isSuccess() && data.getData() != null) {
                if (onSelectListener != null) {
                    onSelectListener.onLineSelected((ScenicLineData) data.getData());
                }
            } else {
                ToastUtils.showToastIfNotEmpty(getContext(), data.getMessage());
            }
        });
    }

    /**
     * 按游览时长规划路线
     */
    public final void planLine(float hours) {
        // The result is handled like useLine, except that the line comes from the chosen duration.
        viewModel.getLineByDistance(hours).observe(getViewLifecycleOwner(), result -> {
            IResultData data = (IResultData) result;
            if (data.isSuccess() && data.getData() != null) {
                if (onSelectListener != null) {
                    onSelectListener.onLineSelected((ScenicLineData) data.getData());
                }
            } else {
                ToastUtils.showToastIfNotEmpty(getContext(), data.getMessage());
            }
        });
    }

    /**
     * Opens the line in the route editor with its stops chosen, as ScenicLineFragment does; the
     * stops come with the full line, which is loaded first.
     */
    public final void editLine(ScenicLineData line) {
        viewModel.loadLineSegment(line.lineId, line.lineType).observe(getViewLifecycleOwner(), result -> {
            IResultData data = (IResultData) result;
            if (!data.isSuccess() || data.getData() == null) {
                ToastUtils.showToastIfNotEmpty(getContext(), data.getMessage());
                return;
            }
            ArrayList<String> listScenic = new ArrayList<>();
            String entranceId = null, exitId = null;
            // Marks are sorted as they come: mark 4 gives the exit, mark 3 the entrance and mark 1
            // a stop. Other marks are skipped, and a later point with the same mark replaces an
            // earlier one.
            List<ScenicLineItem> points = ((ScenicLineData) data.getData()).lineCoorGaode;
            for (ScenicLineItem scenic : points == null ? new ArrayList<ScenicLineItem>() : points) {
                if (scenic.mark == 4) {
                    exitId = scenic.scenicId;
                } else if (scenic.mark == 3) {
                    entranceId = scenic.scenicId;
                } else if (scenic.mark == 1) {
                    listScenic.add(scenic.scenicId);
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("scenicId", viewModel.scenicId);
            bundle.putString("lineId", line.lineId);
            if (exitId != null) {
                bundle.putString("exitLineId", exitId);
                // The exit goes to the front first and the entrance after it, so the entrance
                // leads. Example: points A(3), B(1), C(1), D(4) give the list A, D, B, C.
                listScenic.add(0, exitId);
            }
            if (entranceId != null) {
                bundle.putString("entranceId", entranceId);
                listScenic.add(0, entranceId);
            }
            if (!listScenic.isEmpty()) {
                bundle.putStringArrayList("listScenicId", listScenic);
            }
            RouteHelper.startActivity(getActivity(), CustomizeScenicRouteActivity.class, bundle);
            // The dialog closes only after the editor has been started, and only on a successful
            // load.
            dismissAllowingStateLoss();
        });
    }

    public final void confirmDelete(ScenicLineData line) {
        DialogUtils.showDialog(getContext(), "提示", "确定删除这条路线吗？", "删除", "取消", (dialog, which) -> {
            // Deletion runs only on the positive button; its result arrives through the
            // deleteResult observer.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                viewModel.deleteLine(line.lineId);
            }
        });
    }

    public final void onLineDeleted(IResultData result) {
        if (result.isSuccess()) {
            if (onSelectListener != null) {
                // The result's data is passed on as the id of the cleared line, and the list is
                // then rebuilt from the view model.
                onSelectListener.onLineCleared((String) result.getData());
            }
            refreshList();
        } else {
            ToastUtils.showToastIfNotEmpty(getContext(), result.getMessage());
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so a checked Throwable passes the
     * compiler. The return type lets the caller write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

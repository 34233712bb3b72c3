/*
 * A bottom dialog that lets the user check up to maxCount scenic spots from scenicList in a
 * flexbox list. Spots found in selectedList start out checked, and the title count is kept in step
 * with the selection. The constructor stores both lists and calls initAdapter at once, while
 * initViews sets the layout manager and the close click. Both clicks are registered through
 * OnClickInterceptor.aroundViewSetOnClickListener with a closure whose state is {dialog, view,
 * listener, joinPoint}. On confirm, the checked adapter positions are mapped back to scenicList
 * beans and passed to the listener, and then the dialog dismisses.
 */
package com.zalvarex.travel.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.zalvarex.module.unimp.BR;

import com.base.library.adapter.CheckDefaultAdapter;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.SelectableAdapterItem;
import com.base.library.base.BaseBottomDialog;
import com.base.library.util.tacking.OnClickInterceptor;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelDialogSelectScenicBinding;
import com.zalvarex.travel.bean.ScenicDetailsBean;

import app.ui.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SelectScenicDialog extends BaseBottomDialog<TravelDialogSelectScenicBinding> {

    /**
     * Static join-point descriptors built once by initStaticParts; each one is passed to
     * Factory.makeJP when its listener is registered.
     */
    public static JoinPoint.StaticPart closeClickPart;
    public static JoinPoint.StaticPart confirmClickPart;

    /**
     * Passed to CheckDefaultAdapter.setMaxCount and shown as the denominator in the title, e.g.
     * "(2/6)" with two spots checked.
     */
    public int maxCount = 6; //设置6个景点

    /**
     * Adapter positions are indexes into scenicList because items are added in its order;
     * selectedList only decides which items start checked.
     */
    public List<ScenicDetailsBean> scenicList, selectedList;

    /**
     * Stays null until setOnSelectListener is called; onConfirmClick checks for null, so
     * confirming without a listener only dismisses.
     */
    public ScenicSelectListener onSelectListener;

    static {
        // Runs when the class loads, before any instance exists, so both static parts are ready
        // when initViews and initAdapter build join points.
        initStaticParts();
    }

    public SelectScenicDialog(Context context, List<ScenicDetailsBean> scenicList, List<ScenicDetailsBean> selectedList) {
        super(context);
        this.scenicList = scenicList;
        this.selectedList = selectedList;
        // This runs right after super(context) and uses binding and hostActivity, so both must
        // already be set by the base constructor.
        initAdapter();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SelectScenicDialog.java", SelectScenicDialog.class);
        // Each static part describes a call to setOnClickListener on the named widget type that
        // takes a View.OnClickListener and returns void.
        closeClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView", "android.view.View$OnClickListener", "",
                "", "void"), 53);
        confirmClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.Button", "android.view.View$OnClickListener", "", "",
                "void"), 94);
    }

    // Body that the click interceptor proceeds to for the close image
    public static final void bindImageClick(SelectScenicDialog dialog, ImageView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    // Body that the click interceptor proceeds to for the confirm button
    public static final void bindButtonClick(SelectScenicDialog dialog, Button button, View.OnClickListener listener, JoinPoint joinPoint) {
        button.setOnClickListener(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.travel_dialog_select_scenic;
    }

    @Override
    public void initViews() {
        try {
            // FlexboxLayoutManager lays the scenic items out in rows that wrap as width allows.
            binding.rvScenic.setLayoutManager(new FlexboxLayoutManager(hostActivity));
            ImageView ivClose = binding.ivClose;
            View.OnClickListener listener = v -> onCloseClick(v);
            JoinPoint joinPoint = Factory.makeJP(closeClickPart, this, ivClose, listener);
            OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
            // The closure's run casts these slots in this exact order (dialog, view, listener,
            // join point), so reordering them breaks the binding.
            Object[] state = {this, ivClose, listener, joinPoint};
            // The listener is attached through the interceptor's around advice rather than by
            // calling setOnClickListener directly.
            interceptor.aroundViewSetOnClickListener(new SelectScenicImageBindClosure(state).linkClosureAndJoinPoint(4113), ivClose, listener);
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the Throwable unchanged and unwrapped; writing throw in front
            // of it satisfies the compiler, since the method never returns.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressLint("DefaultLocale")
    public void initAdapter() {
        try {
            CheckDefaultAdapter adapter = new CheckDefaultAdapter(hostActivity);
            adapter.setMaxCount(maxCount);
            binding.rvScenic.setAdapter(adapter);
            if (selectedList != null) {
                // The first count comes from selectedList.size(); after any check change,
                // onItemChecked recomputes it from the adapter's selected items.
                binding.tvTitle.setText(String.format("请选择想去的热门景点(%d/%d)", selectedList.size(), maxCount));
            }
            if (scenicList != null) {
                for (ScenicDetailsBean bean : scenicList) {
                    // Each item binds its bean to the layout variable BR.scenic and its checked
                    // state to BR.isCheck.
                    final SelectableAdapterItem item = new SelectableAdapterItem(R.layout.travel_item_dialog_select_scenic, bean, BR.scenic, BR.isCheck);
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The toast showing maxCount appears only when getPosition() returns
                            // -1; any other position does nothing in this listener.
                            if (item.getPosition() == -1) {
                                ToastUtils.showToastIfNotEmpty(hostActivity, "" + maxCount + "");
                            }
                        }
                    });
                    adapter.addItemWithoutNotify(item);
                }
            }
            if (selectedList != null) {
                for (ScenicDetailsBean bean : selectedList) {
                    // indexOf compares with ScenicDetailsBean.equals, and beans that are not found
                    // return -1 and are skipped.
                    if (scenicList.indexOf(bean) != -1) {
                        adapter.toggleItem(scenicList.indexOf(bean));
                    }
                }
            }
            adapter.setCheckChangeListener(new CheckDefaultAdapter.CheckChangeListener() {
                @SuppressLint("DefaultLocale")
                @Override
                public void onItemChecked(int position, DefaultAdapter.AdapterItem item) {
                    // Called on every check change, so the title tracks the live selection size,
                    // e.g. "(3/6)".
                    binding.tvTitle.setText(String.format("请选择想去的热门景点(%d/%d)", adapter.getSelectedItems().size(), maxCount));
                }
            });

            Button btnOK = binding.btnOK;
            // The lambda captures this local adapter, so onConfirmClick reads the selection at
            // click time.
            View.OnClickListener listener = v -> onConfirmClick(adapter, v);
            JoinPoint joinPoint = Factory.makeJP(confirmClickPart, this, btnOK, listener);
            OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
            Object[] state = {this, btnOK, listener, joinPoint};
            interceptor.aroundViewSetOnClickListener(new SelectScenicButtonClosure(state).linkClosureAndJoinPoint(4113), btnOK, listener);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    public final void onConfirmClick(CheckDefaultAdapter adapter, View v) {
        // This local shadows the field, which is reached as this.scenicList below.
        List<ScenicDetailsBean> scenicList = new ArrayList<>();
        // getSelectedItems is treated as a raw list of Integer positions, hence the unchecked
        // cast; each position indexes this.scenicList, so the result follows the order of
        // getSelectedItems.
        for (Integer selectedItem : (List<Integer>) adapter.getSelectedItems()) {
            scenicList.add(this.scenicList.get(selectedItem.intValue()));
        }
        if(onSelectListener != null){
            onSelectListener.onScenicsChosen(scenicList);
        }
        // Dismisses whether or not a listener was notified.
        dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface ScenicSelectListener {
        void onScenicsChosen(List<ScenicDetailsBean> scenicList);
    }

    public void setOnSelectListener(ScenicSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}

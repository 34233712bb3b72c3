/*
 * Runs a waypoint picker: the user types a place name, results load into a paged list, and tapping
 * a result adds it as a pathway chip in a wrapping, drag-sortable row. The chosen pathways live in
 * viewModel.ldPathway, and showPathways rebuilds the chip adapter whenever that LiveData changes.
 * Editing text, switching the type tab, refreshing or loading more all call viewModel.search with
 * the current text and the checked type. On submit, the chip order from the adapter is returned to
 * the caller under "pathway" and the activity finishes.
 */
package com.zalvarex.travel.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.adapter.MoveDefaultAdapter;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.callback.SearchNotDataCallback;
import com.base.library.util.KeyboardUtils;
import com.base.library.util.LoadServiceUtils;
import com.base.library.util.StringUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivitySearchPathwayBinding;
import com.zalvarex.tarvel.databinding.TravelItemActivitySearchAddressBinding;
import com.zalvarex.travel.bean.SearchBean;
import com.zalvarex.travel.item.SearchPathwayItem;
import com.zalvarex.travel.viewModel.SearchVM;

import app.ui.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchPathwayActivity extends BaseTitleListActivity {

    /**
     * Set in initView; the list and chip callbacks all read views through this binding.
     */
    public TravelActivitySearchPathwayBinding binding;
    /**
     * Obtained in initView, so initIntent and every listener depend on initView having run before
     * them.
     */
    public SearchVM viewModel;
    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // An incoming array seeds the chip list; without it ldPathway keeps whatever the view
        // model already holds.
        String[] pathways = intent.getStringArrayExtra("pathway");
        if(pathways!=null){
            List<String> list = new ArrayList<>();
            Collections.addAll(list,pathways);
            viewModel.ldPathway.setValue(list);
        }
        viewModel.isThirdMap = intent.getBooleanExtra("isThirdMap",false);
    }

    @Override
    public void initData() {
        super.initData();
        // Installs the chip adapter; showPathways, removePathway and submitPathway cast the
        // adapter back to DefaultAdapter or MoveDefaultAdapter.
        binding.pathwayRecycler.setAdapter(new MoveDefaultAdapter(mContext));
        binding.titleBinding.setHint("请输入景区/城市名");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding = (TravelActivitySearchPathwayBinding) getViewDataBinding();
        titleBinding.rlTitle.setVisibility(View.GONE);
        // The flexbox manager wraps chips onto new rows; vertical scrolling is turned off so the
        // row grows with its content instead of scrolling inside the page.
        binding.pathwayRecycler.setLayoutManager(new FlexboxLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.pathwayRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each chip gets a 10dp gap below and to its left.
                outRect.bottom = DensityUtil.dpToPx(mContext,10);
                outRect.left = DensityUtil.dpToPx(mContext,10);
            }
        });
        setLoadMoreEnabled(true);
        setRefreshEnabled(true);
        viewModel = getViewModel(SearchVM.class);
    }

    @Override
    public void initListener() {
        super.initListener();
        // 实例化 ItemTouchHelper 对象，重写相应的方法
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Dragging is allowed in all four directions because chips wrap across rows, so a
                // move can go sideways or between rows.
                int dragFlags = ItemTouchHelper.UP
                        | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT
                        | ItemTouchHelper.RIGHT;  //允许4个方向

                // With no swipe flags, onSwiped is never triggered and chips can't be swiped away;
                // removal goes through each chip's own click callback.
                int swipeFlags = 0;  //禁止某个方向滑动，设为0就禁止了滑动事件

                // 设置拖拽方向和滑动方向
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                ((MoveDefaultAdapter)recyclerView.getAdapter()).moveItem(viewHolder.getAdapterPosition(),target.getAdapterPosition());
                // Returning true tells ItemTouchHelper the move happened, so it keeps tracking the
                // drag from the new position. The adapter's item list is reordered here, which is
                // the order submitPathway later reads.
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // Any non-idle state marks the held chip as moving; clearView resets it when the
                // drag ends.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE){
                    ((MoveDefaultAdapter)binding.pathwayRecycler.getAdapter()).setMoveState(binding.pathwayRecycler, viewHolder, true);
                }
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                if(viewHolder instanceof DefaultViewHolder)
                ((MoveDefaultAdapter)binding.pathwayRecycler.getAdapter()).setMoveState(binding.pathwayRecycler,viewHolder,false);
            }
        });
        //用于绑定指定的RecyclerView视图
        itemTouchHelper.attachToRecyclerView(binding.pathwayRecycler);
        binding.titleBinding.ivClose.setOnClickListener(this::clearSearchText);
        binding.dataRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideKeyboard(binding.titleBinding.etSearch);
                // Returning false leaves the touch unconsumed, so the list still scrolls and
                // handles item clicks after the keyboard is hidden.
                return false;
            }
        });
        binding.titleBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId== EditorInfo.IME_ACTION_SEARCH){
                    // An empty query returns false, so the keyboard's search key does nothing here
                    // and the default handling applies.
                    if(v.getText().length() == 0){
                        return false;
                    }
                    viewModel.search(v.getText().toString(),getCheckedSearchType());
                    return true;
                }
                return false;
            }
        });
        binding.typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                //搜索后点击tab切换的时候没必要重新获取历史记录，如果输入框没有数据则尝试使用上次的关键字
               if(binding.titleBinding.etSearch.getText().toString().trim().length() != 0){
                   // Whitespace-only text counts as empty here, yet the text itself is still
                   // passed untrimmed. If both the box and lastSearchText are empty, no search
                   // runs.
                   viewModel.search(binding.titleBinding.etSearch.getText().toString(),getCheckedSearchType());
               }else {
                   if(!TextUtils.isEmpty(viewModel.lastSearchText)){
                       viewModel.search(viewModel.lastSearchText,getCheckedSearchType());
                   }
               }
            }
        });
        binding.titleBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Fires on every edit, including the empty text set by clearSearchText, so each
                // keystroke starts a search with the checked type.
                viewModel.search(binding.titleBinding.etSearch.getText().toString(),getCheckedSearchType());
            }


            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        viewModel.ldSearchStatus.observe(this,this::onLoadStatusChanged);
        viewModel.ldPathway.observe(this,this::showPathways);
        binding.successText.setOnClickListener(this::submitPathway);
    }

    @Override
    public void initViewData() {
        super.initViewData();
        viewModel.getSearchHistory();
    }

    @Override
    public int getDataCount() {
        // Returns 0 before the first result list exists, so the base list shows no rows instead of
        // dereferencing null.
        return viewModel.listSearch==null?0:viewModel.listSearch.size();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.travel_item_activity_search_address;
    }

    @Override
    public void reloadData(boolean isRefresh) {
        super.reloadData(isRefresh);
        if(isRefresh){
            // A refresh restarts paging at 0; load-more leaves searchPage as it is and searches
            // again with the same text and type.
            viewModel.searchPage=0;
        }
        viewModel.search(binding.titleBinding.etSearch.getText().toString(),getCheckedSearchType());
    }

    /**
     * 当没搜索到数据时什么都不现实
     */
    @Override
    public void showNoDataView() {
        // A delay of 0 switches the load view to the not-found state at once.
        LoadServiceUtils.showDelayed(loadService, SearchNotDataCallback.class, 0);
    }

    @Override
    public void bindItem(DefaultViewHolder holder, int position, ViewDataBinding viewBinding) {
        TravelItemActivitySearchAddressBinding addressBinding = (TravelItemActivitySearchAddressBinding) viewBinding;
        // Positions index straight into listSearch, so getDataCount and this list must describe
        // the same data.
        SearchBean searchBean = viewModel.listSearch.get(position);
        addressBinding.setSearchBean(searchBean);
        addressBinding.nameText.setText(searchBean.name);
        addressBinding.getRoot().setOnClickListener(v -> onSearchItemClick(searchBean, v));
    }

    @Override
    public int getLayoutID() {
        return R.layout.travel_activity_search_pathway;
    }

    @Override
    public View getLoadSirView() {
        // The load-state views cover the refresh layout, which is the same view
        // onLoadStatusChanged passes to loadStatusChange.
        return refreshLayout;
    }

    private void clearSearchText(View view) {
        binding.titleBinding.etSearch.setText("");
    }

    private void onLoadStatusChanged(BaseViewModel.LoadStatus status) {
        BaseViewModel.loadStatusChange(status,this,refreshLayout);
        // Re-binds the list after each status change so rows reflect listSearch as it now stands.
        notifyDataChanged();
    }

    public final void onSearchItemClick(SearchBean searchBean, View view) {
        // Six chips is the cap: with six present the tap only shows the limit toast. For example,
        // at size 5 the name is passed to addPathway, and a false return shows the already-added
        // toast.
        if(viewModel.ldPathway.getValue() != null && viewModel.ldPathway.getValue().size() >=6){
            showToast("很抱歉,途经地最多添加6个");
        }else {
            if (!viewModel.addPathway(searchBean.name)) {
                showToast("您已添加该途经点");
            }
        }
    }

    /**
     * Rebuilds every chip from the list each time, so each chip's remove callback captures its own
     * name string.
     */
    public final void showPathways(List<String> pathways) {
        DefaultAdapter adapter = (DefaultAdapter) binding.pathwayRecycler.getAdapter();
        adapter.clear();
        for (String pathway : pathways) {
            adapter.addItemAndNotify(new SearchPathwayItem(pathway, view -> removePathway(pathway,view)));
        }
    }

    public final void removePathway(String pathway,View view) {
        // Edits the live list in place and posts the same instance back, which makes the observer
        // run showPathways again. List.remove drops only the first entry equal to the name.
        viewModel.ldPathway.getValue().remove(pathway);
        viewModel.ldPathway.postValue(viewModel.ldPathway.getValue());
    }

    private void submitPathway(View view) {
        DefaultAdapter adapter = (DefaultAdapter) binding.pathwayRecycler.getAdapter();
        ArrayList<String> pathways = new ArrayList<>();
        // Reads the order from the adapter, not from ldPathway, so a drag reorder is reflected in
        // the result.
        List items = adapter.getItems();
        Intent intent = new Intent();
        if(!StringUtils.isEmptyList(items)){
            for (Object item : items) {
                SearchPathwayItem pathwayItem = (SearchPathwayItem) item;
                pathways.add((String) pathwayItem.getData());
            }
            intent.putExtra("pathway",pathways);
        }else {
            // With no chips the extra is the empty string instead of a list, so the caller must
            // handle both a String and an ArrayList<String> under "pathway".
            intent.putExtra("pathway","");
        }

        setResult(RESULT_OK,intent);
        finish();
    }

    public int getCheckedSearchType(){
        // A radio button must be checked, and its tag must be a numeric string; for example, a tag
        // "2" yields search type 2.
        RadioButton button = findViewById(binding.typeGroup.getCheckedRadioButtonId());
        return Integer.parseInt((String) button.getTag());
    }
    // Click join points of this class's click closures: each sets the listener it was given.
    public static final void bindImageClick(SearchPathwayActivity o, android.widget.ImageView v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
    /**
     * The activity and join point arguments are not read; only the given view and listener are
     * used.
     */
    public static final void attachViewClick(SearchPathwayActivity o, View v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
    public static final void attachTextClick(SearchPathwayActivity o, android.widget.TextView v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
}

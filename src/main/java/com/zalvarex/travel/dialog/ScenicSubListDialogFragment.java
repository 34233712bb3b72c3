/*
 * Shows a bottom sheet listing the child scenic spots passed in the arguments under "subScenics",
 * with each row reacting to the audio player and opening a different screen depending on its inner
 * form. createContentView reads the arguments, builds one adapter item per spot and installs the
 * adapter before starting the audio observer, so the first status callback finds an adapter to
 * refresh. Every audio status change redraws all rows. Each row's bindHolder asks isPlayingFor,
 * which in turn consults isAutoGroupPlaying, whether to show its playing animation. rootParentId
 * ties the rows to the parent spot, both for navigation and for auto-play matching.
 */
package com.zalvarex.travel.dialog;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalvarex.module.unimp.BR;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.dialog.BaseBottomDragFragment;
import com.base.library.util.StringUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.DivisionItemDecoration;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelDialogSubScenicListBinding;
import com.zalvarex.tarvel.databinding.TravelItemDialogSubScenicListBinding;
import com.zalvarex.travel.activity.ScenicLevel2MapActivity;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.bean.ScenicDetailsBean;

import app.ui.DensityUtil;

import span.SpanUtil;

import java.util.List;

public class ScenicSubListDialogFragment extends BaseBottomDragFragment {

    /**
     * Kept as a field so the audio observer and the row callbacks can reach the RecyclerView after
     * creation.
     */
    public TravelDialogSubScenicListBinding binding;

    /**
     * Both fields are filled from the arguments in createContentView. subScenics may be null,
     * which leaves the list empty.
     */
    public List<ScenicDetailsBean> subScenics;
    public String rootParentId;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.travel_dialog_sub_scenic_list, container, false);
        binding.btnClose.setOnClickListener(this::onCloseClicked);
        binding.rvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Spaces rows with a transparent 10dp divider, inset by the library's default margin,
        // which is passed twice.
        binding.rvData.addItemDecoration(new DivisionItemDecoration(getResources().getColor(com.base.library.R.color.transparent)
                , DensityUtil.dp2px(getActivity(), 10.0F), (int) getResources().getDimension(com.base.library.R.dimen.default_margin)
                , (int) getResources().getDimension(com.base.library.R.dimen.default_margin)));

        // The arguments must be set before the fragment is shown, because a null bundle makes the
        // next line throw.
        Bundle bundle = getArguments();
        subScenics = bundle.getParcelableArrayList("subScenics");
        rootParentId = bundle.getString("rootParentId");
        DefaultAdapter adapter = new DefaultAdapter(getActivity());

        if (subScenics != null) {
            for (ScenicDetailsBean scenic : subScenics) {
                // addItemWithoutNotify fits here because the adapter is not attached yet, and
                // setAdapter below triggers the first draw.
                adapter.addItemWithoutNotify(new DefaultAdapter.AdapterItem(R.layout.travel_item_dialog_sub_scenic_list, scenic, BR.model,
                        new OnPreventDoubleClickListener() {
                            @Override
                            public void onPreventDoubleClick(View v) {
                                // Each click path passes rootParentId on. Exhibitions open a
                                // nested sub dialog, indoor spots start the level-2 map activity,
                                // and outdoor spots go through the travel service's detail page.
                                // Any other form does nothing.
                                switch (scenic.getInnerForm()) {
                                    case "exhibition": {
                                        ScenicSubDialogFragment fragment = new ScenicSubDialogFragment();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("rootParentId", rootParentId);
                                        bundle.putString("scenicId", scenic.scenicId);
                                        // scenicName is added only when the show name is
                                        // non-empty, so the sub dialog sees the key absent rather
                                        // than blank.
                                        if (!StringUtils.isEmpty(scenic.getShowName())) {
                                            bundle.putString("scenicName", scenic.getShowName());
                                        }
                                        fragment.setArguments(bundle);
                                        fragment.show(getActivity().getSupportFragmentManager(), null);
                                        break;
                                    }
                                    case "indoor":
                                        // Here bundle is the fragment's own argument bundle, so
                                        // these keys are added next to the ones it already holds
                                        // before it is handed on.
                                        bundle.putString("scenicId", scenic.scenicId);
                                        bundle.putString("rootParentId", rootParentId);
                                        RouteHelper.startActivity(v.getContext(), ScenicLevel2MapActivity.class, bundle);
                                        break;
                                    case "outdoor":
                                        bundle.putString("scenicId", scenic.scenicId);
                                        bundle.putString("rootParentId", rootParentId);
                                        ServiceRouter.getInstance().getTravelService().goScenicDetailPageToBundle(v.getContext(), null, bundle);
                                        break;
                                }

                            }
                        }) {
                    @Override
                    public void bindHolder(DefaultViewHolder holder, ViewDataBinding binding, int position) {
                        super.bindHolder(holder, binding, position);
                        TravelItemDialogSubScenicListBinding itemBinding = (TravelItemDialogSubScenicListBinding) binding;
                        // A spot with, say, 4 children shows the count followed by the label, with
                        // the 4 highlighted in the main color. With zero children, the subtitle is
                        // removed from the layout.
                        if (scenic.getSonNum() > 0) {
                            String num = scenic.getSonNum() + "";
                            SpannableString stringBuilder = new SpannableString(num + "个讲解点");
                            SpanUtil.highlight(stringBuilder, getActivity().getColor(com.base.library.R.color.mainColor), num);
                            itemBinding.tvSubtitle.setText(stringBuilder);
                            itemBinding.tvSubtitle.setVisibility(View.VISIBLE);
                        } else {
                            itemBinding.tvSubtitle.setVisibility(View.GONE);
                        }
                        // The animation needs both a match for this spot and the player actually
                        // playing, so a matching but paused track hides it.
                        if (isPlayingFor(scenic.scenicId) && AudioControllerUtil.isPlay()) {
                            itemBinding.lottiePlay.setVisibility(View.VISIBLE);
                        } else {
                            itemBinding.lottiePlay.setVisibility(View.GONE);
                        }
                        // The trailing label follows the same inner form that drives the click
                        // handling, and indoor and outdoor share one text.
                        switch (scenic.getInnerForm()) {
                            case "exhibition":
                                itemBinding.tvMore.setText("内部陈列");
                                break;
                            case "indoor":
                            case "outdoor":
                                itemBinding.tvMore.setText("内部导览");
                                break;
                        }

                    }
                });
            }
        }
        binding.rvData.setAdapter(adapter);
        // Called after setAdapter because the observer callback dereferences the adapter.
        observeAudioStatus();

        setupDragTouch(binding.llHeaderLayout);
        return binding.getRoot();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    public void observeAudioStatus() {
        // Passes this fragment as owner. Each status change rebinds every row, so the playing
        // animation follows the current track.
        AudioControllerUtil.observerAudioStatus(true, this, new Observer() {
            @Override
            public void onChanged(Object status) {
                binding.rvData.getAdapter().notifyDataSetChanged();
            }
        });
    }

    //返回当前是否是自动播放类型
    public boolean isAutoGroupPlaying() {
        // True when the automatic scenic group's checkGroupId accepts the current play group id
        // for rootParentId.
        if (AudioGroupIDFactory.getInstance().getGroupIdBeanByType("ScenicType_automatic")
                .checkGroupId(AudioControllerUtil.getPlayGroupId(), rootParentId)) {
            return true;
        }
        return false;
    }

    //检查当前景点是否正在播放
    public boolean isPlayingFor(String scenicId) {
        // First match: the current audio group is a scenic-type group whose business id equals
        // scenicId. For example, a group built for spot A marks row A directly.
        String businessId = AudioGroupIDFactory.getInstance().getBusinessId(AudioControllerUtil.getAudioGroupId());
        if (businessId != null && businessId.equals(scenicId) && AudioGroupIDFactory.getInstance().checkTypeScenicType(AudioControllerUtil.getAudioGroupId())) {
            return true;
        }
        // Second match, only during auto play under rootParentId: the playing item's parentId
        // equals scenicId, so a child track of a listed spot still marks that spot's row.
        if (isAutoGroupPlaying()) {
            AudioItem audioItem = AudioControllerUtil.getPlayAudioItem();
            if (audioItem != null && audioItem.parentId != null && audioItem.parentId.equals(scenicId)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public int computeCollapsedOffset() {
        // The collapsed state sits half a screen down, for example 1000px on a 2000px-high screen.
        return DensityUtil.getScreenHeight(getActivity()) / 2;
    }
}

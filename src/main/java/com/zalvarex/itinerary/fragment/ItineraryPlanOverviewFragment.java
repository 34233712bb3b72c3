/*
 * Renders the overview tab of a plan detail screen from two view models taken from the activity
 * scope. Plan details drive the trip-group list and the highlight paragraph, and goods data drive
 * the luggage list and the note text. initView must run before initData and initListener, because
 * it fetches both view models and the inflater that the observers and renderers use. Each
 * plan-details change calls refreshOverview, which also stores the plan id and loads goods for it,
 * so the luggage section follows the plan. Clicks expand groups beyond the first three, flip the
 * highlight toggle, or open the luggage and note dialogs after a login check.
 */
package com.zalvarex.itinerary.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.base.library.R;
import com.base.library.application.MainApplication;
import com.base.library.base.BaseFragmnet;
import com.base.library.util.StringUtils;
import com.base.library.widget.SpringNestedScrollView;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.itinerary.databinding.FragmentPlanresultTripOverviewBinding;
import com.zalvarex.itinerary.dialog.ItineraryLuggageDialog;
import com.zalvarex.itinerary.dialog.PlaneNoteDialog;
import com.zalvarex.itinerary.https.bean.GoodsBean;
import com.zalvarex.itinerary.https.bean.PlaningBean;
import com.zalvarex.itinerary.https.bean.PlanningDetailsBean;
import com.zalvarex.itinerary.viewModel.ItineraryPlaneDetailsViewModel;
import com.zalvarex.itinerary.viewModel.PlanResultTripOverviewModel;

import app.ui.DensityUtil;
import span.SpanUtil;
import span.TagImageSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:
 *我的行程-计划详情页-概览界面
 */
public class ItineraryPlanOverviewFragment extends BaseFragmnet implements View.OnClickListener {
    /**
     * Taken from the activity scope in initView; holds the goods LiveData and the two boolean
     * toggles that onClick flips.
     */
    private PlanResultTripOverviewModel tripViewModel;
    private FragmentPlanresultTripOverviewBinding binding;
    /**
     * Source of the plan details; getPlanDetails() can be null before the first load, which
     * refreshOverview checks.
     */
    private ItineraryPlaneDetailsViewModel planeDetailsViewModel;

    @Override
    public int getLayoutId() {
        return com.zalvarex.itinerary.R.layout.fragment_planresult_trip_overview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Every goods update, from either load call, redraws the luggage list and note through
        // showLuggageList.
        tripViewModel.goodsLiveData.observe(this, goodsBean -> {
            onGoodsChanged(goodsBean);
        });
        tripViewModel.loadWareHouseGoods();
    }

    /**
     * Created once in initView from the activity and reused by showTripGroups for every group row.
     */
    private LayoutInflater inflater;

    @Override
    public void initListener() {
        super.initListener();
        // The emitted bean is ignored; refreshOverview reads the details again from the model.
        planeDetailsViewModel.planDetails.observe(this, planningDetailsBean -> {
            onDetailsChanged(planningDetailsBean);
        });
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        binding = (FragmentPlanresultTripOverviewBinding) getBinding();
        binding.setLifecycleOwner(this);
        tripViewModel = getActivityViewModel(PlanResultTripOverviewModel.class);
        planeDetailsViewModel = getActivityViewModel(ItineraryPlaneDetailsViewModel.class);
        binding.setViewModel(tripViewModel);
        inflater = LayoutInflater.from(getActivity());
        //底部预留内边距
        int height = DensityUtil.getStatusBarHeight(getActivity()) + DensityUtil.dp2px(getActivity(), 105);
        binding.llContent.setPadding(0,0,0,height);

        //越界回弹释放时通知详情页
        binding.scrollView.setOnOverScrollListener(new SpringNestedScrollView.OnOverScrollListener() {
            @Override
            public void onOverScrollReleased() {
                planeDetailsViewModel.selectSpot(1);
            }
        });
    }

    private void onDetailsChanged(PlanningDetailsBean planningDetailsBean) {
        refreshOverview();
    }

    private void onGoodsChanged(GoodsBean goodsBean) {
        showLuggageList(goodsBean);
    }

    /**
     * 刷新亮点 清单 备注概览
     */
    public void refreshOverview() {
        // Returns before touching any view when no details exist yet, so whatever was drawn before
        // stays on screen.
        if (planeDetailsViewModel.getPlanDetails() == null) return;
        String planId = planeDetailsViewModel.getPlanDetails().getRoutePlantInnerId();
        // The id is stored on the trip model before its goods are requested.
        tripViewModel.setPlanId(planId);
        tripViewModel.loadGoods(planId);

        PlanningDetailsBean detailsBean = planeDetailsViewModel.getPlanDetails();
        String comment ;
        // A missing repository counts as no highlight text, which makes applyScenicHighlights hide
        // that section.
        if(detailsBean.getPlantRepository() == null){
            comment = null;
        }else{
            comment = detailsBean.getPlantRepository().getPlantHighlights();
        }
        //亮点
        ArrayList<PlaningBean> mapInfo = detailsBean.getMapInfo();
        // Both renderers read the same map info list, which may be null; trip groups are drawn
        // first.
        showTripGroups(mapInfo);
        applyScenicHighlights(comment, mapInfo);
    }


    /**
     * 亮点
     */
    private void applyScenicHighlights( String scenicName,ArrayList<PlaningBean> groupBeans) {
        // Empty or null text hides the title and divider but leaves the previous content text as
        // it was.
        if (TextUtils.isEmpty(scenicName)) {
            binding.tvHighlightTitle.setVisibility(View.GONE);
            binding.viewHighlightLine.setVisibility(View.GONE);
            return;
        } else {
            binding.viewHighlightLine.setVisibility(View.VISIBLE);
            binding.tvHighlightTitle.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isEmptyList(groupBeans)) {
            for (PlaningBean planingBean : groupBeans) {
                List<PlaningBean.Info> list = planingBean.getScenicInfos();
                for (PlaningBean.Info s : list) {
                    String spotName = s.getScenicName();
                    if (!TextUtils.isEmpty(spotName) && scenicName.contains(spotName)) {
                        scenicName.replace(spotName, " " + spotName);
                    }
                }
            }
        }

        // Spans are laid over the text as given; each spot name found in it whose info has a
        // scenic page gets color, bold, a location tag and a click handler.
        SpannableString SpannableString = new SpannableString(scenicName);
        // A null group list is swapped for an empty one, so the span loop runs zero times.
        for (PlaningBean planingBean : (groupBeans == null ? new ArrayList<PlaningBean>() : groupBeans)) {
            List<PlaningBean.Info> list = planingBean.getScenicInfos();
            for (PlaningBean.Info s : list) {
                String spotName = s.getScenicName();
                if (!TextUtils.isEmpty(spotName) && scenicName.contains(spotName)) {
                    if (s.getHaveScenic()) {
                        // Only the first occurrence is marked: for text "Visit Lake A then Lake A"
                        // and spot "Lake A", start is 6 and end is 12, and the second mention
                        // stays plain.
                        int start = scenicName.indexOf(spotName);
                        int end = start + spotName.length();
                        if (start < 0 || end > scenicName.length()) continue;

                        //设置文本变粗
                        SpanUtil.setForegroundColor(SpannableString, getResources().getColor(R.color.mainColor), start, end);
                        SpanUtil.setBold(SpannableString, start, end);
                        // The tag span covers the same range and draws the icon with the spot
                        // name; if the drawable cannot be loaded it is skipped, while color, bold
                        // and click still apply.
                        Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_location_red);
                        if (drawable != null) {
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            TagImageSpan tagSpan = new TagImageSpan(drawable, 0, 0);
                            tagSpan.setText(spotName);
                            tagSpan.setTextColor(MainApplication.mainApplication.getColor(R.color.mainColor));
                            SpannableString.setSpan(tagSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        SpanUtil.setClickable(SpannableString, start, end, new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                // Uses the spot captured from the loop, so each span opens the
                                // scenic overview page for its own id and tag.
                                ServiceRouter.getInstance().getTravelService().goScenicOverviewPage(getActivity(),s.getScenicId(),s.getScenicTag1());
                            }
                        });
                    }
                }

            }
        }

        // ClickableSpans only receive taps when the TextView has LinkMovementMethod set.
        binding.tvHighlightContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvHighlightContent.setText(SpannableString);
        // Posted so the line count is read after layout; before layout getLineCount() returns 0.
        binding.tvHighlightContent.post(this::hideToggleIfShort);
    }

    /**
     * 显示热门行程
     */
    private void showTripGroups(ArrayList<PlaningBean> groupBeans) {
        // The title and divider are hidden for a null or empty list; rows are still rebuilt below.
        if (StringUtils.isEmptyList(groupBeans)) {
            //行程为空 隐藏标题栏
            binding.tvTripTitle.setVisibility(View.GONE);
            binding.viewTripLine.setVisibility(View.GONE);
        } else {
            binding.tvTripTitle.setVisibility(View.VISIBLE);
            binding.viewTripLine.setVisibility(View.VISIBLE);
        }
        // Old rows are removed so each refresh rebuilds the list instead of appending to it.
        if (binding.llTrip.getChildCount() > 0) {
            binding.llTrip.removeAllViews();
        }
        //不超过三个 隐藏展开按钮
        if(groupBeans == null || groupBeans.size() <= 3){
            binding.tvOverview.setVisibility(View.GONE);
        } else {
            binding.tvOverview.setVisibility(View.VISIBLE);
        }
        // After the headers are set, a null list adds no rows.
        if (groupBeans == null) return;
        for (int i = 0; i < groupBeans.size(); i++) {
            // Inflated without a parent, so the root's layout params are replaced by the explicit
            // ones set below.
            View view = inflater.inflate(com.zalvarex.itinerary.R.layout.item_planresult_trip_overview, null);
            TextView titletv = view.findViewById(com.zalvarex.itinerary.R.id.tv_title);
            String title = groupBeans.get(i).getGroupName();
            titletv.setText(title);
            TextView tvContentLayout = view.findViewById(com.zalvarex.itinerary.R.id.tvContent);
            //设置List
            StringBuilder builder = new StringBuilder();
            List<PlaningBean.Info> detailsBeans = groupBeans.get(i).getScenicInfos();
            if (!StringUtils.isEmptyList(detailsBeans)) {
                int size = detailsBeans.size();
                for (int index = 0; index < size; index++) {
                    PlaningBean.Info detailsBean = detailsBeans.get(index);

                    // For spots A, B and a last hotel H the markup is "A<span> ➝ </span>B<span> ➝
                    // </span><img src='icon_hotel'/> H".
                    boolean isLastContent = index == size - 1;
                    //最后一项是酒店 前面加酒店图标
                    if (isLastContent && detailsBean.isHotel()) {
                        builder.append("<img src='");
                        builder.append("icon_hotel");
                        builder.append("'/> ");
                    }

                    builder.append(detailsBean.getScenicName());
                    if (!isLastContent) {
                        builder.append("<span> ➝ </span>");
                    } else if (!detailsBean.isHotel() && i < groupBeans.size() - 1) {
                        //最后一项不是酒店 拼接住宿城市
                        String hotelName = detailsBean.getCity();
                        // Only groups before the last one get this stay line, and only when the
                        // last, non-hotel spot has a city; e.g. last spot C in city X adds " ➝
                        // [hotel icon] 住在X" after C.
                        if (!TextUtils.isEmpty(hotelName)) {
                            builder.append("<span> ➝ </span>");
                            builder.append("<img src='");
                            builder.append("icon_hotel");
                            builder.append("'/> 住在");
                            builder.append(hotelName);
                        }
                    }
                }
            }

            // A group with no spots keeps the item layout's default content text.
            if (builder.length() != 0) {
                CharSequence charSequence = Html.fromHtml(builder.toString(), new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String s) {
                        Drawable d;
                        // The getter maps only the "icon_hotel" source to the hotel mipmap; any
                        // other source gets null. setBounds gives the drawable its intrinsic size,
                        // since unbounded drawables draw at zero size.
                        if ("icon_hotel".equals(s)) {
                            d = getResources().getDrawable(com.zalvarex.itinerary.R.mipmap.itinerary_icon_schedule_type_hotle);
                        } else {
                            return null;
                        }
                        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                        return d;
                    }
                }, null);
                tvContentLayout.setText(charSequence);
            }

                //默认最多放三个 超过隐藏
            view.setVisibility(i < 3 ? View.VISIBLE : View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each row fills the width and gets a 10 dp gap below it.
            params.bottomMargin = DensityUtil.dp2px(getActivity(), 10);
            view.setLayoutParams(params);
            binding.llTrip.addView(view);
        }
    }

    //行李
    public void showLuggageList(GoodsBean goodsBean) {
        // A null goods value leaves both the luggage list and the note unchanged.
        if (goodsBean == null) return;
        int totalCount = 0;

        // An empty description keeps the previous note text instead of clearing it.
        if (!TextUtils.isEmpty(goodsBean.getMemorandumDescribe())) {
            binding.tvNoteContent.setText(goodsBean.getMemorandumDescribe());
        }

        StringBuilder builder = new StringBuilder();
        // Numbering runs across all groups and skips null items and empty names: groups [A, ""]
        // and [B] give "1.A" and "2.B".
        if (goodsBean.getGoodsList() != null && goodsBean.getGoodsList().size() > 0) {
            for (int i = 0; i < goodsBean.getGoodsList().size(); i++) {
                GoodsBean.GoodsGroupItem item = goodsBean.getGoodsList().get(i);
                if (item.getGoodsList() != null) {
                    for (int j = 0; j < item.getGoodsList().size(); j++) {
                        GoodsBean.GoodsItem goods = item.getGoodsList().get(j);
                        if (goods != null) {
                            String name = goods.getName();
                            if (!TextUtils.isEmpty(name)) {
                                totalCount++;
                                builder.append(totalCount).append(".").append(name);
                                // Only the first three names end with a newline; later ones run
                                // on, e.g. four names give "1.A\n2.B\n3.C\n4.D".
                                if (totalCount <= 3) {
                                    builder.append("\n");
                                }
                            }
                        }
                    }
                }
            }
        }

        // An empty list clears the text so items from an earlier plan do not remain.
        if (builder.length() != 0) {
            binding.tvListContent.setText(builder.toString());
        } else {
            binding.tvListContent.setText("");
        }

        // For 5 named items the title reads "行李清单(5)"; with none it shows the plain title.
        if (totalCount > 0) {
            binding.tvLuggageTitle.setText(String.format("行李清单(%d)", totalCount));
        } else {
            binding.tvLuggageTitle.setText("行李清单");
        }
    }

    //亮点文字不超过5行 隐藏展开按钮
    private void hideToggleIfShort() {
        // Only hides the toggle; nothing here shows it again if a later, longer text arrives.
        if (binding.tvHighlightContent.getLineCount() <= 5) {
            binding.tvHeightlight.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The two toggle branches exclude each other; the dialog branch below is a separate check
        // on the same id.
        if (v.getId() == com.zalvarex.itinerary.R.id.tvHeightlight) {
            //亮点展开
            tripViewModel.luggageChanged.postValue(!tripViewModel.luggageChanged.getValue());
            binding.tvHeightlight.setSelected(!tripViewModel.luggageChanged.getValue());
        } else if (v.getId() == com.zalvarex.itinerary.R.id.tvOverview) {
            //更多行程
            tripViewModel.memorandumChanged.postValue(!tripViewModel.memorandumChanged.getValue());
            binding.tvOverview.setSelected(!tripViewModel.memorandumChanged.getValue());
            // Flips every row from index 3 on, so the first three always stay visible and a second
            // tap hides the rest again.
            for (int i = 3; i < binding.llTrip.getChildCount(); i++) {
                boolean show = binding.llTrip.getChildAt(i).getVisibility() == View.VISIBLE;
                binding.llTrip.getChildAt(i).setVisibility(!show ? View.VISIBLE : View.GONE);
            }
        }

        // The dialog opens only when showLoginDialog2 returns false; a true result returns without
        // opening it.
        if (v.getId() == com.zalvarex.itinerary.R.id.tv_list_content || v.getId() == com.zalvarex.itinerary.R.id.ivLuggage) {
            //打开行李清单
            if (ServiceHelper.showLoginDialog2(activity)) {
                return;
            }
            (ItineraryLuggageDialog.newInstance()).show(getChildFragmentManager(), null);
        }else if(v.getId() == com.zalvarex.itinerary.R.id.tv_note_content || v.getId() == com.zalvarex.itinerary.R.id.ivNote){
            if (ServiceHelper.showLoginDialog2(activity)) {
                return;
            }
            (PlaneNoteDialog.newInstance()).show(getChildFragmentManager(), null);
        }
    }

    @Override
    public void initViewData(View view) {
        binding.tvHeightlight.setOnClickListener(this);//亮点展开
        binding.tvListContent.setOnClickListener(this);//行李清单
        binding.ivLuggage.setOnClickListener(this);//行李清单
        binding.tvNoteContent.setOnClickListener(this);//备注
        binding.ivNote.setOnClickListener(this);//备注
        binding.tvOverview.setOnClickListener(this);//更多行程展开
    }

    // Original setOnClickListener calls the click-tracking aspect proceeds to (see the *Closure classes).
    public static final void weaveTextViewClick(ItineraryPlanOverviewFragment host, android.widget.TextView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        // Sets the listener directly; host and joinPoint are not read, and the other weave methods
        // below do the same.
        view.setOnClickListener(listener);
    }

    public static final void weaveOverviewTextClick(ItineraryPlanOverviewFragment host, android.widget.TextView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void weaveImageClickOnce(ItineraryPlanOverviewFragment host, android.widget.ImageView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void weaveGridOverlayClick(ItineraryPlanOverviewFragment host, com.zalvarex.itinerary.widget.GridOverlayTextView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void weaveImageClick(ItineraryPlanOverviewFragment host, android.widget.ImageView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void weaveDashedTextClick(ItineraryPlanOverviewFragment host, com.zalvarex.itinerary.widget.DashedTextView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
}

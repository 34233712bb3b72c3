/*
 * Binds one museum card in a RecyclerView: fixed 320dp width, rounded image, a joined address
 * line, a highlighted exhibit count, a navigation button shown only when both coordinates are
 * nonzero, and a card click that opens the detail page. Both click listeners go through
 * hand-written AspectJ weaving. Static join point records are built once in the static
 * initializer. Each bind then makes a runtime JoinPoint and a closure and hands them to the
 * OnClickInterceptor around advice, which decides whether setOnClickListener runs.
 */
package com.zalvarex.travel.item;

import android.content.Context;
import android.graphics.Outline;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.MapNavigator;
import com.base.library.util.tacking.OnClickInterceptor;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.TintTexView;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelItemActivityMuseumBinding;
import com.zalvarex.travel.bean.MuseumInfo;

import span.SpanUtil;
import app.ui.DensityUtil;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MuseumNearbyItem extends DefaultAdapter.AdapterItem {

    /**
     * Used for dp conversion, the highlight color, map navigation and routing to the detail page.
     */
    public Context context;
    /**
     * Static part for the navigation button's setOnClickListener call; initJoinPoints fills it.
     */
    public static JoinPoint.StaticPart navigateClickJoinPoint;
    public static JoinPoint.StaticPart detailClickJoinPoint;

    public MuseumNearbyItem(Context context, MuseumInfo item) {
        super(R.layout.travel_item_activity_museum, item, 0);
        this.context = context;
    }

    static {
        // Fills both static records before any bindHolder passes them to Factory.b.
        initJoinPoints();
    }

    /**
     * Entry point used by the navigation listener; openNavigation checks the coordinates again
     * before navigating.
     */
    public static void navigateFromItem(MuseumNearbyItem item, String name, double latitude, double longitude) {
        item.openNavigation(name, latitude, longitude);
    }

    // Static parts of the woven setOnClickListener join points
    private static void initJoinPoints() {
        // The Factory records this file name and class as the source location of both join points.
        Factory factory = new Factory("MuseumNearbyItem.java", MuseumNearbyItem.class);
        // Signature of a public (modifier 1) TintTexView.setOnClickListener taking one
        // View$OnClickListener named l and returning void; 71 is the source line recorded for the
        // join point.
        navigateClickJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig(
                        "1",
                        "setOnClickListener",
                        "com.base.library.widget.TintTexView",
                        "android.view.View$OnClickListener",
                        "l",
                        "",
                        "void"
                ),
                71
        );
        // Same signature shape, but declared on View, for the card root.
        detailClickJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig(
                        "1",
                        "setOnClickListener",
                        "android.view.View",
                        "android.view.View$OnClickListener",
                        "l",
                        "",
                        "void"
                ),
                82
        );
    }

    /**
     * Plain setOnClickListener taking the same four values, in the same order, that bindHolder
     * stores in the closure state array.
     */
    public static final void bindTintTexClick(MuseumNearbyItem item, TintTexView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void bindViewClick(MuseumNearbyItem item, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    @Override
    public void bindHolder(DefaultViewHolder viewHolder, ViewDataBinding binding, int position) {
        // The catch rethrows any Throwable unchanged through sneakyThrow, so checked exceptions
        // from the woven calls leave without a throws clause.
        try {
            super.bindHolder(viewHolder, binding, position);

            TravelItemActivityMuseumBinding museumBinding = (TravelItemActivityMuseumBinding) binding;

            // The width is 320dp converted to pixels; -1 is MATCH_PARENT for the height.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    DensityUtil.dp2px(context, 320.0f),
                    -1
            );
            museumBinding.getRoot().setLayoutParams(layoutParams);

            MuseumInfo museumInfo = (MuseumInfo) getData();
            museumBinding.setMuseumInfo(museumInfo);

            // Rounds the image corners by 10dp, using the view's current width and height each
            // time the outline is requested.
            museumBinding.ivImage.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    int radius = DensityUtil.dp2px(context, 10.0f);
                    outline.setRoundRect(
                            0,
                            0,
                            view.getWidth(),
                            view.getHeight(),
                            radius
                    );
                }
            });
            // Without clipping, the outline would not cut the image to the rounded shape.
            museumBinding.ivImage.setClipToOutline(true);

            // Joins city, district and address with no separator and skips nulls; city "A",
            // district null and address "B" give "AB", and all null give an empty line.
            String address = "";
            if (museumInfo.city != null) {
                address = address + museumInfo.city;
            }
            if (museumInfo.district != null) {
                address = address + museumInfo.district;
            }
            if (museumInfo.address != null) {
                address = address + museumInfo.address;
            }
            museumBinding.tvDistance.setText(address);

            // For innerSpotCount 12 the text is "12件藏品"; the colored range ends one past the first
            // 件, so "12件" is drawn in mainColor.
            String countText = museumInfo.innerSpotCount + "件藏品";
            SpannableString spannableText = new SpannableString(countText);
            SpanUtil.setForegroundColor(
                    spannableText,
                    context.getColor(com.base.library.R.color.mainColor),
                    0,
                    countText.indexOf("件") + 1
            );
            museumBinding.tvExhibitsNum.setText(spannableText);

            // If either coordinate is exactly zero the button is hidden and gets no listener.
            if (museumInfo.latitude == 0.0f || museumInfo.longitude == 0.0f) {
                museumBinding.tvNav.setVisibility(View.GONE);
            } else {
                museumBinding.tvNav.setVisibility(View.VISIBLE);
                TintTexView tvNav = museumBinding.tvNav;
                OnPreventDoubleClickListener navListener = new OnPreventDoubleClickListener() {
                    @Override
                    public void onPreventDoubleClick(View v) {
                        navigateFromItem(
                                MuseumNearbyItem.this,
                                museumInfo.name,
                                museumInfo.latitude,
                                museumInfo.longitude
                        );
                    }
                };
                // Runtime join point: this item is the caller, tvNav the target and navListener
                // the single argument.
                JoinPoint joinPoint = Factory.makeJP(navigateClickJoinPoint, this, tvNav, navListener);
                // The advice receives a closure holding the item, view, listener and join point,
                // plus the view and listener themselves.
                OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(
                        new MuseumNearbyTintClickAction(new Object[]{this, tvNav, navListener, joinPoint}).linkClosureAndJoinPoint(4113),
                        tvNav,
                        navListener
                );
            }

            // A tap anywhere on the card root routes to the scenic detail page with the museum's
            // scenicId and scenicTag.
            View root = binding.getRoot();
            OnPreventDoubleClickListener detailListener = new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View v) {
                    ServiceRouter.getInstance().getTravelService().goScenicDetailPage(
                            context,
                            museumInfo.scenicId,
                            museumInfo.scenicTag
                    );
                }
            };
            // Same weaving pattern as the navigation button, using the View-based static part.
            JoinPoint joinPoint = Factory.makeJP(detailClickJoinPoint, this, root, detailListener);
            OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(
                    new MuseumNearbyViewClickAction(new Object[]{this, root, detailListener, joinPoint}).linkClosureAndJoinPoint(4113),
                    root,
                    detailListener
            );
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Does nothing when either coordinate is zero, which repeats the check in bindHolder for
     * direct callers.
     */
    public final void openNavigation(String name, double latitude, double longitude) {
        if (latitude != 0.0 && longitude != 0.0) {
            MapNavigator.navigateTo(context, latitude, longitude, name, true);
        }
    }

    // Rethrows any throwable from the woven advice call unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Casting to the inferred type parameter lets the compiler accept a checked Throwable
        // without a throws clause; the RuntimeException return type lets call sites write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}

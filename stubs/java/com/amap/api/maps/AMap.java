/*
 * Stand-in for AMap's AMap: the real one drives the native OpenGL map engine (libAMapSDK) and loads
 * tiles, styles and the map approval number from AMap's servers, none of which can run on the host
 * JVM. This one keeps the camera (Web Mercator sums, see Projection) and everything added to the map
 * in plain lists, draws markers, lines and shapes on the map view, opens info windows as child views
 * of the map view, and hands it all back to tests (getMarkers(), getPolylines(), ...).
 */
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class AMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;
    private static final int BACKGROUND = 0xFFF1F5F8;

    private final ViewGroup view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final AtomicInteger ids = new AtomicInteger();

    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    private final List<Polygon> polygons = new CopyOnWriteArrayList<>();
    private final List<Circle> circles = new CopyOnWriteArrayList<>();
    private final List<GroundOverlay> groundOverlays = new CopyOnWriteArrayList<>();
    private final List<TileOverlay> tileOverlays = new CopyOnWriteArrayList<>();

    private final List<OnMarkerClickListener> markerClickListeners = new CopyOnWriteArrayList<>();
    private final List<OnCameraChangeListener> cameraChangeListeners = new CopyOnWriteArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapClickListener mapClickListener;
    private OnMapTouchListener mapTouchListener;
    private InfoWindowAdapter infoWindowAdapter;

    // The SDK opens on Beijing at zoom 10 until told otherwise.
    private volatile CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private float minZoom = MIN_ZOOM;
    private float maxZoom = MAX_ZOOM;
    private LatLngBounds statusLimits;

    /**
     * The map type is only stored and read back here; nothing drawn depends on it. The real map
     * changes its base tiles with the type, such as normal or satellite.
     */
    private int mapType = 1;
    /**
     * Only stored here; no traffic layer is drawn. The real map overlays live traffic on its roads
     * when this is on.
     */
    private boolean trafficEnabled;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean locationActive;
    private volatile Location myLocation;
    private final LocationSource.OnLocationChangedListener myLocationListener =
            new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    myLocation = location;
                    view.postInvalidate();
                }
            };

    private Marker infoWindowMarker;
    private View infoWindowView;

    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;
    private boolean multiTouch;

    AMap(ViewGroup view) {
        this.view = view;
    }

    // ---------------------------------------------------------------- camera

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final float getMaxZoomLevel() {
        return maxZoom;
    }

    public final float getMinZoomLevel() {
        return minZoom;
    }

    public final void setMaxZoomLevel(float zoom) {
        maxZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        if (minZoom > maxZoom) {
            minZoom = maxZoom;
        }
        setCamera(camera, true);
    }

    public final void setMinZoomLevel(float zoom) {
        minZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        if (maxZoom < minZoom) {
            maxZoom = minZoom;
        }
        setCamera(camera, true);
    }

    public final void setMapStatusLimits(LatLngBounds bounds) {
        statusLimits = bounds;
        setCamera(camera, true);
    }

    public final void moveCamera(CameraUpdate update) {
        applyUpdate(update, true);
    }

    /** Applied at once; nothing animates here. */
    public final void animateCamera(CameraUpdate update) {
        applyUpdate(update, true);
    }

    public final Projection getProjection() {
        int[] size = viewSize();
        return new Projection(camera, size[0], size[1]);
    }

    public final float getScalePerPixel() {
        return Projection.metersPerPixel(camera);
    }

    private void applyUpdate(CameraUpdate update, boolean finished) {
        if (update == null) {
            return;
        }
        int[] size = viewSize();
        setCamera(update.apply(camera, size[0], size[1], minZoom, maxZoom), finished);
    }

    private void setCamera(CameraPosition next, boolean finished) {
        LatLng target = next.target;
        if (statusLimits != null && !statusLimits.contains(target)) {
            target = new LatLng(
                    Math.max(statusLimits.southwest.latitude, Math.min(statusLimits.northeast.latitude, target.latitude)),
                    Math.max(statusLimits.southwest.longitude, Math.min(statusLimits.northeast.longitude, target.longitude)));
        }
        float bearing = next.bearing % 360f;
        if (bearing < 0) {
            bearing += 360f;
        }
        final CameraPosition pos = new CameraPosition(target, Math.max(minZoom, Math.min(maxZoom, next.zoom)),
                next.tilt, bearing);
        camera = pos;
        refresh();
        final boolean notifyFinish = finished;
        // The SDK reports camera changes on the main thread after the frame.
        main.post(new Runnable() {
            @Override
            public void run() {
                for (OnCameraChangeListener l : cameraListeners()) {
                    l.onCameraChange(pos);
                }
                if (notifyFinish) {
                    for (OnCameraChangeListener l : cameraListeners()) {
                        l.onCameraChangeFinish(pos);
                    }
                }
            }
        });
    }

    private List<OnCameraChangeListener> cameraListeners() {
        List<OnCameraChangeListener> all = new ArrayList<>();
        if (cameraChangeListener != null) {
            all.add(cameraChangeListener);
        }
        all.addAll(cameraChangeListeners);
        return all;
    }

    /** The map view's size; before layout, the screen's. */
    int[] viewSize() {
        int w = view.getWidth();
        int h = view.getHeight();
        if (w <= 0 || h <= 0) {
            w = view.getResources().getDisplayMetrics().widthPixels;
            h = view.getResources().getDisplayMetrics().heightPixels;
        }
        return new int[]{w, h};
    }

    // ---------------------------------------------------------------- overlays

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options, "Marker" + ids.incrementAndGet());
        markers.add(marker);
        refresh();
        return marker;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options, "Polyline" + ids.incrementAndGet());
        polylines.add(polyline);
        refresh();
        return polyline;
    }

    public final Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(this, options, "Polygon" + ids.incrementAndGet());
        polygons.add(polygon);
        refresh();
        return polygon;
    }

    public final Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(this, options, "Circle" + ids.incrementAndGet());
        circles.add(circle);
        refresh();
        return circle;
    }

    public final GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        GroundOverlay overlay = new GroundOverlay(this, options, "GroundOverlay" + ids.incrementAndGet());
        groundOverlays.add(overlay);
        refresh();
        return overlay;
    }

    public final TileOverlay addTileOverlay(TileOverlayOptions options) {
        // Tile overlays are only kept in the list for read-back. draw never paints them, and
        // adding one does not refresh the view. The real map fetches and draws the overlay's
        // tiles.
        TileOverlay overlay = new TileOverlay(this, options, "TileOverlay" + ids.incrementAndGet());
        tileOverlays.add(overlay);
        return overlay;
    }

    /** Removes every marker, line, shape and overlay the code added. */
    public final void clear() {
        for (Marker m : markers) {
            m.remove();
        }
        for (Polyline p : polylines) {
            p.remove();
        }
        for (Polygon p : polygons) {
            p.remove();
        }
        for (Circle c : circles) {
            c.remove();
        }
        for (GroundOverlay g : groundOverlays) {
            g.remove();
        }
        for (TileOverlay t : tileOverlays) {
            t.remove();
        }
        refresh();
    }

    /** The markers on the map whose position is inside the visible region. */
    public final List<Marker> getMapScreenMarkers() {
        LatLngBounds visible = getProjection().getVisibleRegion().latLngBounds;
        List<Marker> onScreen = new ArrayList<>();
        for (Marker m : markers) {
            if (m.getPosition() != null && visible.contains(m.getPosition())) {
                onScreen.add(m);
            }
        }
        return onScreen;
    }

    // Read-back for tests: what the code has on the map now, in the order it was added.

    public final List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public final List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public final List<Polygon> getPolygons() {
        return new ArrayList<>(polygons);
    }

    public final List<Circle> getCircles() {
        return new ArrayList<>(circles);
    }

    public final List<GroundOverlay> getGroundOverlays() {
        return new ArrayList<>(groundOverlays);
    }

    public final List<TileOverlay> getTileOverlays() {
        return new ArrayList<>(tileOverlays);
    }

    // Hooks for the overlay stand-ins (Marker, Polyline, ...).

    public final void onOverlayChanged(Object overlay) {
        refresh();
    }

    public final void onOverlayRemoved(Object overlay) {
        markers.remove(overlay);
        polylines.remove(overlay);
        polygons.remove(overlay);
        circles.remove(overlay);
        groundOverlays.remove(overlay);
        tileOverlays.remove(overlay);
        refresh();
    }

    private void refresh() {
        view.postInvalidate();
        onMain(new Runnable() {
            @Override
            public void run() {
                view.requestLayout();
            }
        });
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            main.post(r);
        }
    }

    // ---------------------------------------------------------------- info windows

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public final void showInfoWindowOf(final Marker marker) {
        onMain(new Runnable() {
            @Override
            public void run() {
                View window = null;
                if (infoWindowAdapter != null) {
                    window = infoWindowAdapter.getInfoWindow(marker);
                    if (window == null) {
                        window = infoWindowAdapter.getInfoContents(marker);
                    }
                }
                if (window == null && marker.getTitle() != null) {
                    TextView text = new TextView(view.getContext());
                    String snippet = marker.getSnippet();
                    text.setText(snippet == null ? marker.getTitle() : marker.getTitle() + "\n" + snippet);
                    text.setBackgroundColor(Color.WHITE);
                    text.setTextColor(Color.BLACK);
                    text.setPadding(16, 8, 16, 8);
                    window = text;
                }
                removeInfoWindowView();
                if (window == null) {
                    return;
                }
                if (window.getParent() instanceof ViewGroup) {
                    ((ViewGroup) window.getParent()).removeView(window);
                }
                infoWindowMarker = marker;
                infoWindowView = window;
                view.addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        });
    }

    public final void hideInfoWindowOf(final Marker marker) {
        onMain(new Runnable() {
            @Override
            public void run() {
                if (marker.equals(infoWindowMarker)) {
                    removeInfoWindowView();
                }
            }
        });
    }

    public final boolean isInfoWindowShownOf(Marker marker) {
        return marker.equals(infoWindowMarker);
    }

    private void removeInfoWindowView() {
        if (infoWindowView != null) {
            view.removeView(infoWindowView);
        }
        infoWindowView = null;
        infoWindowMarker = null;
    }

    /** Places the open info window above its marker (called from the map view's onLayout). */
    void layoutInfoWindow() {
        View window = infoWindowView;
        Marker marker = infoWindowMarker;
        if (window == null || marker == null || marker.getPosition() == null) {
            return;
        }
        Point p = getProjection().toScreenLocation(marker.getPosition());
        MarkerOptions o = marker.getOptions();
        BitmapDescriptor icon = iconOf(o);
        int iconHeight = icon != null ? icon.getHeight() : 0;
        int w = window.getMeasuredWidth();
        int h = window.getMeasuredHeight();
        int left = p.x - w / 2 + o.getInfoWindowOffsetX();
        int top = (int) (p.y - o.getAnchorV() * iconHeight) - h + o.getInfoWindowOffsetY();
        window.layout(left, top, left + w, top + h);
    }

    // ---------------------------------------------------------------- clicks and touches

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public final void addOnMarkerClickListener(OnMarkerClickListener listener) {
        if (listener != null && !markerClickListeners.contains(listener)) {
            markerClickListeners.add(listener);
        }
    }

    public final void removeOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListeners.remove(listener);
    }

    public final void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public final void addOnCameraChangeListener(OnCameraChangeListener listener) {
        if (listener != null && !cameraChangeListeners.contains(listener)) {
            cameraChangeListeners.add(listener);
        }
    }

    public final void removeOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListeners.remove(listener);
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public final void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    /**
     * A tap on a marker, as the map view reports it: the click listeners are asked in turn; when none
     * takes the click, the marker's info window opens. Returns whether a listener took it.
     */
    public final boolean performMarkerClick(Marker marker) {
        List<OnMarkerClickListener> all = new ArrayList<>();
        if (markerClickListener != null) {
            all.add(markerClickListener);
        }
        all.addAll(markerClickListeners);
        for (OnMarkerClickListener l : all) {
            if (l.onMarkerClick(marker)) {
                return true;
            }
        }
        marker.showInfoWindow();
        return false;
    }

    /** A tap on the map where there is no marker, as the map view reports it. */
    public final void performMapClick(LatLng latLng) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    /** Touches on the map view: drag pans (when scroll gestures are on), a tap clicks. */
    boolean onTouch(MotionEvent event) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                multiTouch = false;
                break;
            // A second finger only stops panning and tapping until the next ACTION_DOWN. This stub
            // has no pinch zoom, rotation or tilt gestures, and no double-tap zoom. The real map
            // zooms on a pinch when zoom gestures are enabled in UiSettings.
            case MotionEvent.ACTION_POINTER_DOWN:
                multiTouch = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!multiTouch && uiSettings.isScrollGesturesEnabled()) {
                    int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                    if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > slop) {
                        dragging = true;
                    }
                    if (dragging) {
                        applyUpdate(CameraUpdateFactory.scrollBy(lastX - event.getX(), lastY - event.getY()), false);
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    setCamera(camera, true);
                } else if (!multiTouch) {
                    tap(event.getX(), event.getY());
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void tap(float x, float y) {
        Projection projection = getProjection();
        List<Marker> hits = sortedMarkers();
        Collections.reverse(hits);
        for (Marker m : hits) {
            if (!m.isVisible() || !m.isClickable() || m.getPosition() == null) {
                continue;
            }
            if (iconRect(m, projection).contains((int) x, (int) y)) {
                performMarkerClick(m);
                return;
            }
        }
        performMapClick(projection.fromScreenLocation(new Point((int) x, (int) y)));
    }

    // ---------------------------------------------------------------- my location

    public final void setLocationSource(LocationSource source) {
        if (locationActive && locationSource != null) {
            locationSource.deactivate();
            locationActive = false;
        }
        locationSource = source;
        if (myLocationEnabled) {
            activateLocation();
        }
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            activateLocation();
        } else if (locationActive) {
            locationSource.deactivate();
            locationActive = false;
        }
        view.postInvalidate();
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** The last position the location source handed the map, or null. */
    public final Location getMyLocation() {
        return myLocation;
    }

    private void activateLocation() {
        if (locationSource != null && !locationActive) {
            locationActive = true;
            locationSource.activate(myLocationListener);
        }
    }

    // ---------------------------------------------------------------- settings

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void setMapType(int type) {
        mapType = type;
    }

    public final int getMapType() {
        return mapType;
    }

    public final void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public final boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    /** Styles are applied by the map engine; there is none here. */
    public final void setCustomMapStyle(CustomMapStyleOptions options) {
    }

    /** Map labels come from the map engine's tiles; there are none here. */
    public final void showMapText(boolean show) {
    }

    /** Buildings come from the map engine's tiles; there are none here. */
    public final void showBuildings(boolean show) {
    }

    /** The SDK fetches the approval number from AMap's servers; there is none here. */
    public final String getMapContentApprovalNumber() {
        return "";
    }

    /** Draws the map view as it is now into a bitmap (status 1: all the stand-in holds is drawn). */
    public final void getMapScreenShot(final OnMapScreenShotListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    view.draw(new Canvas(bitmap));
                }
                listener.onMapScreenShot(bitmap);
                listener.onMapScreenShot(bitmap, 1);
            }
        });
    }

    // ---------------------------------------------------------------- map view lifecycle and drawing

    void onCreate(Bundle state) {
        if (state != null) {
            state.setClassLoader(CameraPosition.class.getClassLoader());
            CameraPosition saved = state.getParcelable("amap_camera");
            if (saved != null) {
                camera = saved;
            }
        }
    }

    void onSaveInstanceState(Bundle state) {
        if (state != null) {
            state.putParcelable("amap_camera", camera);
        }
    }

    void onDestroy() {
        if (locationActive && locationSource != null) {
            locationSource.deactivate();
            locationActive = false;
        }
        main.removeCallbacksAndMessages(null);
    }

    void draw(Canvas canvas) {
        canvas.drawColor(BACKGROUND);
        Projection projection = getProjection();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (GroundOverlay g : groundOverlays) {
            BitmapDescriptor image = g.getImage();
            LatLngBounds b = g.getBounds();
            if (!g.isVisible() || image == null || image.getBitmap() == null || b == null
                    || image.getBitmap().isRecycled()) {
                continue;
            }
            Point tl = projection.toScreenLocation(new LatLng(b.northeast.latitude, b.southwest.longitude));
            Point br = projection.toScreenLocation(new LatLng(b.southwest.latitude, b.northeast.longitude));
            canvas.drawBitmap(image.getBitmap(), null, new Rect(tl.x, tl.y, br.x, br.y), paint);
        }
        for (Polygon polygon : polygons) {
            if (polygon.isVisible()) {
                Path path = path(polygon.getPoints(), projection, true);
                fillAndStroke(canvas, paint, path, polygon.getFillColor(), polygon.getStrokeColor(),
                        polygon.getStrokeWidth());
            }
        }
        for (Circle circle : circles) {
            if (circle.isVisible() && circle.getCenter() != null) {
                Point c = projection.toScreenLocation(circle.getCenter());
                Path path = new Path();
                path.addCircle(c.x, c.y, (float) (circle.getRadius() / getScalePerPixel()), Path.Direction.CW);
                fillAndStroke(canvas, paint, path, circle.getFillColor(), circle.getStrokeColor(),
                        circle.getStrokeWidth());
            }
        }
        for (Polyline line : polylines) {
            if (line.isVisible() && line.getPoints().size() > 1) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(line.getColor() != 0 ? line.getColor() : Color.DKGRAY);
                paint.setStrokeWidth(line.getWidth());
                canvas.drawPath(path(line.getPoints(), projection, false), paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker m : sortedMarkers()) {
            if (!m.isVisible() || m.getPosition() == null) {
                continue;
            }
            Rect r = iconRect(m, projection);
            BitmapDescriptor icon = iconOf(m.getOptions());
            canvas.save();
            canvas.rotate(-m.getRotateAngle(), r.left + m.getOptions().getAnchorU() * r.width(),
                    r.top + m.getOptions().getAnchorV() * r.height());
            if (icon != null && icon.getBitmap() != null && !icon.getBitmap().isRecycled()) {
                canvas.drawBitmap(icon.getBitmap(), null, r, paint);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), r.width() / 2f, paint);
            }
            canvas.restore();
        }
        Location here = myLocation;
        if (myLocationEnabled && here != null) {
            Point p = projection.toScreenLocation(new LatLng(here.getLatitude(), here.getLongitude()));
            paint.setColor(0xFF2F80ED);
            canvas.drawCircle(p.x, p.y, 10f, paint);
        }
    }

    private static Path path(List<LatLng> points, Projection projection, boolean close) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Point p = projection.toScreenLocation(points.get(i));
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        if (close) {
            path.close();
        }
        return path;
    }

    private static void fillAndStroke(Canvas canvas, Paint paint, Path path, int fill, int stroke, float width) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fill);
        canvas.drawPath(path, paint);
        if (width > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(stroke);
            paint.setStrokeWidth(width);
            canvas.drawPath(path, paint);
        }
    }

    private List<Marker> sortedMarkers() {
        List<Marker> sorted = new ArrayList<>(markers);
        Collections.sort(sorted, new Comparator<Marker>() {
            @Override
            public int compare(Marker a, Marker b) {
                return Float.compare(a.getZIndex(), b.getZIndex());
            }
        });
        return sorted;
    }

    private static BitmapDescriptor iconOf(MarkerOptions o) {
        if (o.getIcon() != null) {
            return o.getIcon();
        }
        return o.getIcons() != null && !o.getIcons().isEmpty() ? o.getIcons().get(0) : null;
    }

    /** Where the marker's icon lies on screen (a 24 px dot when it has none). */
    private static Rect iconRect(Marker m, Projection projection) {
        MarkerOptions o = m.getOptions();
        BitmapDescriptor icon = iconOf(o);
        int w = icon != null ? icon.getWidth() : 24;
        int h = icon != null ? icon.getHeight() : 24;
        Point p = projection.toScreenLocation(m.getPosition());
        int left = Math.round(p.x - o.getAnchorU() * w);
        int top = Math.round(p.y - o.getAnchorV() * h);
        return new Rect(left, top, left + w, top + h);
    }
}

/*
 * Keeps a small set of AMap shapes (polygons and circles) on the map and tracks which of them are
 * selected. Each ShapeOverlay wraps an id and the map object it creates in addTo. The manager adds
 * shapes, applies the shared visible flag to them, and evicts the oldest once more than three are
 * held. updateOverlays reconciles the held shapes against a new list by id. select,
 * removeUnselected and updateColors use selectedIds to keep the chosen shapes and paint them red.
 * clear removes every shape from the map and nulls the map reference that addOverlay passes to
 * addTo.
 */
package com.zalvarex.travel.widget.map;

import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BaseOverlay;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.base.library.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class MapOverlayManager {

    /**
     * Held shapes in insertion order; index 0 is the oldest and is the first one addOverlay evicts
     * when the cap is passed.
     */
    public List overlays;
    /**
     * Ids of selected shapes. Through select this holds at most one id. Shapes whose id is listed
     * here survive removeUnselected and updateOverlays.
     */
    public List selectedIds;
    public AMap map;
    /**
     * Last value given to setVisible, applied to each shape as it is added so that new shapes
     * match the current state.
     */
    public boolean visible = true;
    public MapOverlayManager(AMap map){
        this.map = map;
        overlays = new ArrayList();
        selectedIds = new ArrayList();
    }

    public void addOverlay(MapOverlayManager.ShapeOverlay shapeOverlay){
        // Duplicates are found by id through ShapeOverlay.equals, so re-adding a held id does
        // nothing, not even a visibility update.
        if(containsOverlay(shapeOverlay)){
            return ;
        }
        shapeOverlay.addTo(map);
        shapeOverlay.setVisible(visible);
        overlays.add(shapeOverlay);
        // Example: with A, B and C held, adding D makes four, so A is removed from the map and
        // from index 0, leaving B, C, D. Eviction ignores selection, so a selected shape can be
        // dropped this way.
        while(overlays.size() > 3){//最多保存三个图形
            ShapeOverlay overlay = (ShapeOverlay)overlays.get(0);
            overlay.remove();
            overlays.remove(0);
        }
    }

    public void select(String id){
        // Selecting an id that is already selected leaves the list unchanged; any other id
        // replaces the whole selection.
        if(!selectedIds.contains(id)){
            clearSelection();
            selectedIds.add(id);
        }
    }

    public void updateColors(LatLng position){
        Iterator iterator = overlays.iterator();
        while(iterator.hasNext()){
            ShapeOverlay shapeOverlay = (ShapeOverlay)iterator.next();

            // Unselected shapes get an opaque white stroke and white fill at alpha 0x4c, the same
            // colors addTo starts with; selected ids get an opaque red stroke and a red fill at
            // alpha 0x28.
            int strokeColor = Color.argb(0xff, 0xff, 0xff, 0xff);
            int fillColor = Color.argb(0x4c, 0xff, 0xff, 0xff);
            if(selectedIds.contains(shapeOverlay.id)){
                strokeColor = Color.parseColor("#fd6360");
                fillColor = Color.parseColor("#28fd6360");
            }
            shapeOverlay.setColors(strokeColor, fillColor);
        }
    }

    public void removeUnselected(){
        Iterator iterator = overlays.iterator();
        while(iterator.hasNext()){
            ShapeOverlay shapeOverlay = (ShapeOverlay)iterator.next();
            if(selectedIds.contains(shapeOverlay.id)){
                continue;
            }
            // The shape is taken off the map first and then dropped through the iterator, since
            // removing from the list directly inside the loop would throw
            // ConcurrentModificationException.
            shapeOverlay.remove();
            iterator.remove();
        }
    }

    public void clearSelection(){
        selectedIds.clear();
    }

    /**
     * Linear scan using id equality; a shape with a null id never matches, because equals requires
     * a non-null id.
     */
    public boolean containsOverlay(ShapeOverlay shapeOverlay){
        Iterator iterator = overlays.iterator();
        while(iterator.hasNext()){
            ShapeOverlay exsit = (ShapeOverlay)iterator.next();
            if(exsit.equals(shapeOverlay)){
                return true;
            }
        }
        return false;
    }

    public void clear(){
        Iterator iterator = overlays.iterator();
        while(iterator.hasNext()){
            ShapeOverlay exsit = (ShapeOverlay)iterator.next();
            exsit.remove();
        }
        overlays.clear();
        map = null;
    }

    /**
     * Reconciles by id in three passes: collect the incoming ids, remove held shapes that are
     * neither incoming nor selected, then add incoming shapes not yet held. Example: holding A and
     * B with B selected, an update to C, D removes A and yields B, C, D. A later update to C, D, E
     * yields four shapes, so addOverlay's cap evicts B despite its selection.
     */
    public void updateOverlays(List shapeOverlays){
        Set newIds = new HashSet();
        Iterator iterator = shapeOverlays.iterator();
        while(iterator.hasNext()){
            newIds.add(((ShapeOverlay)iterator.next()).id);
        }
        iterator = overlays.iterator();
        while(iterator.hasNext()){
            ShapeOverlay exsit = (ShapeOverlay)iterator.next();
            if(newIds.contains(exsit.id) || selectedIds.contains(exsit.id)){
                continue;
            }else{
                exsit.remove();
                iterator.remove();
            }
        }

        iterator = shapeOverlays.iterator();
        while(iterator.hasNext()){
            ShapeOverlay newShape = (ShapeOverlay)iterator.next();
            // addOverlay repeats this check, so this guard only saves it a second call.
            if(!containsOverlay(newShape)){
                addOverlay(newShape);
            }
        }
    }

    public void setVisible(boolean visible){
        this.visible = visible;
        if(!StringUtils.isEmptyList(overlays)){
            Iterator iterator = overlays.iterator();
            while(iterator.hasNext()){
                ShapeOverlay shapeOverlay = (ShapeOverlay)iterator.next();
                shapeOverlay.setVisible(visible);
            }
        }
    }

    /**
     * Base for a single map shape identified by id. overlay stays null until addTo creates the map
     * object, and each subclass method checks it, so calls made before addTo do nothing.
     */
    public static abstract class ShapeOverlay{
        public String id;
        public BaseOverlay overlay;
        public ShapeOverlay(String id){
            this.id = id;
        }

        @Override
        public boolean equals(Object o) {
            if(!(o instanceof ShapeOverlay)){
                return false;
            }
            // Equality is by id only and is false whenever this id is null, so two shapes without
            // an id are never equal.
            return id != null && id.equals(((ShapeOverlay)o).id);
        }

        public abstract void setVisible(boolean visible);
        public abstract void addTo(AMap map);
        public abstract void remove();
        public abstract void setColors(int strokeColor, int fillColor);
    }

    /**
     * Polygon through the given points in list order, drawn with a white stroke of width 2, a
     * translucent white fill and z-index 3.
     */
    public static class PolygonOverlay extends ShapeOverlay{
        public List points;
        public PolygonOverlay(String id, List points) {
            super(id);
            this.points = points;
        }

        @Override
        public void setVisible(boolean visible){
            if(overlay != null) {
                ((Polygon) overlay).setVisible(visible);
            }
        }

        @Override
        public void addTo(AMap map) {
            // Creates the map polygon only on the first call; later calls keep the existing
            // object.
            if(overlay == null){
                PolygonOptions options = new PolygonOptions();
                options.addAll(points);
                options.fillColor(Color.argb(0x4c, 0xff, 0xff, 0xff));
                options.strokeColor(Color.argb(0xff, 0xff, 0xff, 0xff));
                options.strokeWidth(2);
                options.zIndex(3f);
                overlay = map.addPolygon(options);
            }
        }

        @Override
        public void remove() {
            if(overlay != null){
                ((Polygon)overlay).remove();
            }
        }

        @Override
        public void setColors(int strokeColor, int fillColor){
            if(overlay != null){
                ((Polygon)overlay).setStrokeColor(strokeColor);
                ((Polygon)overlay).setFillColor(fillColor);
            }
        }
    }

    /**
     * Circle centered on latitude/longitude with the given radius, styled like PolygonOverlay so
     * that updateColors treats both alike.
     */
    public static class CircleOverlay extends ShapeOverlay{

        public double latitude;
        public double longitude;
        public double radius;
        public CircleOverlay(String id, double radius, double latitude, double longitude) {
            super(id);
            this.radius = radius;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public void setVisible(boolean visible){
            if(overlay != null) {
                ((Circle) overlay).setVisible(visible);
            }
        }

        @Override
        public void addTo(AMap map) {
            // Creates the map circle only on the first call; later calls keep the existing object.
            if(overlay == null){
                CircleOptions options = new CircleOptions();
                options.zIndex(3f);
                options.center(new LatLng(latitude, longitude));
                options.radius(radius);
                options.strokeWidth(2);
                options.strokeColor(Color.argb(0xff, 0xff, 0xff, 0xff));
                options.fillColor(Color.argb(0x4c, 0xff, 0xff, 0xff));
                overlay = map.addCircle(options);
            }
        }

        @Override
        public void remove() {
            if(overlay != null){
                ((Circle)overlay).remove();
            }
        }

        @Override
        public void setColors(int strokeColor, int fillColor){
            if(overlay != null){
                ((Circle)overlay).setStrokeColor(strokeColor);
                ((Circle)overlay).setFillColor(fillColor);
            }
        }
    }
}

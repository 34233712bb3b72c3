/*
 * Finds the circular and polygonal geofences near a point. buildIndex loads each fence's bounding
 * rectangle into an R-tree, with longitude as x and latitude as y. queryFences asks the tree for
 * boxes that touch a square around the point, keeps the fences whose exact distance from
 * distanceTo is within the radius, and returns them nearest first. Distances use a flat local
 * approximation suited to short ranges. Queries made before buildIndex return an empty list.
 */
package com.zalvarex.travel.util;

import com.github.davidmoten.rtree2.Entry;
import com.github.davidmoten.rtree2.RTree;
import com.github.davidmoten.rtree2.geometry.Geometries;
import com.github.davidmoten.rtree2.geometry.Geometry;
import com.github.davidmoten.rtree2.geometry.Rectangle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GeoFenceIndex {

    public RTree<GeoFence, Geometry> rtree;
    public volatile List<GeoFence> fences = null;

    public volatile double queryLat = Double.NaN;
    public volatile double queryLon = Double.NaN;
    public volatile double queryRadius = 0.0;

    /** 构建 R-Tree 索引 */
    public void buildIndex(List<GeoFence> fence) {
        // Each add returns a new immutable tree, which the fold passes on to the next fence;
        // Collection.stream() is sequential, so the combiner is not invoked. An empty list yields
        // an empty but non-null tree, so isIndexed then returns true.
        this.rtree = fence.stream()
                .reduce(
                        RTree.maxChildren(32).<GeoFence, Geometry>create(),
                        (treeSoFar, nextFence) ->
                                treeSoFar.add(nextFence, nextFence.bounds),
                        (t1, t2) -> t2
                );
        System.out.println("R-Tree 索引构建完成，包含 " + fence.size() + " 个对象。");
    }

    /** 计算两点距离 (米) - 快速近似计算 */
    public final double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        // 纬度方向的米/度是恒定的 (R * PI/180)
        final double metersPerDegreeLat = 111_320.0; // 约 111.32 km / degree

        // 经度方向的米/度需要乘以该纬度的余弦
        final double metersPerDegreeLon = metersPerDegreeLat * Math.cos(Math.toRadians(lat1));

        // 转换差值到米
        final double dLatMeters = (lat2 - lat1) * metersPerDegreeLat;
        final double dLonMeters = (lon2 - lon1) * metersPerDegreeLon;

        // 计算欧氏距离 (Euclidean distance)
        return Math.sqrt(dLatMeters * dLatMeters + dLonMeters * dLonMeters);
    }
    /** 计算用户到某个电子围栏的距离（米） */
    public double distanceTo(double userLat, double userLon, GeoFence fence) {
        if (fence.isPolygon()) {
            return polygonDistance(userLat, userLon, fence);
        } else {
            return circleDistance(userLat, userLon, fence);
        }
    }
    /** 计算点到圆形围栏的距离 */
    public final double circleDistance(double userLat, double userLon, GeoFence fence) {
        double d = distanceMeters(userLat, userLon, fence.getCenterLat(), fence.getCenterLon());
        // Gives the distance to the circle's edge, clamped to zero inside: a center 1000 m away
        // with radius 300 gives 700, and one 200 m away gives 0.
        return Math.max(0, d - fence.getRadius());
    }


    /** 计算点到多边形围栏的距离 */
    public final double polygonDistance(double lat, double lon, GeoFence fence) {
        // An empty vertex list skips both the containment test and the edge loop, so the result is
        // Double.MAX_VALUE.
        List<LatLon> poly = fence.getVertices();
        if (pointInPolygon(lat, lon, poly)) {
            return 0.0;
        }
        int n = poly.size();
        double metersPerDegreeLat = 111_320.0;
        // Vertices move into a local metric plane with the query point at the origin, so each
        // edge's distance is the length of its closest point.
        double metersPerDegreeLon = metersPerDegreeLat * Math.cos(Math.toRadians(lat));
        double minDist = Double.MAX_VALUE;
        for (int i = 0; i < n; i++) {
            LatLon A = poly.get(i);
            LatLon B = poly.get((i + 1) % n);
            double Ax = (A.lon - lon) * metersPerDegreeLon;
            double Ay = (A.lat - lat) * metersPerDegreeLat;
            double Bx = (B.lon - lon) * metersPerDegreeLon;
            double By = (B.lat - lat) * metersPerDegreeLat;
            double dx = Bx - Ax;
            double dy = By - Ay;
            double lenSq = dx * dx + dy * dy;
            double dist;
            if (lenSq == 0) {
                dist = Math.sqrt(Ax * Ax + Ay * Ay);
            } else {
                // t locates the origin's projection on line AB as dot(-A, B - A) / |B - A|², and
                // the branches below clamp it to [0, 1]. Example: A = (-10, 5) and B = (10, 5)
                // give lenSq 400 and t = 0.5, so the closest point is (0, 5) at a distance of 5 m.
                double t = (-Ax * dx + (-Ay) * dy) / lenSq;
                double projX, projY;
                if (t < 0) {
                    projX = Ax;
                    projY = Ay;
                } else if (t > 1) {
                    projX = Bx;
                    projY = By;
                } else {
                    projX = Ax + t * dx;
                    projY = Ay + t * dy;
                }
                dist = Math.sqrt(projX * projX + projY * projY);
            }
            minDist = Math.min(minDist, dist);
        }
        return minDist;
    }

    public static class FenceHit {
        public final GeoFence fence;
        public final double distance;
        public FenceHit(GeoFence f, double d) {
            fence = f;
            distance = d;
        }
    }

    /** 查询指定点半径内的围栏 */
    public List<GeoFence> queryFences(double queryLat, double queryLon, double radiusMeters) {
        if (rtree == null) return new ArrayList<>();

        // 近似经纬度范围
        double latDelta = radiusMeters / 111_320.0;
        double lonDelta = radiusMeters / (111_320.0 * Math.cos(Math.toRadians(queryLat)));

        // 查询范围 (缓冲区)
        Rectangle searchRect = Geometries.rectangle(
                queryLon - lonDelta, queryLat - latDelta,
                queryLon + lonDelta, queryLat + latDelta
        );

        // R-Tree 查询
        Iterable<Entry<GeoFence, Geometry>> results = rtree.search(searchRect);

        // 过滤距离 (精确过滤) 并包装结果
        List<FenceHit> hits = new ArrayList<>();
        for (Entry<GeoFence, Geometry> entry : results) {
            GeoFence f = entry.value();
            double d = distanceTo(queryLat, queryLon, f);
            // Drops fences whose box touches the search box but whose true distance exceeds the
            // radius; a point inside a fence has distance 0 and is kept.
            if (d <= radiusMeters) {
                hits.add(new FenceHit(f, d));
            }
        }

        // 按距离排序
        Collections.sort(hits, new Comparator<FenceHit>() {
            @Override
            public int compare(FenceHit o1, FenceHit o2) {
                return Double.compare(o1.distance, o2.distance);
            }
        });

        // 提取 GeoFence 列表
        List<GeoFence> out = new ArrayList<>();
        for (FenceHit h : hits) {
            out.add(h.fence);
        }
        return out;
    }
    /** 检查索引是否已构建 */
    public boolean isIndexed() {
        return this.rtree != null;
    }

    /** Ray Casting 算法判断点是否在多边形内 */
    public final boolean pointInPolygon(double lat, double lon, List<LatLon> poly) {
        int n = poly.size();
        boolean inside = false;
        for (int i = 0, j = n - 1; i < n; j = i++) {
            LatLon vi = poly.get(i);
            LatLon vj = poly.get(j);
            // The straddle test guarantees vj.lat != vi.lat before the division; the second part
            // checks that the edge's longitude at the point's latitude lies east of the point.
            boolean intersect = ((vi.lat > lat) != (vj.lat > lat))
                    && (lon < (vj.lon - vi.lon) * (lat - vi.lat) / (vj.lat - vi.lat) + vi.lon);
            if (intersect) inside = !inside;
        }
        return inside;
    }

    // ==================== 内部数据结构 ====================

    /** 经纬度对 */
    public static class LatLon {
        public final double lat;
        public final double lon;

        public LatLon(double lat, double lon) {
            this.lat = lat;
            this.lon = lon;
        }

        @Override
        public String toString() {
            return String.format("LatLon[Lat=%.6f, Lon=%.6f]", lat, lon);
        }
    }

    /** 电子围栏 */
    public static class GeoFence {
        public final String fenceId;
        public final double centerLat;
        public final double centerLon;
        public final double radius;     // 圆形有效
        public final List<LatLon> vertices; // 多边形有效
        public final Geometry bounds;

        /** 圆形构造 */
        public GeoFence(String fenceId, double lat, double lon, double radiusMeters) {
            this.fenceId = fenceId;
            this.centerLat = lat;
            this.centerLon = lon;
            this.radius = radiusMeters;
            this.vertices = null;

            // 计算近似边界框
            double latDelta = radiusMeters / 111_194.92664455873;
            double lonDelta =
                    radiusMeters / (111_194.92664455873 * Math.cos(Math.toRadians(lat)));
            this.bounds = Geometries.rectangle(lon - lonDelta, lat - latDelta, lon + lonDelta, lat + latDelta);
        }

        /** 多边形构造 */
        public GeoFence(String fenceId, List<LatLon> vertices) {
            this.fenceId = fenceId;
            this.vertices = vertices;
            this.radius = 0.0;

            double minLat = Double.MAX_VALUE, maxLat = Double.MIN_VALUE;
            double minLon = Double.MAX_VALUE, maxLon = Double.MIN_VALUE;
            double totalLat = 0, totalLon = 0;
            for (LatLon p : vertices) {
                minLat = Math.min(minLat, p.lat);
                maxLat = Math.max(maxLat, p.lat);
                minLon = Math.min(minLon, p.lon);
                maxLon = Math.max(maxLon, p.lon);
                totalLat += p.lat;
                totalLon += p.lon;
            }
            // The center is the plain mean of the vertices, so a repeated vertex pulls it toward
            // that spot, and an empty list gives NaN. The shown distance code uses the center only
            // for circles.
            this.centerLat = totalLat / vertices.size();
            this.centerLon = totalLon / vertices.size();
            this.bounds = Geometries.rectangle(minLon, minLat, maxLon, maxLat);
        }

        public double getCenterLat() { return centerLat; }
        public double getCenterLon() { return centerLon; }
        public String getFenceId() { return fenceId; }
        public double getRadius() { return radius; }
        public List<LatLon> getVertices() { return vertices; }

        public boolean isPolygon() { return vertices != null; }

        @Override
        public String toString() {
            if (isPolygon()) {
                return String.format("GeoFence[ID=%s, Type=Polygon, Vertices=%s]",
                        fenceId, vertices.toString());
            } else {
                return String.format("GeoFence[ID=%s, Type=Circle, R=%.0f m]",
                        fenceId, radius);
            }
        }
    }
}

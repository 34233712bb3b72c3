/*
 * Serves 256×256 AMap tiles for a custom image layer limited to a LatLngBounds. getTile turns the
 * bounds into an inclusive range of tile indexes for each zoom, computed once and cached in
 * boundsCache. It returns a one-pixel filler tile for positions outside that range or when no URL
 * prefix is set. Otherwise fetchTile downloads the image through Glide and re-encodes it as JPEG.
 * Transparent images are first painted over the same fixed background color that the filler tile
 * uses.
 */
package com.zalvarex.travel.widget.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Tile;
import com.amap.api.maps.model.TileProvider;
import com.base.library.application.MainApplication;
import com.base.library.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.zalvarex.travel.util.TileMath;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public class ImageTileProvider implements TileProvider {

    public LatLngBounds bounds;
    /**
     * Stays null when baseUrl is empty, which makes every getTile call return the filler tile.
     */
    public String  tileUrlPrefix;
    public  String tileSuffix;
    public Map<Integer, int[]>  boundsCache = new ConcurrentHashMap<>();
    public byte[] blankTileBytes;
    public Paint tilePaint;

    public ImageTileProvider(String tile,LatLngBounds bounds,  String baseUrl,String suffix){
        this.bounds=bounds;
        if(!StringUtils.isEmpty(baseUrl)){
            // Example: baseUrl "base" and tile "t" give the prefix "base/t/". fetchTile then
            // builds "base/t/12/3401_1560.png" for zoom 12, x 3401, y 1560 with the default
            // suffix.
            this.tileUrlPrefix =   baseUrl +"/"+tile+"/";
        }
        if(TextUtils.isEmpty(suffix)){
            this.tileSuffix = ".png";
        }else {
            this.tileSuffix = suffix;
        }
        tilePaint = new Paint();
        tilePaint.setAntiAlias(true);
        tilePaint.setFilterBitmap(true);
        tilePaint.setDither(true);
    }

    @Override
    public int getTileWidth() {
        return 256;
    }

    @Override
    public int getTileHeight() {
        return 256;
    }

    @Override
    public Tile getTile(int x,int y,int zoom) {
        if (bounds == null || StringUtils.isEmpty(tileUrlPrefix)) {
            return blankTile();
        }
        int[] ranges = computeTileRange(zoom);
        int nwTileX = ranges[0];
        int seTileX = ranges[1];
        int nwTileY = ranges[2];
        int seTileY = ranges[3];


        // The range ends are inclusive, so a tile whose index equals an edge still loads.
        if (x < nwTileX || x > seTileX || y < nwTileY || y > seTileY) {

            return  blankTile();
        }else{
            return  fetchTile(zoom,x,y);
        }

    }

    public Tile fetchTile(int zoom, int x, int y) {
        String url =    String.format(tileUrlPrefix+"%d/%d_%d%s", zoom, x, y,tileSuffix);

        try {
            FutureTarget<Bitmap> bitmapFuture = Glide.with(MainApplication.mainApplication)
                    .asBitmap()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .timeout(5000)
                    .submit();
            // get blocks the calling thread for at most 1000 ms, well under the 5000 ms request
            // timeout. A slow image therefore ends in the generic catch with a null result.
            // DiskCacheStrategy.ALL lets a repeat request for the same URL come from disk.
            Bitmap bmp = bitmapFuture.get(1000, TimeUnit.MILLISECONDS);
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            // JPEG has no alpha channel, so a transparent tile is first drawn onto an opaque
            // RGB_565 bitmap filled with the background color; this keeps its transparent areas in
            // that color after encoding.
            if(bmp.hasAlpha()){

                Bitmap bgBitmap = Bitmap.createBitmap( bmp.getWidth(),bmp.getHeight(),Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas( bgBitmap );
                canvas.drawColor(Color.parseColor("#FFF1F5F8"));
                canvas.drawBitmap(bmp, 0, 0, this.tilePaint);

                bgBitmap.compress(Bitmap.CompressFormat.JPEG, 80,out);
                bgBitmap.recycle();
                byte[] data = out.toByteArray();
                // The tile is reported as 256×256 whatever size the downloaded image has.
                return Tile.obtain(256,256,data);
            }else{
                bmp.compress(Bitmap.CompressFormat.JPEG, 80,out);
                byte[] data = out.toByteArray();
                return Tile.obtain(256, 256, data);
            }

        } catch (ExecutionException e) {
            e.printStackTrace();
            // Every failed fetch gives the map null rather than the filler tile.
            return null;
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag, so code further up the thread can still see that the
            // thread was interrupted.
            Thread.currentThread().interrupt();
            return null;
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }



    public final Tile blankTile() {
        // Built lazily on first use and shared by every later filler tile. The check is not
        // synchronized, so concurrent first calls may each build it, always with the same bytes.
        if (blankTileBytes == null) {
            Bitmap bgBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bgBitmap);
            canvas.drawColor(Color.parseColor("#FFF1F5F8"));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bgBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            blankTileBytes = out.toByteArray();
        }
        return Tile.obtain(getTileWidth(), getTileHeight(), blankTileBytes);
    }


    public final int[] computeTileRange(int zoom) {
        int[] cached = boundsCache.get(zoom);
        // Reads from ConcurrentHashMap need no lock, so only a miss enters the synchronized block.
        // There the second lookup stops two threads from computing the same zoom twice. The cached
        // array is shared, so callers must not modify it.
        if (cached != null) return cached;

        synchronized (boundsCache) {
            // 双重检查锁定
            cached = boundsCache.get(zoom);
            if (cached == null) {
                // 计算左下角和右上角瓦片坐标
                int nwTileX = (int) TileMath.lonToTileX(bounds.southwest.longitude, zoom);
                int seTileX = (int) TileMath.lonToTileX(bounds.northeast.longitude, zoom);
                int nwTileY = (int) TileMath.latToTileY(bounds.northeast.latitude, zoom);
                int seTileY = (int) TileMath.latToTileY(bounds.southwest.latitude, zoom);

                cached = new int[]{nwTileX, seTileX, nwTileY, seTileY};
                boundsCache.put(zoom, cached);
            }
        }
        return cached;
    }
}

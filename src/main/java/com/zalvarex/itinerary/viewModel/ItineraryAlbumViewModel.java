/*
 * Loads a trip's photo album into albumData and lets the user add photos to, or remove photos
 * from, one album entry identified by its instance id. Adding compresses and uploads each picture
 * on an I/O thread, then saves the entry's full photo list to the server; removing saves the list
 * without one photo. Both paths go through saveAlbumPhotos, which on success updates the cached
 * entry and reposts albumData so observers redraw. Uploads report to uploadResult and removals to
 * editResult. Both need a successful requestAlbum first, because entries are looked up in the
 * album held by albumData.
 */
package com.zalvarex.itinerary.viewModel;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.base.library.bean.UploadFileInfo;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.PhotoUtil;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.bean.NetFileBean;
import com.zalvarex.itinerary.https.ApiItinerary;
import com.zalvarex.itinerary.https.bean.TravelAlbumBean;

import error.ErrorCode;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.ellazo.CustomerServiceApi;
import net.ellazo.NetworkClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItineraryAlbumViewModel extends BaseViewModel {
    public MutableLiveData<IResultData<TravelAlbumBean>> albumResult = new MutableLiveData();
    /**
     * Per-day visibility flags keyed by day; a day with no entry counts as visible.
     */
    public Map<Integer, Boolean> visibility = new HashMap();
    public MutableLiveData<TravelAlbumBean> albumData = new MutableLiveData();
    public MutableLiveData<IResultData<Integer>> uploadResult = new MutableLiveData();
    public MutableLiveData<IResultData<Integer>> editResult = new MutableLiveData();

    public TravelAlbumBean getAlbum() {
        return albumData.getValue();
    }

    public void requestAlbum(String planId) {
        request(getApi(ApiItinerary.class).requestTravelAlbum(planId), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData data) {
                // albumResult is posted on every response but albumData only on success, so
                // albumData keeps the previous album after a failed reload.
                albumResult.postValue(data);
                if (data.isSuccess()) {
                    albumData.postValue((TravelAlbumBean) data.getData());
                }
            }

            @Override
            public void onFailure(IResultData data) {
                albumResult.postValue(data);
            }
        });
    }

    public boolean isVisible(int day) {
        Boolean visible = visibility.get(day);
        if (visible == null) visible = true;
        return visible;
    }


    /**
     * photos is the complete list for the entry, not just the changes. i is echoed back in the
     * success result: uploadPhotos passes the number of new photos and removePhoto passes -1. The
     * local entry changes only after the server accepts the save.
     */
    public final void saveAlbumPhotos(String routePlanId, TravelAlbumBean.DetailItem detailItem, ArrayList<TravelAlbumBean.PhotoInfo> photos, int i, MutableLiveData result) {
        Map<String, Object> map = new HashMap<>();
        map.put("routePlantInnerId", routePlanId);
        map.put("instanceId", detailItem.getInstanceId());
        map.put("photos", photos);
        request(getApi(ApiItinerary.class).upLoadTravelAlbum(map), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData data) {
                detailItem.setPhotos(photos);
                // Setting the photos on the entry found by id as well keeps the cached album
                // current even if the caller's item is a different object.
                findDetailItem(detailItem.getInstanceId()).setPhotos(photos);
                result.postValue(ResponseData.createSuccess(i));
                // Reposting the same album object notifies albumData observers of the changed
                // photos.
                albumData.postValue(albumData.getValue());
            }

            @Override
            public void onFailure(IResultData data) {
                result.postValue(ResponseData.createError(data.getCode(), data.getMessage()));
            }
        });
    }

    public void uploadPhotos(String routePlanId, long instanceId, List<Uri> selectedPictures) {
        if (selectedPictures == null || selectedPictures.isEmpty()) return;
        // Pictures upload in parallel on I/O threads. The filter drops failed uploads, so the list
        // holds only successes, possibly none. An exception from any one upload fails the whole
        // batch and ends in onError.
        Observable.fromIterable(selectedPictures).flatMap(aUri -> uploadFile(aUri)).filter(data -> isSuccess((UploadFileInfo) data)).toList().observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(Object o) {
                List<UploadFileInfo> uploadFileInfos = (List<UploadFileInfo>) o;
                ArrayList<TravelAlbumBean.PhotoInfo> list = new ArrayList<>();
                for (UploadFileInfo uploadFileInfo : uploadFileInfos) {
                    TravelAlbumBean.PhotoInfo info = new TravelAlbumBean.PhotoInfo();
                    info.setLongUrl(uploadFileInfo.uploadPath);
                    info.setShortUrl(uploadFileInfo.uploadKey);
                    list.add(info);
                }
                TravelAlbumBean.DetailItem detailItem = findDetailItem(instanceId);
                // Existing photos are placed before the new ones. For example, with 3 existing
                // photos and 2 of 3 uploads succeeding, 5 photos are saved and the result carries
                // 2.
                if (!StringUtils.isEmptyList(detailItem.getPhotos())) {
                    list.addAll(0, detailItem.getPhotos());
                }
                saveAlbumPhotos(routePlanId, detailItem, list, uploadFileInfos.size(), uploadResult);
            }

            @Override
            public void onError(Throwable e) {
                uploadResult.postValue(ResponseData.createError(ErrorCode.NET_ERROR_NET_DATA_PARSING));
            }
        });

    }

    public final ObservableSource uploadFile(Uri aUri) {
        // A null return from the callable makes the Maybe complete empty, so a failed upload
        // yields no item rather than an error.
        return Maybe.fromCallable(() -> {
            return getUploadFile(aUri);
        }).subscribeOn(Schedulers.io()).toObservable();
    }

    public final UploadFileInfo getUploadFile(Uri aUri) {
        UploadFileInfo info = null;
        File itineraryFile = PhotoUtil.compressUriToFile(aUri);
        if (itineraryFile != null && itineraryFile.exists()) {
            // blockingFirst waits for the upload on the calling I/O thread; an exception thrown
            // here propagates as a stream error.
            ResponseData data = (ResponseData) getApi(CustomerServiceApi.class).uploadMultipart(NetworkClient.createFilePart(itineraryFile)).blockingFirst();
            if (data != null && data.isSuccess() && (data.getData() != null)) {
                info = new UploadFileInfo();
                info.uploadPath = ((NetFileBean) data.getData()).fileUrl;
                info.uploadKey = ((NetFileBean) data.getData()).fileKey;
            }
        }
        return info;
    }

    /**
     * An upload counts as successful only when the info exists and has a server path.
     */
    public static boolean isSuccess(UploadFileInfo info) {
        return info != null && info.uploadPath != null;
    }

    public void removePhoto(String routePlanId, long instanceId, TravelAlbumBean.PhotoInfo photoInfo) {
        ArrayList<TravelAlbumBean.PhotoInfo> photoInfos = new ArrayList<>();
        TravelAlbumBean.DetailItem detailItem = findDetailItem(instanceId);
        // Works on a copy, so the entry's own list stays unchanged until the server accepts the
        // save. remove drops the first element equal to photoInfo.
        photoInfos.addAll(detailItem.getPhotos());
        photoInfos.remove(photoInfo);
        saveAlbumPhotos(routePlanId, detailItem, photoInfos, -1, editResult);
    }

    /**
     * Walks each album item's details in order and returns the first entry with the matching id.
     * Returns null when no album is loaded or no entry matches.
     */
    public final TravelAlbumBean.DetailItem findDetailItem(long instanceId) {
        TravelAlbumBean travelAlbumBean = getAlbum();
        if (travelAlbumBean == null) return null;
        for (TravelAlbumBean.TravelAlbumItem travelAlbumItem : travelAlbumBean.getTravelAlbumPojo()) {
            if (travelAlbumItem.getDetails() == null) continue;
            for (TravelAlbumBean.DetailItem detailItem : travelAlbumItem.getDetails()) {
                if (detailItem.getInstanceId() == instanceId) {
                    return detailItem;
                }
            }
        }
        return null;
    }
}

/*
 * Backs a dialog that creates an itinerary from either a link or uploaded photos. uploadPhotos
 * compresses and uploads the chosen pictures and returns a new LiveData with the successful upload
 * results. selectedPhotos must hold those UploadFileInfo objects, because createStroke casts each
 * entry to read its URL. createStroke then sends a single route-plan request and returns its
 * LiveData.
 */
package com.zalvarex.itinerary.viewModel;

import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.bean.UploadFileInfo;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.PhotoUtil;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.bean.NetFileBean;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.itinerary.https.ApiItinerary;
import com.zalvarex.itinerary.https.req.RoutePlantReq;

import error.ErrorCode;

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
import java.util.List;

public class ItineraryImportDialogViewModel extends BaseViewModel {
    public List selectedPhotos;

    public void clearPhotos() {
        if (selectedPhotos != null) {
            selectedPhotos.clear();
        }
    }

    /**
     * Creates the list on first use, so callers fill the same list that clearPhotos later empties
     * in place.
     */
    public List getPhotos() {
        if (selectedPhotos == null) {
            selectedPhotos = new ArrayList();
        }
        return selectedPhotos;

    }

    public LiveData<? extends IResultData> createStroke(int menuId, String redBookLink) {
        RoutePlantReq req = new RoutePlantReq();
        req.userId = ServiceHelper.getUserId2();
        req.routeType = 0;
        // menuId 0 sends the link and 1 sends the URLs of the selected photos; any other id sends
        // only the user id and route type.
        if (menuId == 0) {
            req.redBookUrl = redBookLink;
        } else if (menuId == 1) {
            if (selectedPhotos != null && selectedPhotos.size() > 0) {
                ArrayList<String> photoUrls = new ArrayList<>();
                if (!StringUtils.isEmptyList(selectedPhotos)) {
                    for (int i = 0; i < selectedPhotos.size(); i++) {
                        photoUrls.add(((UploadFileInfo) selectedPhotos.get(i)).uploadPath);
                    }
                }
                req.photoUrls = photoUrls;
            }
        }
        return request(getApi(ApiItinerary.class).requestStroke(req));
    }

    /**
     * Each call returns its own LiveData. uploadFlow turns every failed upload into an empty
     * result that the filter removes, so a success may carry an empty list.
     */
    public LiveData<? extends IResultData> uploadPhotos(List<Uri> selectedPictures) {
        MutableLiveData result = new MutableLiveData();
        Observable.fromIterable(selectedPictures).flatMap(aUri -> {
            return uploadFlow(aUri);
        }).filter(data -> isSuccess((UploadFileInfo) data)).toList().observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(Object uploadFileInfos) {
                result.postValue(ResponseData.createSuccess((List) uploadFileInfos));
            }

            @Override
            public void onError(Throwable e) {
                result.postValue(ResponseData.createError(ErrorCode.NET_ERROR_NET_DATA_PARSING));
            }
        });
        return result;
    }

    public static boolean isSuccess(UploadFileInfo data) {
        return !TextUtils.isEmpty(data.uploadPath);
    }

    public final ObservableSource uploadFlow(Uri aUri) {
        return Observable.fromCallable(() -> {
            return compressUploadFile(aUri);
        }).subscribeOn(Schedulers.io()).onErrorReturn(e -> {
            return new UploadFileInfo();
        });
    }

    public final UploadFileInfo compressUploadFile(Uri aUri) {
        // Unlike the album upload, this one uses the public upload endpoint and stores the file
        // key in thirdMark. Every failure path returns an empty info instead of null, because
        // Observable.fromCallable treats null as an error.
        File itineraryFile = PhotoUtil.compressUriToFileWithSize(aUri, 50, 1600, 1600);
        if (itineraryFile != null && itineraryFile.exists()) {
            ResponseData data = (ResponseData) getApi(CustomerServiceApi.class).uploadMultipartToPublic(NetworkClient.createFilePart(itineraryFile)).blockingFirst();
            if (data != null && data.isSuccess() && data.getData() != null) {
                UploadFileInfo info = new UploadFileInfo();
                info.uploadPath = ((NetFileBean) data.getData()).fileUrl;
                info.thirdMark = ((NetFileBean) data.getData()).fileKey;
                return info;
            }
            return new UploadFileInfo();
        }
        return new UploadFileInfo();
    }

}

/*
 * Gathers what a share dialog needs about a museum or a scenic spot: title, province, city and
 * picture URL. It reports whether that data is ready through resultLiveData, and whether sharing
 * is allowed through permissionLiveData. Each load method posts false when scenicId is missing and
 * posts true at once when title is already set. Otherwise it fetches details from its repository,
 * copies the fields and then posts the outcome. checkPermission and loadScenicStatus are separate
 * server calls: the first uses a fixed resource value, the second uses scenicId.
 */
package com.zalvarex.travel.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.travel.bean.MuseumDetailsBean;
import com.zalvarex.travel.bean.ScenicDetailsBean;
import com.zalvarex.travel.repository.MuseumDetailRepository;
import com.zalvarex.travel.repository.ScenicDetailsRepository;

import app.scenic.api.ScenicApi;
import net.ellazo.NetworkClient;

import java.util.HashMap;
import java.util.Map;

public class ScenicShareDialogVM extends BaseViewModel {
    public String scenicId;
    public String scenicName;
    public String title;
    public String picUrl;
    public String province;
    public String city;
    public ScenicDetailsBean scenicDetails;
    public MuseumDetailsBean museumDetails;
    public MutableLiveData<Boolean> permissionLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> resultLiveData = new MutableLiveData<>();

    //for museum
    public void loadMuseumDetails() {
        if (scenicId == null) {
            resultLiveData.postValue(false);
            return;
        }

        // A non-null title means the fields were already filled, by an earlier load or by the
        // caller, so no request is made.
        if (title == null) {
            new MuseumDetailRepository().loadDetails(true, scenicId, this, new BaseRepository.LoadCallback() {
                @Override
                public void onLoadData(int code, IResultData result) {
                    // On failure nothing is copied and title stays null, so a later call fetches
                    // again.
                    if (result.isSuccess()) {
                        museumDetails = (MuseumDetailsBean) result.getData();
                        title = museumDetails.museumName;
                        province = museumDetails.province;
                        city = museumDetails.city;
                        // Any picUrl already set is kept when the museum has no sequence picture.
                        if (museumDetails.sequencePic != null) {
                            picUrl = museumDetails.sequencePic;
                        }
                        resultLiveData.postValue(true);
                    } else {
                        resultLiveData.postValue(false);
                    }
                }
            });
        } else {
            resultLiveData.postValue(true);
        }
    }

    public void loadScenicDetails() {
        if (scenicId == null) {
            resultLiveData.postValue(false);
            return;
        }

        if (title == null) {
            new ScenicDetailsRepository().refreshScenicDetails(scenicId, this, new BaseRepository.LoadCallback() {
                @Override
                public void onLoadData(int code, IResultData result) {
                    if (result.isSuccess()) {

                        scenicDetails = (ScenicDetailsBean) result.getData();
                        title = scenicDetails.getShowName();
                        province = scenicDetails.province;
                        city = scenicDetails.city;
                        //有 compressPicture 取compressPicture, 否则是 mapPicture
                        if (scenicDetails.appScenicMapRes != null
                                && (scenicDetails.appScenicMapRes.compressPicture != null || scenicDetails.appScenicMapRes.mapPicture != null)) {
                            // Example: compressPicture "c" with mapPicture "m" gives "c", and
                            // mapPicture "m" alone gives "m". If neither is present, picUrl is
                            // left unchanged.
                            picUrl = scenicDetails.appScenicMapRes.compressPicture == null ? scenicDetails.appScenicMapRes.mapPicture : scenicDetails.appScenicMapRes.compressPicture;
                        }
                        resultLiveData.postValue(true);
                    } else {
                        resultLiveData.postValue(false);
                    }
                }
            });
        } else {
            resultLiveData.postValue(true);
        }
    }

    public void checkPermission() {
        HashMap<String, String> params = new HashMap<>();
        params.put("resource", "5");
        request(getApi(ScenicApi.class).presentMember(params),new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData data) {
                // Only a successful response whose data is false denies permission. A successful
                // true and an unsuccessful response both post true, and so does onFailure below.
                if (data.isSuccess() && !(Boolean) data.getData()){
                    permissionLiveData.postValue(false);
                }else {
                    permissionLiveData.postValue(true);
                }
            }

            @Override
            public void onFailure(IResultData error) {
                permissionLiveData.postValue(true);
            }
        });
    }

    public MutableLiveData<IResultData<Boolean>> loadScenicStatus() {
        Map<String, String> params = new HashMap<>();
        params.put("scenicId", scenicId);
        // Uses the scenicId field, and the returned LiveData carries the server's Boolean result.
        return request(getApi(ScenicApi.class).sharePresent(params));
    }


}

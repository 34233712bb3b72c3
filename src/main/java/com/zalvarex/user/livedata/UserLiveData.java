/*
 * Holds the current UserInfo as one shared MutableLiveData, so every observer sees the same value.
 */
package com.zalvarex.user.livedata;

import androidx.lifecycle.MutableLiveData;

import com.zalvarex.user.bean.UserInfo;

public class UserLiveData extends MutableLiveData<UserInfo> {
   public static UserLiveData instance;

   private UserLiveData() {
   }

   /**
    * Lazily creates the single instance under the class lock, so concurrent first calls still
    * share one object.
    */
   public static synchronized UserLiveData getInstance() {
      if (instance == null) {
         instance = new UserLiveData();
      }

      return instance;
   }
}

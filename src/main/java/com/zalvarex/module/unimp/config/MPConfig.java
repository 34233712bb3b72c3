/*
 * Keeps a lazily built static list of mini-program version records and looks entries up by appid.
 * Both lookups scan the list returned by getMPVersions, which creates the list on its first call;
 * every later call returns that same list object.
 */
package com.zalvarex.module.unimp.config;

import com.zalvarex.module.unimp.bean.MPVersion;

import java.util.ArrayList;
import java.util.List;

public class MPConfig {

    static List<MPVersion> listMPVersion;

    /**
     * 获取小程序版本号
     */
    public static int getMPLocalVersion(String appid){

        List<MPVersion> mpVersions = getMPVersions();
        for (MPVersion mpVersion : mpVersions) {

            if(mpVersion.appid.equals(appid))
                return mpVersion.localVersion;
        }

        // -1 means no record's appid matched, which also happens for a null appid because
        // equals(null) is false.
        return -1;
    }

    /**
     * 获取小程序信息
     */
    public static synchronized MPVersion getMPVersion(String appid){
        List<MPVersion> mpVersions = getMPVersions();
        for (MPVersion mpVersion : mpVersions) {

            if(mpVersion.appid.equals(appid))
                return mpVersion;
        }

        return null;
    }

    /**
     * 获取所有小程序的版本信息
     */
    public static synchronized List<MPVersion> getMPVersions(){

        // The list is built only once, and the class lock keeps two first callers from each
        // creating one.
        if(listMPVersion == null){
            listMPVersion = new ArrayList<>();

            // 旅行搭子
            MPVersion mpVersion = new MPVersion("__UNI__4870E03",106,"旅行搭子",false);
            listMPVersion.add(mpVersion);
        }

        return listMPVersion;
    }
}

/*
 * Mutable record for one file to upload. It holds the local source, progress, encoded content and
 * destination parameters such as bucket, directory and key, all filled and read by callers through
 * public fields.
 */
package com.base.library.bean;

import android.net.Uri;
import android.text.TextUtils;

import codec.StringEncoder;

import java.util.Date;
import java.util.Random;

/**
 * 上传的文件信息
 */
public class UploadFileInfo {

    public int progress; //上传进度
    public Uri localUri; //本地文件Uri

    public String base64;  //文件的Base64
    public String fileName; //文件名
    public String localPath; //本地路径
    public String localOriginalPath; //需要上传的文件路径

    //上传需要用到的参数
    public String uploadPath; //上传的文件名
    public String bucket; //上传桶的名字
    public String ossDir; //上传桶的路径目录
    public Object accessories;
    public String bucketType; //存储桶类型

    public String uploadKey; //上传key

    public String thirdMark;
    public String biz;
    public String scene;


    public UploadFileInfo() {
    }

    public UploadFileInfo(String localOriginalPath, String uploadPath) {
        this.localOriginalPath = localOriginalPath;
        this.uploadPath = uploadPath;
    }


    /**
     * Joins the current time in milliseconds with a random int from 0 to 99999998, passes the
     * result through StringEncoder and appends fileType unchanged. For example, ".jpg" yields the
     * encoded prefix followed by .jpg.
     */
    public String createFileName(String fileType) {
        Random random = new Random();
        String prefix = StringEncoder.encode(new Date().getTime() + "" + random.nextInt(99999999)).toString() + "";
        return prefix + fileType;
    }
    public boolean isUpload() {
        // The two-argument constructor with a non-empty path gives true; the empty constructor
        // gives false until uploadPath is assigned.
        return !TextUtils.isEmpty(uploadPath);
    }





}

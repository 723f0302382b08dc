/*
 * Handles a log request that arrives as a file in a log directory on external storage. A broadcast
 * receiver built in the static block calls uploadLog when an intent's pkg extra equals pkgName.
 * uploadLog reads the request file named after pkgName through FileApi, deletes it, checks the
 * read, parses the bytes as JSON and takes three string fields, then may hand the body and id to
 * an UploadRunnable on a new thread.
 */
package com.raldeza.vanstone.trans.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.vanstone.trans.api.jni.C;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

class FileSer {
    public static final String pkgName = "" ;
    /**
     * Lollipop MR1 (API 22) and older use a fixed sdcard0 path, while newer releases build the
     * path from the external storage directory.
     */
    public static final String logDir = Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 ? "/storage/sdcard0/log" : Environment.getExternalStorageDirectory().getPath() + "/log";

    static {
        new BroadcastReceiver(){
            @Override
            public final void onReceive(Context context,Intent intent){
                Log.d("" , "receive Log message");
                String pkgNameForUpdate = intent.getStringExtra("pkg");
                // Intents with no pkg extra, or naming another package, are logged and ignored.
                if(pkgNameForUpdate == null) {
                    Log.d("" , "aaa");
                    return ;
                }
                if(!pkgNameForUpdate.contentEquals(FileSer.pkgName)) {
                    Log.d("" , "bbb");
                    return;
                }
                FileSer.uploadLog();
            }
        };
    }

    public FileSer() {
    }

    public static void uploadLog() {
        String logDir = FileSer.logDir;
        Log.d("", " Log message begin");
        try {
            File file = new File(logDir);
            // The directory is created when missing so later file access has a parent; a failure
            // is only printed and processing continues.
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String requestPath = logDir + File.separator + pkgName + ".req.bin";
        int fileSize = FileApi.getFileSize(requestPath);
        Log.e("", "firstRun fileSize=" + fileSize);
        // Zero covers a missing file, an empty file and any error inside FileApi.getFileSize, so
        // all three stop here without further work.
        if (fileSize == 0) {
            return;
        }
        byte[] pBdata = new byte[fileSize];
        byte[] len = new byte[4];

        // The whole file size is requested, and the comparison after the read rejects a short or
        // failed read.
        C.int2lArry(len, fileSize);
        int readRet = FileApi.readFile(requestPath, pBdata, len);

        // The request file is deleted whether or not the read succeeded, so a bad request is not
        // picked up again on the next broadcast.
        FileApi.deleteFile(requestPath);
        if (readRet != 0 || C.lArry2int(len) != fileSize) {
            return;
        }
        JSONObject jsonObject;
        String type;
        try {
            // new String uses the platform default charset, which is UTF-8 on Android.
            jsonObject = new JSONObject(new String(pBdata));
            type = "";
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        // Each field lookup swallows its own JSONException, so a missing field keeps the value set
        // before it, and a missing body leaves uploadLog null.
        try {
            type = jsonObject.getString("type");
        } catch (JSONException e) {
        }

        String deviceId = "";

        try {
            deviceId = jsonObject.getString("");
        } catch (JSONException e) {
        }

        String uploadLog = null;

        try {
            uploadLog = jsonObject.getString("body");
        } catch (JSONException e) {
        }

        if (type.contentEquals("")) {
            throw null;
        }
        if (type.contentEquals("")) {
            // The upload runs on its own thread, so uploadLog returns without waiting for it.
            new Thread(new UploadRunnable(uploadLog, deviceId)).start();
        }
    }

    public static void processPendingRequest() {
        throw null;
    }
}

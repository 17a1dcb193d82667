/*
 * Gathers Android system and package information: runtime permission state, manifest meta-data,
 * locale country, launcher and APK lookups, the app's own version and per-process memory. Some
 * methods take a Context; others get one from AppApplication.shared() or
 * DoctorApplication.shared(), so they need that application object to be in place. Failed package
 * lookups are printed and turned into null, "" or -1 rather than thrown.
 */
package com.galsato.common.Utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Debug;
import android.text.format.Formatter;

import com.galsato.DoctorApplication;
import com.galsato.common.model.ProcessInfo;
import com.galsato.linecurrency.app.AppApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SystemUtil {
    public static final String TAG = "SystemUtil";

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean checkPermission(Activity activity) {
        // Before Android M there are no runtime permissions, so true is returned. Otherwise the
        // result is true only when all three listed permissions are granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> lackedPermission = new ArrayList<>();
            if (activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            return lackedPermission.size() == 0;
        }
        return true;
    }

    public static String metadataUmengChannel(Context context) {
        String msg = null;
        try {
            // GET_META_DATA is required, otherwise info.metaData is not filled in.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            msg = info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * Same lookup as metadataUmengChannel, but for any meta-data key. Bundle.getString gives null
     * when the key is absent or not a string.
     */
    public static String metadata(Context context, String key) {
        String msg = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            msg = info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return msg;
    }

    public static boolean localIsCN() {
        // Reads the default Locale. After LocallagugagesetUtil.getLocale sets a language-only
        // locale, the country is empty and this returns false.
        return "CN".equals(Locale.getDefault().getCountry());
    }

    public static ResolveInfo getResolveInfo(String packageName) {
        // A MAIN/LAUNCHER intent limited to one package finds its launcher activities. The first
        // match is returned, or null when the package has none.
        Intent mainIntent = new Intent();
        mainIntent.setAction(Intent.ACTION_MAIN);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        mainIntent.setPackage(packageName);
        Context context = AppApplication.shared();
        final PackageManager pm = context.getPackageManager();
        List<ResolveInfo> infs = pm.queryIntentActivities(mainIntent, 0);
        ResolveInfo inf = null;
        if (infs != null && infs.size() > 0) {
            inf = infs.get(0);
        }
        return inf;
    }

    public static PackageInfo getPackageInfo(String apkPath) {
        Context context = AppApplication.shared();
        PackageManager pm = context.getPackageManager();
        // Parses an APK file at that path without installing it; GET_ACTIVITIES fills in its
        // activities list. The platform returns null when the file can't be parsed.
        PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath,
                PackageManager.GET_ACTIVITIES);
        return packageInfo;
    }

    public static String versionName() {
        // Stays "" when the package lookup fails.
        String localVersionName = "";
        try {
            Context context = DoctorApplication.shared();
            PackageInfo inf = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            localVersionName = inf.versionName;
            DLog.d(TAG, "versionName: " + localVersionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersionName;
    }

    public static int versionCode() {
        // Stays -1 when the package lookup fails.
        int localVersionCode = -1;
        try {
            Context context = AppApplication.shared();
            PackageInfo inf = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            localVersionCode = inf.versionCode;
            DLog.d(TAG, "versionCode: " + localVersionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersionCode;
    }

    public static List<ProcessInfo> getRunningAppProcessInfos(Context context) {
        List<ProcessInfo> processInfoList = new ArrayList<>();
        ActivityManager activityMgr = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = activityMgr
                .getRunningAppProcesses();
        int pid;
        int uid;
        String processName;
        // The list comes from the platform; since Android 5.1 it holds only the caller's own
        // processes.
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos) {
            pid = appProcessInfo.pid;
            uid = appProcessInfo.uid;
            processName = appProcessInfo.processName;
            // Each process is queried on its own with a one-element array, so index 0 is that
            // process's result. dalvikPrivateDirty is in kilobytes.
            int[] mempid = new int[] { pid };
            Debug.MemoryInfo[] memoryInfos = activityMgr
                    .getProcessMemoryInfo(mempid);
            int memSize = memoryInfos[0].dalvikPrivateDirty;
            ProcessInfo inf = new ProcessInfo();
            inf.setPid(pid);
            inf.setUid(uid);
            inf.setMemSize(memSize);
            inf.setProcessName(processName);
            processInfoList.add(inf);
        }
        return processInfoList;
    }

    /**
     * 获取系统可用内存大小
     *
     * @param context 上下文
     * @return 系统可用内存大小
     */
    public String getSystemAvaialbeMemorySize(Context context) {
        ActivityManager activityMgr = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityMgr.getMemoryInfo(memoryInfo);
        long memSize = memoryInfo.availMem;
        String availMemStr = Formatter.formatFileSize(context, memSize);
        return availMemStr;
    }

}

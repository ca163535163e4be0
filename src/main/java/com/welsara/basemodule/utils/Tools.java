/*
 * Helpers that turn bytes into lowercase hex and compute MD5 digests, and that build short
 * descriptions of the device: network type, screen size and density, and semicolon-joined
 * platform, version, brand and model values. The phone and static descriptions call the
 * Build-based getters and URL-encode each field; every description method returns a fixed fallback
 * string when anything inside it throws.
 */
package com.welsara.basemodule.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Tools {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * 将字节数组转换成十六进制字符串.
     *
     * @param raw 原始数据
     * @return 字符串
     */
    public static String toHexString(byte[] raw) {
        // Each byte becomes two characters, high nibble first, so the byte 0x3C gives "3c" and -1
        // gives "ff"; masking stops sign extension from reaching the table index.
        StringBuilder hex = new StringBuilder(2 * raw.length);
        for (int i = 0; i < raw.length; i++) {
            hex.append(HEX_DIGITS[(raw[i] & 0xF0) >>> 4])
                    .append(HEX_DIGITS[raw[i] & 0x0F]);
        }

        return hex.toString();
    }

    /**
     * 计算给定字符串的md5摘要
     *
     * @param orgString 原码字符串
     * @return 十六进制摘要字符串
     */
    public static String md5(String orgString) {
        // Encodes the input with the platform default charset and returns the 32-character hex
        // digest; if the algorithm is unavailable, the input comes back unchanged.
        try {
            MessageDigest e = MessageDigest.getInstance("md5");
            e.update(orgString.getBytes());

            return toHexString(e.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return orgString;
        }
    }

    public static String getNetType(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        // An empty string means no active network.
        String netType = activeNetInfo == null ? "" : activeNetInfo.getTypeName();
        return netType;
    }



    /**
     * Returns the screen width, height and pixel density.
     */
    public static String getScreenDescription(Context ctx) {

        // Produces "width;height;density" in pixels, for example "1080;1920;3.0".
        try {
            String ret = "";

            DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
            int screenHeight = dm.heightPixels;
            int screenWidth = dm.widthPixels;
            String density = "" + dm.density;

            ret += screenWidth + ";";
            ret += screenHeight + ";";
            ret += density;
            return ret;
        } catch (Throwable ex) {
            ex.printStackTrace();
            return "unknowScreen";
        }
    }
    
    /**
     * Returns the platform, system version, channel, brand and model.
     */
    public static String getPhoneDescription() {

        // Five URL-encoded fields, each followed by a semicolon, so the result ends with ';'. Any
        // throwable, for instance a null field passed to URLEncoder, yields "unknowPhone".
        try {
        	 String ret = "";
             String version = getSystemVersion();
             String channel = ChannelUtils.getChannel();
             String brand = getDeviceBrand();
             String model = getSystemModel();

             ret += URLEncoder.encode("android", "utf-8") + ";";
             ret += URLEncoder.encode(version,"utf-8") + ";";
             ret += URLEncoder.encode(channel,"utf-8") + ";";
             ret += URLEncoder.encode(brand,"utf-8") + ";";
             ret += URLEncoder.encode(model,"utf-8") + ";";
             return ret;
        } catch (Throwable ex) {
            ex.printStackTrace();
            return "unknowPhone";
        }
    }

    /**
     * Returns the platform, system version, brand and model.
     */
    public static String getStaticDescription() {

        // The same layout as getPhoneDescription without the channel field.
        try {
            String ret = "";
            String version = getSystemVersion();
            String brand = getDeviceBrand();
            String model = getSystemModel();

            ret += URLEncoder.encode("android", "utf-8") + ";";
            ret += URLEncoder.encode(version,"utf-8") + ";";
            ret += URLEncoder.encode(brand,"utf-8") + ";";
            ret += URLEncoder.encode(model,"utf-8") + ";";
            return ret;
        } catch (Throwable ex) {
            ex.printStackTrace();
            return "unknowPhone";
        }
    }

    /**
     * Returns the system version.
     */
    public static String getSystemVersion() {
    	try {
			return Build.VERSION.RELEASE;
		} catch(Exception e) {
			
		}
    	return "";
    }
    
    /**
     * Returns the device model.
     */
    public static String getSystemModel() {
    	try {
			return Build.MODEL;
		} catch(Exception e) {
			
		}
    	return "";
    }

    /**
     * Returns the device brand.
     */
    public static String getDeviceBrand() {
    	try {
			return Build.BRAND;
		} catch(Exception e) {
			
		}
    	return "";
    }

    public static String getDeviceUUID(Context applicationContext) {
        try {
            // Concatenating with "" turns a null result into the text "null"; longer values are
            // cut to their first 32 characters, and any exception gives "unknownDuuid".
            final String uuid = ""+DeviceUuidFactory.getDeviceUuid(applicationContext);
            if(!TextUtils.isEmpty(uuid) && uuid.length() > 32 ){
                return uuid.substring(0,32);
            }
            return uuid;
        } catch (Exception e) {
            return "unknownDuuid";
        }
    }

}

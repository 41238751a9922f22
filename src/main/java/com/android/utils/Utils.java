/*
 * Checks whether the device's screen has a notch, with one static check per vendor named in the
 * method comments. The VIVO, Xiaomi and Huawei checks look up a class and a method by reflection,
 * using names from StringFog.decrypt, and call that method statically. Any exception there leaves
 * the result false. The OPPO check asks the PackageManager for a system feature and does not catch
 * exceptions.
 */
package com.android.utils;

import android.app.Activity;

import com.unity3d.player.StringFog;

import java.lang.reflect.Method;

public class Utils {

	/**
	 * 判断vivo是否有刘海屏
	 */
	public static boolean hasNotchVIVO(Activity activity) {
		boolean hasNotch=false;
		try {
			Class<?> FtFeature = Class.forName(StringFog.decrypt(new byte[]{}, new byte[]{}));
			Method method = FtFeature.getMethod(StringFog.decrypt(new byte[]{}, new byte[]{}),int.class);
			// The class object is passed as the receiver, and the fixed flag is the only argument.
			// The boxed result is unboxed, so a null return throws, is caught, and leaves false.
			hasNotch = (boolean) method.invoke(FtFeature,0x00000020);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hasNotch;
	}


	/**
	 * 判断oppo是否有刘海屏
	 */
	public static boolean hasNotchOPPO(Activity activity) {
		return activity.getPackageManager().hasSystemFeature(StringFog.decrypt(new byte[]{}, new byte[]{}));
	}

	/**
	 * 判断xiaomi是否有刘海屏
	 */
	public static boolean hasNotchXiaoMi(Activity activity) {
		boolean ret = false;
		try {
			Class FtFeature = Class.forName(StringFog.decrypt(new byte[]{}, new byte[]{}));
			Method get = FtFeature.getMethod(StringFog.decrypt(new byte[]{}, new byte[]{}), String.class, int.class);
			int notchIdList = (int) get.invoke(FtFeature,StringFog.decrypt(new byte[]{}, new byte[]{}),0);
			// Any other value counts as no notch, including the fallback 0 passed above.
			if (notchIdList ==1) {
				ret = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * 判断hw是否有刘海屏
	 */
	public static boolean hasNotchHw(Activity activity) {
		boolean ret = false;
		try {
			// Loads through the activity's own class loader, and exceptions are swallowed without
			// a stack trace.
			ClassLoader classLoader = activity.getClassLoader();
			Class HwNotchSizeUtil = classLoader.loadClass(StringFog.decrypt(new byte[]{}, new byte[]{}));
			Method get = HwNotchSizeUtil.getMethod(StringFog.decrypt(new byte[]{}, new byte[]{}));
			ret = (boolean) get.invoke(HwNotchSizeUtil);
		} catch (Exception e) {
		}
		return ret;
	}
}

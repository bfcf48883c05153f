/*
 * Asset helpers: an existence check that opens and closes the named asset, and two identical
 * readers that decode an asset as UTF-8 text.
 */
package com.calravik.lotus.tools;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class AssetUtils {

	/**
	 * Any IOException on opening, including a missing file, is reported as false.
	 */
	public static boolean assetExists(Context context, String fileName) {
		try {
			InputStream inputStream;
			inputStream = context.getAssets().open(fileName);
			inputStream.close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Sizes the buffer from available() and reads once; returns null if opening or reading throws.
	 */
	public static String readAssetText(Context context, String assetName) {
		String data = null;
		try {
			InputStream is = context.getAssets().open(assetName);
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			data = new String(buffer, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return data;
	}

	public static String readAssetAsString(Context context, String assetName) {
		String data = null;
		try {
			InputStream is = context.getAssets().open(assetName);
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			data = new String(buffer, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return data;
	}
}

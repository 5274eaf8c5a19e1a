/*
 * Copies each file named in the comma-separated asset file_list.lis into the app's internal files
 * directory. copyAssets gets the names from readFileList, then for each name opens the asset,
 * creates a file of the same name under getFilesDir() and passes both streams to copyStream. If
 * one file fails, the error is logged and the loop moves on to the next name.
 */
package tv.cylenor.chengxing.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 实现从assets目录下将需要的文件拷贝到应用程序的files目录中去
 *
 */
public class AssetCopyer {

	public static void copyAssets(Context context) {
		AssetManager assetManager = context.getAssets();
		// Null means there is no list, so nothing is copied.
		String[] allFileName = readFileList(context);// 需要读取的文件名
		if (allFileName != null) {
			for (String file : allFileName) {
				InputStream inputStream = null;
				OutputStream outputStream = null;
				try {
					inputStream = assetManager.open(file);
					// Each name is used as a path relative to getFilesDir(), and an existing file
					// is overwritten. A name with a subdirectory raises FileNotFoundException,
					// which is caught below, unless that directory already exists.
					File of = new File(context.getFilesDir(), file);
					outputStream = new FileOutputStream(of);
					copyStream(inputStream, outputStream);
				}
				catch (IOException e) {
					Log.e("tag", "Failed to copy asset file: " + file, e);
				} finally {
					// Each stream is closed in its own try block, so an error closing the input
					// still lets the output be closed.
					if (inputStream != null) {
						try {
							inputStream.close();
						} catch (IOException e) {
						}
					}
					if (outputStream != null) {
						try {
							outputStream.close();
						} catch (IOException e) {
						}
					}
				}
			}
		}
	}

	/**
	 * 拷贝流文件
	 */
	private static void copyStream(InputStream inputStream,
			OutputStream outputStream) throws IOException {
		byte[] buffer = new byte[1024];
		int length;
		while ((length = inputStream.read(buffer)) != -1) {
			outputStream.write(buffer, 0, length);
		}
	}

	/**
	 * 读取资产目录下需要拷贝的文件名列表
	 * 
	 * 注意在assets目录下必须有一个file_list.lis文件，文件名之间以逗号分隔
	 */
	private static String[] readFileList(Context context) {
		InputStream in;
		try {
			AssetManager manager = context.getAssets();
			in = manager.open("file_list.lis");
			// The buffer is sized from available() and filled with a single read call.
			byte[] buffer = new byte[in.available()];
			in.read(buffer);
			in.close();
			String content = new String(buffer, "UTF-8");
			if (!TextUtils.isEmpty(content)) {
				// The text is split on commas only, so spaces or newlines stay part of a name;
				// "a.db,b.txt" gives ["a.db", "b.txt"].
				return content.split(",");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached when the list asset is missing, cannot be read or is empty.
		return null;
	}
}

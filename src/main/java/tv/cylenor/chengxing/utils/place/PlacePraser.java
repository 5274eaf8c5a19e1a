/*
 * Loads the province list from the places.json asset. loadPlaces opens the asset, readStream
 * drains it into a string, and fastjson maps the JSON array onto Province objects.
 */
package tv.cylenor.chengxing.utils.place;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import tv.cylenor.chengxing.data.Province;

public class PlacePraser {

	private static String readStream(InputStream in) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		try {
			while (true) {
				int readCount = in.read(buffer, 0, 1024);
				if (readCount == -1) {
					break;
				}
				out.write(buffer, 0, readCount);
			}
			// Decodes with the platform default charset, UTF-8 on Android.
			return new String(out.toByteArray());
		} catch (IOException e) {
			e.printStackTrace();
			// On a read error, an empty string is what gets passed on to the JSON parser.
			return "";
		}
	}

	public static List<Province> loadPlaces(Context context) {
		List<Province> places = new ArrayList<Province>();
		try {
			InputStream in = context.getAssets().open("places.json");
			String source = readStream(in);
			in.close();
			places = JSON.parseArray(source, Province.class);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// If the asset cannot be opened, an empty list is returned; JSON parse errors are not
		// IOExceptions and are not caught here.
		return places;
	}
}

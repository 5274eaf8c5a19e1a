// Stand-in for the AppUtil helper of the customised edmodo cropper; the served
// com.edmodo:cropper:1.0.1 AAR has no such class.
package com.edmodo.cropper.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class AppUtil {

	/**
	 * Returns the file path behind a file Uri, a content Uri or a media document Uri (from
	 * ACTION_OPEN_DOCUMENT), or null if it has none.
	 */
	public static String getPath(Context context, Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String selection = null;
		String[] args = null;
		if (DocumentsContract.isDocumentUri(context, uri)) {
			// a media document id is "image:123"
			String[] id = DocumentsContract.getDocumentId(uri).split(":");
			uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			selection = MediaStore.MediaColumns._ID + "=?";
			args = new String[] { id[id.length - 1] };
		}
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.MediaColumns.DATA }, selection, args, null);
		if (cursor == null) {
			return null;
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}

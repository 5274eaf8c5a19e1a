/*
 * Converts between image files, Bitmaps and JPEG data. decodeFile loads a file with default
 * options, at full size. toJpegStream encodes a Bitmap as quality-100 JPEG in memory and returns
 * the bytes as a readable stream.
 */
package tv.cylenor.chengxing.utils.img;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class BitmapUtil {	

    public static Bitmap decodeFile(String filename){
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bm = null;
        try {
            // Running out of memory while decoding is swallowed, so the caller gets null, as for
            // an unreadable file.
            bm = BitmapFactory.decodeFile(filename, options);
        } catch (OutOfMemoryError e) {
        }
        return bm;
    }
	
	public static InputStream toJpegStream(Bitmap bitmap){
       if (bitmap == null){
           return null;
       }else{
           ByteArrayOutputStream out = new ByteArrayOutputStream();
           bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
           return new ByteArrayInputStream(out.toByteArray());
       }
	}
}

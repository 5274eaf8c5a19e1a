package com.umeng.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.analytics.transport.CacheFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The reporter's settings (the report policy keys) and the one message that failed to send,
 * kept in a file of the transport cache directory until it is sent.
 */
public final class ReportStorage {

    private static Context context;

    /**
     * The cached message once it has been read, until release or clearCache.
     */
    private static byte[] message;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static SharedPreferences preferences() {
        return context.getSharedPreferences("umeng_general_config", Context.MODE_PRIVATE);
    }

    public static boolean hasCachedMessage() {
        return cacheFile().exists();
    }

    /**
     * Reads the file once; later calls give the copy held in memory.
     */
    public static byte[] readCachedMessage() throws IOException {
        if (message == null) {
            File file = cacheFile();
            byte[] data = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            try {
                int read = 0;
                while (read < data.length) {
                    read += in.read(data, read, data.length - read);
                }
            } finally {
                in.close();
            }
            message = data;
        }
        return message;
    }

    /**
     * Drops the copy of the cached message held in memory; the file stays.
     */
    public static void release() {
        message = null;
    }

    /**
     * Writes the message into the cache directory, which CacheStore.open has made.
     */
    public static void cacheMessage(byte[] data) throws IOException {
        FileOutputStream out = new FileOutputStream(cacheFile());
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }

    public static void clearCache() {
        message = null;
        cacheFile().delete();
    }

    private static File cacheFile() {
        return new File(CacheFactory.directory(context), "message");
    }
}

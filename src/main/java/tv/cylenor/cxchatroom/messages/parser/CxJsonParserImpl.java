/*
 * Parses JSON into a requested class with Gson, printing the stack trace and returning null if
 * parsing throws.
 */
package tv.cylenor.cxchatroom.messages.parser;

import com.google.gson.Gson;

public class CxJsonParserImpl implements ICxJsonParse{
    private Gson gson = new Gson();
    @Override
    public <T> T fromJson(String json, Class<T> classOfT) {
        Object msg = null;
        try {
            msg = gson.fromJson(json, classOfT);
        }catch (Exception e){
            e.printStackTrace();
        }
        // msg stays null when Gson throws, so callers must handle a null result.
        return (T)msg;
    }
}

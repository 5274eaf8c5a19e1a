/*
 * Parses a JSON string into an object of the class given by the caller.
 */
package tv.cylenor.cxchatroom.messages.parser;

public interface ICxJsonParse {
    public <T> T fromJson(String json, Class<T> classOfT);
}

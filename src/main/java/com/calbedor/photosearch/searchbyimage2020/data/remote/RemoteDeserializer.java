/*
 * Reads a JSON value that holds JSON text as a string and parses that text into the requested type
 * with a new Gson instance each call. For an array it takes the first element's string; for
 * anything else it takes the element's own string.
 */
package com.calbedor.photosearch.searchbyimage2020.data.remote;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class RemoteDeserializer <T> implements JsonDeserializer<T> {

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Only index 0 is read, so any further array elements are ignored.
        if (json instanceof JsonArray) {
            return new Gson().fromJson(
                    json.getAsJsonArray().get(0).getAsString(), typeOfT);
        } else {
            return new Gson().fromJson(json.getAsString(), typeOfT);
        }
    }
}

/*
 * Gson adapter mapping the text of a JSON primitive to a TrackingType by way of
 * TrackingType.fromString.
 */
package app.shred.android.data.api.enums.serialization;

import app.shred.android.data.api.enums.TrackingType;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class TrackingTypeDeserializer implements JsonDeserializer<TrackingType> {

    @Override
    public TrackingType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // getAsJsonPrimitive rejects objects and arrays by throwing; a number or boolean reaches
        // fromString as its string form.
        return TrackingType.fromString(json.getAsJsonPrimitive().getAsString());

    }
}

/*
 * Gson adapter that takes a JSON primitive's text and converts it to a WorkoutStatusOldEntity with
 * fromString.
 */
package app.shred.android.data.api.enums.serialization;

import app.shred.android.data.api.enums.WorkoutStatusOldEntity;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class WorkoutStatusDeserializer implements JsonDeserializer<WorkoutStatusOldEntity> {

    @Override
    public WorkoutStatusOldEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // Objects and arrays fail at getAsJsonPrimitive with an exception, and numeric or boolean
        // values are handed to fromString as text.
        return WorkoutStatusOldEntity.fromString(json.getAsJsonPrimitive().getAsString());

    }
}

/*
 * Gson adapter that reads a JSON primitive's text and turns it into an ExerciseSetType through
 * fromString.
 */
package app.shred.android.data.api.enums.serialization;

import app.shred.android.data.api.enums.ExerciseSetType;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ExerciseSetTypeDeserializer implements JsonDeserializer<ExerciseSetType> {

    @Override
    public ExerciseSetType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // A JSON object or array makes getAsJsonPrimitive throw here, while numbers and booleans
        // pass as their text.
        return ExerciseSetType.fromString(json.getAsJsonPrimitive().getAsString());

    }
}

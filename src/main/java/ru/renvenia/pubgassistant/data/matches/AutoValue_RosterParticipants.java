/*
 * Converts a participant reference, a pair of type and id strings, to and from a JSON object with
 * Gson. write emits "type" then "id". read fills each from its key, keeps a configurable default
 * when the key is missing and skips any other key.
 */
package ru.renvenia.pubgassistant.data.matches;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RosterParticipants extends $AutoValue_RosterParticipants {

  AutoValue_RosterParticipants(
      String type,
      String id) {
    super(type, id);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RosterParticipants> {
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<String> idAdapter;
    private String defaultType = null;
    private String defaultId = null;

    /**
     * Both properties use Gson's String delegate, which also reads a JSON number or boolean as
     * text, so "id": 42 yields "42".
     */
    public GsonTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(String.class);
      this.idAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RosterParticipants object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.getType());
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.endObject();
    }

    @Override
    public RosterParticipants read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The defaults are copied into locals before the loop, so reading never changes the
      // adapter's own fields and one adapter instance can read many objects.
      String type = this.defaultType;
      String id = this.defaultId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          // skipValue drops the value of any other key, nested or not, so the loop ends cleanly at
          // the closing brace.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RosterParticipants(
          type,
          id);
    }
  }
}

/*
 * Concrete DataObject whose nested GsonTypeAdapter writes an object as a JSON object with type and
 * id members and reads such JSON back into a new instance. Each field's value goes through Gson's
 * own adapters for Type and String. Reading starts from the configurable defaults and overwrites
 * them with whichever fields appear.
 */
package ru.renvenia.pubgassistant.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import ru.renvenia.pubgassistant.data.constant.Type;

final class AutoValue_DataObject extends $AutoValue_DataObject {

  AutoValue_DataObject(
      Type type,
      String id) {
    super(type, id);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DataObject> {
    private final TypeAdapter<Type> typeAdapter;
    private final TypeAdapter<String> idAdapter;
    private Type defaultType = null;
    private String defaultId = null;

    public GsonTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(Type.class);
      this.idAdapter = gson.getAdapter(String.class);
    }

    /**
     * Defaults must be set before read is called; both start as null, and the setters return the
     * adapter for chaining.
     */
    public GsonTypeAdapter setDefaultType(Type defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DataObject object) throws IOException {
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
    public DataObject read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // A field absent from the JSON keeps its default, so with null defaults a missing type or id
      // makes the constructor throw NullPointerException.
      Type type = defaultType;
      String id = defaultId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Unknown names are skipped, and a repeated name overwrites the earlier value, so the last
        // occurrence wins.
        switch (_name) {
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DataObject(type, id);
    }
  }
}

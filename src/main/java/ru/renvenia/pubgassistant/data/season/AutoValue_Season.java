/*
 * Adds Gson JSON support to the Season value. GsonTypeAdapter writes a Season as an object with
 * the keys type, id and attributes, and reads such an object back by handing each field to the
 * adapter Gson supplies for its type. Optional defaults, set before reading, fill any fields the
 * JSON omits. The finished values then pass through the null-checking constructor of
 * $AutoValue_Season.
 */
package ru.renvenia.pubgassistant.data.season;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import ru.renvenia.pubgassistant.data.constant.Type;

final class AutoValue_Season extends $AutoValue_Season {

  AutoValue_Season(
      Type type,
      String id,
      SeasonAttributes attributes) {
    super(type, id, attributes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Season> {
    private final TypeAdapter<Type> typeAdapter;
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<SeasonAttributes> attributesAdapter;
    /**
     * Defaults start null, so unless a setter supplies one, a missing key leaves its field null
     * and read throws NullPointerException.
     */
    private Type defaultType = null;
    private String defaultId = null;
    private SeasonAttributes defaultAttributes = null;

    public GsonTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(Type.class);
      this.idAdapter = gson.getAdapter(String.class);
      this.attributesAdapter = gson.getAdapter(SeasonAttributes.class);
    }

    /**
     * Returns this so that setters can chain. A default applies only to reads made after it is
     * set, and every later read on this adapter shares it.
     */
    public GsonTypeAdapter setDefaultType(Type defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultAttributes(SeasonAttributes defaultAttributes) {
      this.defaultAttributes = defaultAttributes;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Season object) throws IOException {
      // A null Season is written as JSON null, matching how read handles null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.getType());
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("attributes");
      attributesAdapter.write(jsonWriter, object.getAttributes());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Season read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Type type = this.defaultType;
      String id = this.defaultId;
      SeasonAttributes attributes = this.defaultAttributes;
      // Accepts keys in any order. An unknown key is skipped along with its whole value, and a
      // repeated key keeps the last value read.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (_name.equals("type")) {
          type = typeAdapter.read(jsonReader);
        } else if (_name.equals("id")) {
          id = idAdapter.read(jsonReader);
        } else if (_name.equals("attributes")) {
          attributes = attributesAdapter.read(jsonReader);
        } else {
          jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_Season(type, id, attributes);
    }
  }

}

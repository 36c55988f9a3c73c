/*
 * Maps an Asset to and from a JSON object with the keys "type", "id" and "attributes", passing
 * string values to Gson's String adapter and the nested object to Gson's adapter for
 * AssetAttributes. Reading starts each field from a default given through the chained setters,
 * then overwrites it from each matching key, so defaults take effect only if set before read is
 * called; unknown keys are skipped.
 */
package ru.renvenia.pubgassistant.data.matches;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Holds the type, id and attributes of an Asset, with a Gson adapter that writes the keys "type",
 * "id" and "attributes".
 */
final class AutoValue_Asset extends $AutoValue_Asset {

  AutoValue_Asset(
      String type,
      String id,
      AssetAttributes attributes) {
    super(type, id, attributes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Asset> {

    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<AssetAttributes> attributesAdapter;
    /**
     * Defaults start as null, so a key absent from the input yields a null field unless a setter
     * supplied a value.
     */
    private String defaultType = null;
    private String defaultId = null;
    private AssetAttributes defaultAttributes = null;

    public GsonTypeAdapter(Gson gson) {
      // The adapters are looked up once here and reused for every read and write.
      this.typeAdapter = gson.getAdapter(String.class);
      this.idAdapter = gson.getAdapter(String.class);
      this.attributesAdapter = gson.getAdapter(AssetAttributes.class);
    }

    /**
     * Each setter returns this adapter so several defaults can be set in one chained expression.
     */
    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultAttributes(AssetAttributes defaultAttributes) {
      this.defaultAttributes = defaultAttributes;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Asset object) throws IOException {
      // A null Asset becomes a JSON null, which read turns back into null.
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
    public Asset read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null Asset rather than an object with every field null.
      if (jsonReader.peek()==JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String type = this.defaultType;
      String id = this.defaultId;
      AssetAttributes attributes = this.defaultAttributes;
      // Keys may come in any order; if one repeats, the last value wins.
      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        switch (jsonName) {
          case "type":
            type = typeAdapter.read(jsonReader);
            break;
          case "id":
            id = idAdapter.read(jsonReader);
            break;
          case "attributes":
            attributes = attributesAdapter.read(jsonReader);
            break;
          default:
            // skipValue consumes the whole value, nested objects and arrays included, so the next
            // hasNext and nextName calls stay aligned.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_Asset(
          type,
          id,
          attributes);
    }
  }

}

/*
 * Reads and writes AssetAttributes as a flat JSON object of four strings, all handled by Gson's
 * String adapter. write emits the four keys in a fixed order and turns a null object into JSON
 * null. read accepts them in any order, skips any other key, and fills each field that is absent
 * from defaults set beforehand, which start as null.
 */
package ru.renvenia.pubgassistant.data.matches;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AssetAttributes extends $AutoValue_AssetAttributes {

  /**
   * All four arguments are Strings, so a swapped argument still compiles; read passes them in this
   * order: URL, creation time, description, name.
   */
  AutoValue_AssetAttributes(
      String url,
      String getCreatedAt,
      String description,
      String name) {
    super(url, getCreatedAt, description, name);
  }

  /**
   * Field names follow the accessor names; the JSON keys are "URL",
   * "createdAt", "description" and "name".
   */
  public static final class GsonTypeAdapter extends TypeAdapter<AssetAttributes> {

    private final TypeAdapter<String> getUrlAdapter;
    private final TypeAdapter<String> getCreatedAtAdapter;
    private final TypeAdapter<String> getDescriptionAdapter;
    private final TypeAdapter<String> getNameAdapter;
    /**
     * With these left null, any key missing from the input produces a null value for that field;
     * to get another value for an absent key, set it through the matching setter before reading.
     */
    private String defaultGetUrl = null;
    private String defaultGetCreatedAt = null;
    private String defaultGetDescription = null;
    private String defaultGetName = null;

    public GsonTypeAdapter(Gson gson) {
      this.getUrlAdapter = gson.getAdapter(String.class);
      this.getCreatedAtAdapter = gson.getAdapter(String.class);
      this.getDescriptionAdapter = gson.getAdapter(String.class);
      this.getNameAdapter = gson.getAdapter(String.class);
    }

    /**
     * Setters return this adapter for chaining and affect only reads that start afterwards, since
     * read copies the defaults at its start.
     */
    public GsonTypeAdapter setDefaultGetUrl(String defaultGetUrl) {
      this.defaultGetUrl = defaultGetUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultGetCreatedAt(String defaultGetCreatedAt) {
      this.defaultGetCreatedAt = defaultGetCreatedAt;
      return this;
    }

    public GsonTypeAdapter setDefaultGetDescription(String defaultGetDescription) {
      this.defaultGetDescription = defaultGetDescription;
      return this;
    }

    public GsonTypeAdapter setDefaultGetName(String defaultGetName) {
      this.defaultGetName = defaultGetName;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AssetAttributes object) throws IOException {
      // A null object becomes JSON null, which read maps back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("URL");
      getUrlAdapter.write(jsonWriter, object.getUrl());
      jsonWriter.name("createdAt");
      getCreatedAtAdapter.write(jsonWriter, object.getCreatedAt());
      jsonWriter.name("description");
      getDescriptionAdapter.write(jsonWriter, object.getDescription());
      jsonWriter.name("name");
      getNameAdapter.write(jsonWriter, object.getName());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public AssetAttributes read(JsonReader jsonReader) throws IOException {
      // Peeking first lets a JSON null stand for the whole object instead of failing at
      // beginObject.
      if (jsonReader.peek()==JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String getUrl = this.defaultGetUrl;
      String getCreatedAt = this.defaultGetCreatedAt;
      String getDescription = this.defaultGetDescription;
      String getName = this.defaultGetName;
      // For example, {"name":"a","URL":"u","extra":1} gives url "u" and name "a", skips extra, and
      // leaves createdAt and description at their defaults.
      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        switch (jsonName) {
          case "URL":
            getUrl = getUrlAdapter.read(jsonReader);
            break;
          case "createdAt":
            getCreatedAt = getCreatedAtAdapter.read(jsonReader);
            break;
          case "description":
            getDescription = getDescriptionAdapter.read(jsonReader);
            break;
          case "name":
            getName = getNameAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_AssetAttributes(
          getUrl,
          getCreatedAt,
          getDescription,
          getName);
    }
  }

}

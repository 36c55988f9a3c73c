package ru.renvenia.pubgassistant.data.matches;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AssertAttributes extends $AutoValue_AssertAttributes {

  AutoValue_AssertAttributes(
      String url,
      String geCreatedAt,
      String description,
      String name) {
    super(url, geCreatedAt, description, name);
  }

  /**
   * Field names follow the accessor names, including geCreatedAt; the JSON keys are "URL",
   * "createdAt", "description" and "name".
   */
  public static final class GsonTypeAdapter extends TypeAdapter<AssertAttributes> {

    private final TypeAdapter<String> getUrlAdapter;
    private final TypeAdapter<String> geCreatedAtAdapter;
    private final TypeAdapter<String> getDescriptionAdapter;
    private final TypeAdapter<String> getNameAdapter;
    private String defaultGetUrl = null;
    private String defaultGeCreatedAt = null;
    private String defaultGetDescription = null;
    private String defaultGetName = null;

    public GsonTypeAdapter(Gson gson) {
      this.getUrlAdapter = gson.getAdapter(String.class);
      this.geCreatedAtAdapter = gson.getAdapter(String.class);
      this.getDescriptionAdapter = gson.getAdapter(String.class);
      this.getNameAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultGetUrl(String defaultGetUrl) {
      this.defaultGetUrl = defaultGetUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultGeCreatedAt(String defaultGeCreatedAt) {
      this.defaultGeCreatedAt = defaultGeCreatedAt;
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
    public void write(JsonWriter jsonWriter, AssertAttributes object) throws IOException {
      // Writes JSON null for a null object; otherwise all four keys are always written, including
      // a null description.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("URL");
      getUrlAdapter.write(jsonWriter, object.getUrl());
      jsonWriter.name("createdAt");
      geCreatedAtAdapter.write(jsonWriter, object.geCreatedAt());
      jsonWriter.name("description");
      getDescriptionAdapter.write(jsonWriter, object.getDescription());
      jsonWriter.name("name");
      getNameAdapter.write(jsonWriter, object.getName());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public AssertAttributes read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek()==JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each field starts at its default, so an absent key keeps that value. Because the defaults
      // are null, a missing "URL" or "name" produces null even though those getters are marked
      // NonNull.
      String getUrl = this.defaultGetUrl;
      String geCreatedAt = this.defaultGeCreatedAt;
      String getDescription = this.defaultGetDescription;
      String getName = this.defaultGetName;
      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        // Key matching is case sensitive: "url" goes to the default branch and is skipped, leaving
        // getUrl at its default.
        switch (jsonName) {
          case "URL":
            getUrl = getUrlAdapter.read(jsonReader);
            break;
          case "createdAt":
            geCreatedAt = geCreatedAtAdapter.read(jsonReader);
            break;
          case "description":
            getDescription = getDescriptionAdapter.read(jsonReader);
            break;
          case "name":
            getName = getNameAdapter.read(jsonReader);
            break;
          // skipValue consumes a whole nested object or array, so an unexpected structure under an
          // unknown key does not break parsing.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_AssertAttributes(
          getUrl,
          geCreatedAt,
          getDescription,
          getName);
    }
  }

}

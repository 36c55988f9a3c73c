/*
 * Maps PubgError values to and from JSON objects holding a "title" and a "detail" string through
 * Gson. The nested adapter writes both keys in a fixed order. When reading, it starts from its
 * configured defaults, overwrites them with whichever keys appear, and builds the value with the
 * constructor below.
 */
package ru.renvenia.pubgassistant.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PubgError extends $AutoValue_PubgError {
  AutoValue_PubgError(String
      title, String detail) {
    super(title, detail);
  }

  /**
   * One instance can serve many reads, since each read copies the default fields into locals and
   * never changes them.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PubgError> {
    private String defaultTitle = null;
    private String defaultDetail = null;

    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> detailAdapter;

    public GsonTypeAdapter(Gson gson) {
        this.titleAdapter = gson.getAdapter(String.class);
        this.detailAdapter = gson.getAdapter(String.class);
    }


    /**
     * Returns this so setters chain, e.g. new
     * GsonTypeAdapter(gson).setDefaultTitle("x").setDefaultDetail("y"). A default is used only
     * when the JSON object lacks that key.
     */
    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultDetail(String defaultDetail) {
      this.defaultDetail = defaultDetail;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PubgError object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
        jsonWriter.name("title");
        titleAdapter.write(jsonWriter, object.getTitle());
        jsonWriter.name("detail");
        detailAdapter.write(jsonWriter, object.getDetail());
      jsonWriter.endObject();
    }

    @Override
    public PubgError read(JsonReader jsonReader) throws IOException {
      // A JSON null becomes a null PubgError, not an object with two null fields.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String defaultTitle = this.defaultTitle;
      String defaultDetail = this.defaultDetail;
      while (jsonReader.hasNext()) {
        // A repeated key keeps its last value, and unknown keys are skipped so extra fields don't
        // stop parsing.
        String _name = jsonReader.nextName();
        switch (_name) {
          case "title": {
            defaultTitle = titleAdapter.read(jsonReader);
            continue;
          }
          case "detail": {
            defaultDetail = detailAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
            continue;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PubgError(defaultTitle, defaultDetail);
    }
  }

}

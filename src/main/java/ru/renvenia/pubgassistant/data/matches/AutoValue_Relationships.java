/*
 * Converts a relationships record with Gson, to and from a JSON object holding two lists, rosters
 * and assets, each a DataList of DataObject. write emits both keys in that order. read starts each
 * list at its configurable default, fills it from the matching key and skips any other key.
 */
package ru.renvenia.pubgassistant.data.matches;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import ru.renvenia.pubgassistant.data.DataObject;

final class AutoValue_Relationships extends $AutoValue_Relationships {

  AutoValue_Relationships(
      DataList<DataObject> rosters,
      DataList<DataObject> assets) {
    super(rosters, assets);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Relationships> {
    private final TypeAdapter<DataList<DataObject>> rostersAdapter;
    private final TypeAdapter<DataList<DataObject>> assetsAdapter;
    private DataList<DataObject> defaultRosters = null;
    private DataList<DataObject> defaultAssets = null;

    public GsonTypeAdapter(Gson gson) {
      // An anonymous TypeToken subclass keeps the DataObject type argument at runtime, which
      // DataList.class alone would lose, so Gson resolves an adapter for DataList<DataObject>
      // rather than a raw DataList.
      this.rostersAdapter = gson.getAdapter(new TypeToken<DataList<DataObject>>() {});
      this.assetsAdapter = gson.getAdapter(new TypeToken<DataList<DataObject>>() {});
    }

    public GsonTypeAdapter setDefaultRosters(DataList<DataObject> defaultRosters) {
      this.defaultRosters = defaultRosters;
      return this;
    }

    public GsonTypeAdapter setDefaultAssets(DataList<DataObject> defaultAssets) {
      this.defaultAssets = defaultAssets;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Relationships object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rosters");
      rostersAdapter.write(jsonWriter, object.getRosters());
      jsonWriter.name("assets");
      assetsAdapter.write(jsonWriter, object.getAssets());
      jsonWriter.endObject();
    }

    @Override
    public Relationships read(JsonReader jsonReader) throws IOException {
      // JSON null yields a null Relationships rather than an object with null lists, and nextNull
      // consumes it so reading can continue past it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // If its key is absent, a list stays at its default, which is null unless a setter ran, so
      // callers must handle null rosters or assets.
      DataList<DataObject> rosters = this.defaultRosters;
      DataList<DataObject> assets = this.defaultAssets;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "rosters": {
            rosters = rostersAdapter.read(jsonReader);
            break;
          }
          case "assets": {
            assets = assetsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Relationships(
          rosters,
          assets);
    }
  }
}

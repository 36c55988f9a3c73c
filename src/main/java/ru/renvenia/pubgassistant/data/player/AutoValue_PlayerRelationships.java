/*
 * Converts the player relationships record to and from a JSON object whose one key, matches, holds
 * a DataList of DataObject items. Reading starts from a default the caller can set and replaces it
 * only when matches is present. It skips every other key and then builds the concrete record.
 * Writing emits the matches key, or JSON null for a null record.
 */
package ru.renvenia.pubgassistant.data.player;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import ru.renvenia.pubgassistant.data.DataObject;
import ru.renvenia.pubgassistant.data.matches.DataList;

final class AutoValue_PlayerRelationships extends $AutoValue_PlayerRelationships {

    /**
     * Passes the list to the superclass as given.
     */
    AutoValue_PlayerRelationships(final DataList<DataObject> matchesList) {
        super(matchesList);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PlayerRelationships> {
        private final TypeAdapter<DataList<DataObject>> matchesListAdapter;

        private DataList<DataObject> defaultMatchesList = null;

        public GsonTypeAdapter(final Gson gson) {
            // The anonymous TypeToken subclass keeps the DataObject type argument, which a plain
            // DataList.class lookup would lose to erasure, so Gson resolves an adapter for the
            // full parameterized type.
            this.matchesListAdapter = gson.getAdapter(new TypeToken<DataList<DataObject>>() {
            });
        }

        public GsonTypeAdapter setDefaultMatchesList(final DataList<DataObject> defaultMatchesList) {
            this.defaultMatchesList = defaultMatchesList;
            return this;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final PlayerRelationships object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // The JSON key is matches while the accessor is getMatchesList; read checks the same
            // literal, so the key must change in both places together.
            jsonWriter.name("matches");
            this.matchesListAdapter.write(jsonWriter, object.getMatchesList());
            jsonWriter.endObject();
        }

        @Override
        public PlayerRelationships read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Without a matches key the record gets the default, null unless setDefaultMatchesList
            // was called; e.g. {} yields a record with a null list.
            DataList<DataObject> matchesList = defaultMatchesList;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "matches": {
                        matchesList = this.matchesListAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Any other key's value is skipped whole, so only matches affects the
                        // result.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_PlayerRelationships(matchesList);
        }
    }
}

/*
 * Converts a player season record to and from a JSON object with one key, data, whose value goes
 * to the adapter Gson returns for PlayerSeasonData. Reading starts from a default the caller can
 * set, replaces it only when data is present, and skips all other keys. Writing emits data, or
 * JSON null for a null record.
 */
package ru.renvenia.pubgassistant.data.player;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PlayerSeason extends $AutoValue_PlayerSeason {

    AutoValue_PlayerSeason(final PlayerSeasonData data) {
        super(data);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PlayerSeason> {
        private final TypeAdapter<PlayerSeasonData> dataAdapter;

        private PlayerSeasonData defaultData = null;

        public GsonTypeAdapter(final Gson gson) {
            // Resolved once here and reused for every read and write done by this instance.
            this.dataAdapter = gson.getAdapter(PlayerSeasonData.class);
        }

        public GsonTypeAdapter setDefaultData(final PlayerSeasonData defaultData) {
            this.defaultData = defaultData;
            return this;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final PlayerSeason object) throws IOException {
            if (object == null) {
                // A null season is written as JSON null, matching read's handling of a JSON null
                // token.
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("data");
            this.dataAdapter.write(jsonWriter, object.getData());
            jsonWriter.endObject();

        }

        @Override
        public PlayerSeason read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // An input of {}, or one without data, leaves the default in place, null unless
            // setDefaultData was called first.
            PlayerSeasonData data = defaultData;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "data": {
                        data = this.dataAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Other top-level keys are skipped whole, nested content included, so only
                        // data shapes the record.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_PlayerSeason(data);
        }
    }
}

/*
 * Converts a season attributes record to and from a JSON object with one key, gameModeStats, whose
 * value is read and written by the adapter Gson returns for GameModeStats. Reading starts from a
 * default the caller can set and replaces it only when that key appears. It skips other keys and
 * builds the concrete record. Writing emits the key, or JSON null for a null record.
 */
package ru.renvenia.pubgassistant.data.player;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PlayerSeasonAttributes extends $AutoValue_PlayerSeasonAttributes {

    AutoValue_PlayerSeasonAttributes(final GameModeStats gameModeStats) {
        super(gameModeStats);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PlayerSeasonAttributes> {
        private final TypeAdapter<GameModeStats> gameModeStatsAdapter;

        private GameModeStats defaultGameModeStats = null;

        public GsonTypeAdapter(final Gson gson) {
            // Resolved once at construction and shared by read and write, so both use the same
            // GameModeStats adapter.
            this.gameModeStatsAdapter = gson.getAdapter(GameModeStats.class);
        }

        public GsonTypeAdapter setDefaultGameModeStats(final GameModeStats defaultGameModeStats) {
            this.defaultGameModeStats = defaultGameModeStats;
            return this;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final PlayerSeasonAttributes object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // The key written here must match the case label in read, or a written object would
            // read back with the default instead.
            jsonWriter.name("gameModeStats");
            this.gameModeStatsAdapter.write(jsonWriter, object.getGameModeStats());
            jsonWriter.endObject();

        }

        @Override
        public PlayerSeasonAttributes read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // With no setter called, {} or an object lacking gameModeStats gives a record whose
            // stats are null.
            GameModeStats gameModeStats = defaultGameModeStats;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "gameModeStats": {
                        gameModeStats = this.gameModeStatsAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped whole, so extra fields around gameModeStats are
                        // tolerated.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_PlayerSeasonAttributes(gameModeStats);
        }
    }
}

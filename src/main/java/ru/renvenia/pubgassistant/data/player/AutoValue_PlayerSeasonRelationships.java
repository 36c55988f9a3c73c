/*
 * Converts season relationships records to and from a JSON object with six keys, each holding a
 * DataList of DataObject items for one match group: matchesSolo, matchesSoloFPP, matchesDuo,
 * matchesDuoFPP, matchesSquad and matchesSquadFPP. Reading starts all six lists from defaults the
 * caller can set and replaces only those whose keys appear. It skips other keys and builds the
 * concrete record. Writing emits the six keys in a fixed order, or JSON null for a null record.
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

final class AutoValue_PlayerSeasonRelationships extends $AutoValue_PlayerSeasonRelationships {
    /**
     * Argument order is solo, soloFPP, duo, duoFPP, squad, squadFPP; read passes its locals in
     * this same order, so the two must stay aligned, as swapping two DataList arguments still
     * compiles.
     */
    AutoValue_PlayerSeasonRelationships(final DataList<DataObject> soloMatches, final DataList<DataObject> soloFPPMatches, final DataList<DataObject> duoMatches, final DataList<DataObject> duoFPPMatches, final DataList<DataObject> squadMatches, final DataList<DataObject> squadFPPMatches) {
        super(soloMatches, soloFPPMatches, duoMatches, duoFPPMatches, squadMatches, squadFPPMatches);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PlayerSeasonRelationships> {
        /**
         * All six fields share one parameterized type, so Gson's cache normally gives them the
         * same adapter; separate fields let each key be read and written by name.
         */
        private final TypeAdapter<DataList<DataObject>> soloMatchesAdapter;
        private final TypeAdapter<DataList<DataObject>> soloFPPMatchesAdapter;
        private final TypeAdapter<DataList<DataObject>> duoMatchesAdapter;
        private final TypeAdapter<DataList<DataObject>> duoFPPMatchesAdapter;
        private final TypeAdapter<DataList<DataObject>> squadMatchesAdapter;
        private final TypeAdapter<DataList<DataObject>> squadFPPMatchesAdapter;

        /**
         * Per-key defaults for absent keys, null until the matching setter is called.
         */
        private DataList<DataObject> defaultSoloMatches = null;
        private DataList<DataObject> defaultSoloFPPMatches = null;
        private DataList<DataObject> defaultDuoMatches = null;
        private DataList<DataObject> defaultDuoFPPMatches = null;
        private DataList<DataObject> defaultSquadMatches = null;
        private DataList<DataObject> defaultSquadFPPMatches = null;

        public GsonTypeAdapter(final Gson gson) {
            // Each anonymous TypeToken keeps the DataObject type argument that DataList.class
            // alone would lose to erasure.
            this.soloMatchesAdapter = gson.getAdapter(new TypeToken<DataList<DataObject>>() {});
            this.soloFPPMatchesAdapter = gson.getAdapter(new TypeToken<DataList<DataObject>>() {});
            this.duoMatchesAdapter = gson.getAdapter(new TypeToken<DataList<DataObject>>() {});
            this.duoFPPMatchesAdapter = gson.getAdapter(new TypeToken<DataList<DataObject>>() {});
            this.squadMatchesAdapter = gson.getAdapter(new TypeToken<DataList<DataObject>>() {});
            this.squadFPPMatchesAdapter = gson.getAdapter(new TypeToken<DataList<DataObject>>() {});
        }

        /**
         * Each setter returns this so the six defaults can be chained before the adapter is used
         * for reading.
         */
        public GsonTypeAdapter setDefaultSoloMatches(final DataList<DataObject> defaultSoloMatches) {
            this.defaultSoloMatches = defaultSoloMatches;
            return this;
        }

        public GsonTypeAdapter setDefaultSoloFPPMatches(final DataList<DataObject> defaultSoloFPPMatches) {
            this.defaultSoloFPPMatches = defaultSoloFPPMatches;
            return this;
        }

        public GsonTypeAdapter setDefaultDuoMatches(final DataList<DataObject> defaultDuoMatches) {
            this.defaultDuoMatches = defaultDuoMatches;
            return this;
        }

        public GsonTypeAdapter setDefaultDuoFPPMatches(final DataList<DataObject> defaultDuoFPPMatches) {
            this.defaultDuoFPPMatches = defaultDuoFPPMatches;
            return this;
        }

        public GsonTypeAdapter setDefaultSquadMatches(final DataList<DataObject> defaultSquadMatches) {
            this.defaultSquadMatches = defaultSquadMatches;
            return this;
        }

        public GsonTypeAdapter setDefaultSquadFPPMatches(final DataList<DataObject> defaultSquadFPPMatches) {
            this.defaultSquadFPPMatches = defaultSquadFPPMatches;
            return this;
        }


        @Override
        public void write(final JsonWriter jsonWriter, final PlayerSeasonRelationships object) throws IOException {
            // A null record becomes JSON null, which read maps back to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // JSON keys put matches first (matchesSolo) while accessors put it last
            // (getSoloMatches); the same literals appear in read's case labels and must change
            // together.
            jsonWriter.name("matchesSolo");
            this.soloMatchesAdapter.write(jsonWriter, object.getSoloMatches());
            jsonWriter.name("matchesSoloFPP");
            this.soloFPPMatchesAdapter.write(jsonWriter, object.getSoloFPPMatches());
            jsonWriter.name("matchesDuo");
            this.duoMatchesAdapter.write(jsonWriter, object.getDuoMatches());
            jsonWriter.name("matchesDuoFPP");
            this.duoFPPMatchesAdapter.write(jsonWriter, object.getDuoFPPMatches());
            jsonWriter.name("matchesSquad");
            this.squadMatchesAdapter.write(jsonWriter, object.getSquadMatches());
            jsonWriter.name("matchesSquadFPP");
            this.squadFPPMatchesAdapter.write(jsonWriter, object.getSquadFPPMatches());
            jsonWriter.endObject();
        }

        @Override
        public PlayerSeasonRelationships read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // With no setters called, {"matchesDuo":...} gives a record where only duoMatches is
            // non-null and the other five lists are null.
            DataList<DataObject> soloMatches = defaultSoloMatches;
            DataList<DataObject> soloFPPMatches = defaultSoloFPPMatches;
            DataList<DataObject> duoMatches = defaultDuoMatches;
            DataList<DataObject> duoFPPMatches = defaultDuoFPPMatches;
            DataList<DataObject> squadMatches = defaultSquadMatches;
            DataList<DataObject> squadFPPMatches = defaultSquadFPPMatches;

            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // The switch compares exact, case-sensitive keys, so e.g. matchesSoloFpp falls to
                // the default branch and is skipped.
                switch (_name) {
                    case "matchesSolo": {
                        soloMatches = this.soloMatchesAdapter.read(jsonReader);
                        break;
                    }
                    case "matchesSoloFPP": {
                        soloFPPMatches = this.soloFPPMatchesAdapter.read(jsonReader);
                        break;
                    }
                    case "matchesDuo": {
                        duoMatches = this.duoMatchesAdapter.read(jsonReader);
                        break;
                    }
                    case "matchesDuoFPP": {
                        duoFPPMatches = this.duoFPPMatchesAdapter.read(jsonReader);
                        break;
                    }
                    case "matchesSquad": {
                        squadMatches = this.squadMatchesAdapter.read(jsonReader);
                        break;
                    }
                    case "matchesSquadFPP": {
                        squadFPPMatches = this.squadFPPMatchesAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Skipping consumes the full value, nested arrays and objects included, so
                        // the loop stays aligned on the next key.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The record is built only after endObject succeeds, so a truncated object throws
            // instead of giving a partial record.
            return new AutoValue_PlayerSeasonRelationships(soloMatches, soloFPPMatches, duoMatches, duoFPPMatches, squadMatches, squadFPPMatches);
        }
    }
}

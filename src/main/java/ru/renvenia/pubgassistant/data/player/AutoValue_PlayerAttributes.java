/*
 * Converts player attribute records to and from JSON objects with five string keys: name,
 * patchVersion, shardId, stats and titleId. Reading starts each field from a default held by the
 * adapter instance and overwrites only the fields whose keys appear. It skips unknown keys and
 * then builds the concrete record through its package-private constructor. Writing emits the five
 * keys in a fixed order, so the setters must be called before reads that should see their
 * defaults.
 */
package ru.renvenia.pubgassistant.data.player;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The concrete record type that the adapter instantiates; it adds no state of its own and passes
 * all five values, in constructor order, to its superclass.
 */
final class AutoValue_PlayerAttributes extends $AutoValue_PlayerAttributes {

    AutoValue_PlayerAttributes(final String name, final String patchVersion, final String shardId, final String stats, final String titleId) {
        super(name, patchVersion, shardId, stats, titleId);
    }

    /**
     * One instance holds both the per-field adapters and the mutable defaults, so a default set
     * here applies to every later read through this instance and to none before it.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<PlayerAttributes> {
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> patchVersionAdapter;
        private final TypeAdapter<String> shardIdAdapter;
        private final TypeAdapter<String> statsAdapter;
        private final TypeAdapter<String> titleIdAdapter;

        /**
         * Used when a key is absent from the input; all start as null, so a missing key yields a
         * null field unless a setter was called. A key present with JSON null still replaces the
         * default, because the String adapter reads it as null.
         */
        private String defaultName = null;
        private String defaultPatchVersion = null;
        private String defaultShardId = null;
        private String defaultStats = null;
        private String defaultTitleId = null;

        /**
         * Gson caches adapters by type, so these five lookups normally give the same String
         * adapter; keeping one field per key still lets each key be handled separately.
         */
        public GsonTypeAdapter(final Gson gson) {
            this.nameAdapter = gson.getAdapter(String.class);
            this.patchVersionAdapter = gson.getAdapter(String.class);
            this.shardIdAdapter = gson.getAdapter(String.class);
            this.statsAdapter = gson.getAdapter(String.class);
            this.titleIdAdapter = gson.getAdapter(String.class);
        }

        /**
         * Each setter returns this so defaults can be chained, e.g. new
         * GsonTypeAdapter(gson).setDefaultName("a").setDefaultShardId("b").
         */
        public GsonTypeAdapter setDefaultName(final String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultPatchVersion(final String defaultPatchVersion) {
            this.defaultPatchVersion = defaultPatchVersion;
            return this;
        }

        public GsonTypeAdapter setDefaultShardId(final String defaultShardId) {
            this.defaultShardId = defaultShardId;
            return this;
        }

        public GsonTypeAdapter setDefaultStats(final String defaultStats) {
            this.defaultStats = defaultStats;
            return this;
        }

        public GsonTypeAdapter setDefaultTitleId(final String defaultTitleId) {
            this.defaultTitleId = defaultTitleId;
            return this;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final PlayerAttributes object) throws IOException {
            // A null record becomes JSON null rather than an empty object, which read turns back
            // into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Null fields are still passed to the writer, whose own null setting decides whether
            // such a key appears; read accepts the keys in any order.
            jsonWriter.beginObject();
            jsonWriter.name("name");
            this.nameAdapter.write(jsonWriter, object.getName());
            jsonWriter.name("patchVersion");
            this.patchVersionAdapter.write(jsonWriter, object.getPatchVersion());
            jsonWriter.name("shardId");
            this.shardIdAdapter.write(jsonWriter, object.getShardId());
            jsonWriter.name("stats");
            this.statsAdapter.write(jsonWriter, object.getStats());
            jsonWriter.name("titleId");
            this.titleIdAdapter.write(jsonWriter, object.getTitleId());
            jsonWriter.endObject();
        }

        @Override
        public PlayerAttributes read(final JsonReader jsonReader) throws IOException {
            // The peek must come before beginObject: JSON null is consumed with nextNull and gives
            // null, while any other non-object token makes beginObject throw.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // With no setters called, {"name":"a"} yields a record whose name is "a" and whose
            // other four fields are null.
            String name = defaultName;
            String patchVersion = defaultPatchVersion;
            String shardId = defaultShardId;
            String stats = defaultStats;
            String titleId = defaultTitleId;
            while (jsonReader.hasNext()) {
                // If a key appears twice, the later value wins, since each case just reassigns its
                // local.
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "name": {
                        name = this.nameAdapter.read(jsonReader);
                        break;
                    }
                    case "patchVersion": {
                        patchVersion = this.patchVersionAdapter.read(jsonReader);
                        break;
                    }
                    case "shardId": {
                        shardId = this.shardIdAdapter.read(jsonReader);
                        break;
                    }
                    case "stats": {
                        stats = this.statsAdapter.read(jsonReader);
                        break;
                    }
                    case "titleId": {
                        titleId = this.titleIdAdapter.read(jsonReader);
                        break;
                    }
                    // The whole value of an unknown key is skipped, nested objects and arrays
                    // included, so extra fields in the input do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace so the reader ends just after this object, ready for the
            // caller's next token.
            jsonReader.endObject();
            return new AutoValue_PlayerAttributes(name, patchVersion, shardId, stats, titleId);
        }
    }
}

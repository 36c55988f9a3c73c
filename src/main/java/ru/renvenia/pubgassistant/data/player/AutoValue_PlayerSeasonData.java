/*
 * Converts season data records to and from a JSON object with three keys: type, attributes and
 * relationships. Each value is handed to the adapter Gson returns for its type, so attributes and
 * relationships nest their own objects within this one. Reading starts each field from a default
 * the caller can set, overwrites the ones present, skips others and builds the concrete record.
 * Writing emits the three keys in a fixed order, or JSON null for a null record.
 */
package ru.renvenia.pubgassistant.data.player;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import ru.renvenia.pubgassistant.data.constant.Type;

final class AutoValue_PlayerSeasonData extends $AutoValue_PlayerSeasonData {

    /**
     * Passes the three values to the superclass in the order type, attributes, relationships.
     */
    AutoValue_PlayerSeasonData(final Type type, final PlayerSeasonAttributes attributes, final PlayerSeasonRelationships relationships) {
        super(type, attributes, relationships);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PlayerSeasonData> {
        /**
         * Three adapters for three different types, all looked up once from the Gson instance
         * passed to the constructor and reused for every call.
         */
        private final TypeAdapter<Type> typeAdapter;
        private final TypeAdapter<PlayerSeasonAttributes> attributesAdapter;
        private final TypeAdapter<PlayerSeasonRelationships> relationshipsAdapter;

        /**
         * Defaults for absent keys, all null until a setter is called; a key present with JSON
         * null still overrides its default if that type's adapter reads null as null.
         */
        private Type defaultType = null;
        private PlayerSeasonAttributes defaultAttributes = null;
        private PlayerSeasonRelationships defaultRelationships = null;

        public GsonTypeAdapter(final Gson gson) {
            // The type key goes through whatever adapter Gson has for Type, so how its JSON string
            // maps to a value depends on that adapter, not on this class.
            this.typeAdapter = gson.getAdapter(Type.class);
            this.attributesAdapter = gson.getAdapter(PlayerSeasonAttributes.class);
            this.relationshipsAdapter = gson.getAdapter(PlayerSeasonRelationships.class);
        }

        public GsonTypeAdapter setDefaultType(final Type defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        /**
         * Setters return this so defaults can be chained before the adapter is used for reading.
         */
        public GsonTypeAdapter setDefaultAttributes(final PlayerSeasonAttributes defaultAttributes) {
            this.defaultAttributes = defaultAttributes;
            return this;
        }

        public GsonTypeAdapter setDefaultRelationships(final PlayerSeasonRelationships defaultRelationships) {
            this.defaultRelationships = defaultRelationships;
            return this;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final PlayerSeasonData object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Keys are written in the order type, attributes, relationships; read accepts any
            // order.
            jsonWriter.name("type");
            this.typeAdapter.write(jsonWriter, object.getType());
            jsonWriter.name("attributes");
            this.attributesAdapter.write(jsonWriter, object.getAttributes());
            jsonWriter.name("relationships");
            this.relationshipsAdapter.write(jsonWriter, object.getRelationships());
            jsonWriter.endObject();
        }

        @Override
        public PlayerSeasonData read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each field starts from its default, so {"type":...} alone yields a record whose
            // attributes and relationships are the defaults, null unless set.
            Type type = defaultType;
            PlayerSeasonAttributes attributes = defaultAttributes;
            PlayerSeasonRelationships relationships = defaultRelationships;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "type": {
                        // Each case consumes exactly one value through its adapter, leaving the
                        // reader at the next key for the loop.
                        type = this.typeAdapter.read(jsonReader);
                        break;
                    }
                    case "attributes": {
                        attributes = this.attributesAdapter.read(jsonReader);
                        break;
                    }
                    case "relationships": {
                        relationships = this.relationshipsAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Values under unknown keys are skipped whole, so unrelated keys at this
                        // level do not stop parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The record is built only after endObject succeeds, so a truncated object throws
            // instead of giving a partial record.
            return new AutoValue_PlayerSeasonData(type, attributes, relationships);
        }
    }
}

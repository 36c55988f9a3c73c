/*
 * Reads and writes a player object as JSON with the keys "type", "id", "attributes" and
 * "relationships", handing each value to an adapter obtained from the Gson instance. Reading
 * starts every value from a configurable default. It then fills in the keys that are present,
 * skips all others and constructs this file's concrete class.
 */
package ru.renvenia.pubgassistant.data.player;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete class that only forwards its four values, in order, to the superclass constructor.
 */
final class AutoValue_Player extends $AutoValue_Player {

  AutoValue_Player(
      String type,
      String id,
      PlayerAttributes attributes,
      PlayerRelationships relationships) {
    super(type, id, attributes, relationships);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Player> {
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<PlayerAttributes> attributesAdapter;
    private final TypeAdapter<PlayerRelationships> relationshipsAdapter;
    private String defaultType = null;
    private String defaultId = null;
    private PlayerAttributes defaultAttributes = null;
    private PlayerRelationships defaultRelationships = null;

    /**
     * type and id both use a String adapter, while attributes and relationships need adapters for
     * their own types. All four are resolved once here and reused on every read and write.
     */
    public GsonTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(String.class);
      this.idAdapter = gson.getAdapter(String.class);
      this.attributesAdapter = gson.getAdapter(PlayerAttributes.class);
      this.relationshipsAdapter = gson.getAdapter(PlayerRelationships.class);
    }

    /**
     * Each setter is chainable. A default is picked up when a read begins and is used when the
     * JSON omits that key; for example, after setDefaultId an object without "id" gets that id.
     */
    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultAttributes(PlayerAttributes defaultAttributes) {
      this.defaultAttributes = defaultAttributes;
      return this;
    }

    public GsonTypeAdapter setDefaultRelationships(PlayerRelationships defaultRelationships) {
      this.defaultRelationships = defaultRelationships;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Player object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Always emits all four keys, in this order.
      jsonWriter.beginObject();
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.getType());
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("attributes");
      attributesAdapter.write(jsonWriter, object.getAttributes());
      jsonWriter.name("relationships");
      relationshipsAdapter.write(jsonWriter, object.getRelationships());
      jsonWriter.endObject();
    }

    @Override
    public Player read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Each local starts at its default. For {"id": "x", "extra": true}, id becomes "x", "extra"
      // is skipped, and type, attributes and relationships stay at their defaults, which are null
      // unless set. A repeated key keeps its last value.
      jsonReader.beginObject();
      String type = this.defaultType;
      String id = this.defaultId;
      PlayerAttributes attributes = this.defaultAttributes;
      PlayerRelationships relationships = this.defaultRelationships;
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
          case "type":
            type = typeAdapter.read(jsonReader);
            break;
          case "id":
            id = idAdapter.read(jsonReader);
            break;
          case "attributes":
            attributes = attributesAdapter.read(jsonReader);
            break;
          case "relationships":
            relationships = relationshipsAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_Player(
          type,
          id,
          attributes,
          relationships);
    }
  }
}

/*
 * Maps a match header between JSON and MatchHeader, the value the Match adapter reads from its
 * "data" key, carrying a type and id plus nested attributes and relationships. Its adapter passes
 * the attributes object to whatever Gson supplies for MatchAttributes and the relationships object
 * to the one for Relationships. One read therefore descends through the nested adapters in turn,
 * and keys missing from the input take settable defaults that start as null.
 */
package ru.renvenia.pubgassistant.data.matches;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MatchHeader extends $AutoValue_MatchHeader {

  AutoValue_MatchHeader(
      String type,
      String id,
      MatchAttributes attributes,
      Relationships relationships) {
    super(type, id, attributes, relationships);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MatchHeader> {
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<MatchAttributes> attributesAdapter;
    private final TypeAdapter<Relationships> relationshipsAdapter;
    private String defaultType = null;
    private String defaultId = null;
    private MatchAttributes defaultAttributes = null;
    private Relationships defaultRelationships = null;

    public GsonTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(String.class);
      this.idAdapter = gson.getAdapter(String.class);
      this.attributesAdapter = gson.getAdapter(MatchAttributes.class);
      this.relationshipsAdapter = gson.getAdapter(Relationships.class);
    }

    /**
     * Setters change state shared by every later read on this adapter, and each returns this for
     * chaining.
     */
    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultAttributes(MatchAttributes defaultAttributes) {
      this.defaultAttributes = defaultAttributes;
      return this;
    }

    public GsonTypeAdapter setDefaultRelationships(Relationships defaultRelationships) {
      this.defaultRelationships = defaultRelationships;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, MatchHeader object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written in the order type, id, attributes, relationships, while read accepts them
      // in any order.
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
    public MatchHeader read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Each local starts from its default and is replaced by the value of a matching key; a
      // repeated key keeps the last value.
      jsonReader.beginObject();
      String type = defaultType;
      String id = defaultId;
      MatchAttributes attributes = defaultAttributes;
      Relationships relationships = defaultRelationships;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The hash code only narrows the choice, the equals check in each case confirms the name,
        // and a mismatch breaks out to the skip below; the order of the cases has no effect on
        // which key matches.
        switch (_name.hashCode()) {
          case 472535355:
            if (_name.equals("relationships")) {
              relationships = relationshipsAdapter.read(jsonReader);
              continue;
            }
            break;
          case 3575610:
            if (_name.equals("type")) {
              type = typeAdapter.read(jsonReader);
              continue;
            }
            break;
          case 3355:
            if (_name.equals("id")) {
              id = idAdapter.read(jsonReader);
              continue;
            }
            break;
          case 405645655:
            if (_name.equals("attributes")) {
              attributes = attributesAdapter.read(jsonReader);
              continue;
            }
            break;
        }
        // Reached for unknown names and hash collisions alike; skipValue consumes the whole value,
        // nested objects included, so the loop resumes at the next key.
        jsonReader.skipValue();
      }
      jsonReader.endObject();
      // Missing keys without a default reach the constructor as null.
      return new AutoValue_MatchHeader(type, id, attributes, relationships);
    }
  }
}

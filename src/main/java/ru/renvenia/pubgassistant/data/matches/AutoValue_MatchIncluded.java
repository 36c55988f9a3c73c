/*
 * Maps one element of a match's "included" list between JSON and MatchIncluded. The JSON shape
 * matches the header's, with type, id, attributes and relationships keys. Here, though, "type" is
 * read as the constant Type, attributes as ParticipantAttributes and "relationships" as
 * MatchRelationships, each through an adapter taken from Gson at construction. Read fills one
 * field per known key, starting from settable defaults, and skips the rest, while write emits the
 * four keys.
 */
package ru.renvenia.pubgassistant.data.matches;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import ru.renvenia.pubgassistant.data.constant.Type;

final class AutoValue_MatchIncluded extends $AutoValue_MatchIncluded {

  AutoValue_MatchIncluded(
      Type type,
      String id,
      ParticipantAttributes attributes,
      MatchRelationships rosterRelationships) {
    super(type, id, attributes, rosterRelationships);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MatchIncluded> {
    private final TypeAdapter<Type> typeAdapter;
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<ParticipantAttributes> attributesAdapter;
    /**
     * The property is named rosterRelationships while its JSON key is "relationships", so renaming
     * either side alone breaks the link between them.
     */
    private final TypeAdapter<MatchRelationships> rosterRelationshipsAdapter;
    private Type defaultType = null;
    private String defaultId = null;
    private ParticipantAttributes defaultAttributes = null;
    private MatchRelationships defaultRosterRelationships = null;

    public GsonTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(Type.class);
      this.idAdapter = gson.getAdapter(String.class);
      this.attributesAdapter = gson.getAdapter(ParticipantAttributes.class);
      this.rosterRelationshipsAdapter = gson.getAdapter(MatchRelationships.class);
    }

    /**
     * Defaults are adapter state read on every later call to read, and each setter returns this
     * for chaining.
     */
    public GsonTypeAdapter setDefaultType(Type defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultAttributes(ParticipantAttributes defaultAttributes) {
      this.defaultAttributes = defaultAttributes;
      return this;
    }

    public GsonTypeAdapter setDefaultRosterRelationships(MatchRelationships defaultRosterRelationships) {
      this.defaultRosterRelationships = defaultRosterRelationships;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, MatchIncluded object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.getType());
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("attributes");
      attributesAdapter.write(jsonWriter, object.getAttributes());
      // The JSON name comes from this literal, not from the getter's name, and must match the key
      // checked in read.
      jsonWriter.name("relationships");
      rosterRelationshipsAdapter.write(jsonWriter, object.getRosterRelationships());
      jsonWriter.endObject();
    }

    @Override
    public MatchIncluded read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Fields start at their defaults, null unless set, and keep the last value if a key repeats.
      Type type = defaultType;
      String id = defaultId;
      ParticipantAttributes attributes = defaultAttributes;
      MatchRelationships rosterRelationships = defaultRosterRelationships;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The switch narrows by hash code and each case confirms with equals, so only exact,
        // case-sensitive names are read and anything else breaks out to be skipped.
        switch (_name.hashCode()) {
          case 472535355:
            if (_name.equals("relationships")) {
              rosterRelationships = rosterRelationshipsAdapter.read(jsonReader);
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
        // Skipping consumes the entire value, so unknown keys holding arrays or objects leave the
        // reader at the next name.
        jsonReader.skipValue();
      }
      jsonReader.endObject();
      return new AutoValue_MatchIncluded(type, id, attributes, rosterRelationships);
    }
  }
}

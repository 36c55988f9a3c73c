/*
 * Maps the relationships object of an included element between JSON and MatchRelationships, which
 * holds two DataList<DataObject> values under the keys "participants" and "team". The adapter
 * reads each through a list adapter obtained from Gson, starting from settable null defaults and
 * skipping other keys; write emits both keys.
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

final class AutoValue_MatchRelationships extends $AutoValue_MatchRelationships {

  AutoValue_MatchRelationships(
      DataList<DataObject> rosterParticipantsId,
      DataList<DataObject> rosterTeam) {
    super(rosterParticipantsId, rosterTeam);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MatchRelationships> {
    private final TypeAdapter<DataList<DataObject>> rosterParticipantsIdAdapter;
    private final TypeAdapter<DataList<DataObject>> rosterTeamAdapter;
    private DataList<DataObject> defaultRosterParticipantsId = null;
    private DataList<DataObject> defaultRosterTeam = null;

    public GsonTypeAdapter(Gson gson) {
      // Anonymous TypeToken subclasses carry the full generic type DataList<DataObject> to Gson,
      // which a DataList.class literal could not express.
      this.rosterParticipantsIdAdapter = gson.getAdapter(new TypeToken<DataList<DataObject>>() {});
      this.rosterTeamAdapter = gson.getAdapter(new TypeToken<DataList<DataObject>>() {});
    }

    public GsonTypeAdapter setDefaultRosterParticipantsId(DataList<DataObject> defaultRosterParticipantsId) {
      this.defaultRosterParticipantsId = defaultRosterParticipantsId;
      return this;
    }

    public GsonTypeAdapter setDefaultRosterTeam(DataList<DataObject> defaultRosterTeam) {
      this.defaultRosterTeam = defaultRosterTeam;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, MatchRelationships object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The property rosterParticipantsId is stored under the JSON key "participants" and
      // rosterTeam under "team", and read checks the same literals.
      jsonWriter.name("participants");
      rosterParticipantsIdAdapter.write(jsonWriter, object.getRosterParticipantsId());
      jsonWriter.name("team");
      rosterTeamAdapter.write(jsonWriter, object.getRosterTeam());
      jsonWriter.endObject();
    }

    @Override
    public MatchRelationships read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // A missing key leaves the field at its default, null unless a setter changed it, and a
      // repeated key keeps the last value.
      DataList<DataObject> rosterParticipantsId = defaultRosterParticipantsId;
      DataList<DataObject> rosterTeam = defaultRosterTeam;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The hash code selects a case and equals confirms it, so a colliding name breaks out and
        // is skipped rather than read.
        switch (_name.hashCode()) {
          case -1979713632:
            if (_name.equals("participants")) {
              rosterParticipantsId = rosterParticipantsIdAdapter.read(jsonReader);
              continue;
            }
            break;
          case 3555933:
            if (_name.equals("team")) {
              rosterTeam = rosterTeamAdapter.read(jsonReader);
              continue;
            }
            break;
        }
        // Any other key is skipped whole, nested content included, so the loop continues at the
        // next name.
        jsonReader.skipValue();
      }
      jsonReader.endObject();
      return new AutoValue_MatchRelationships(rosterParticipantsId, rosterTeam);
    }
  }
}

/*
 * Converts a roster's relationships, a DataList of RosterParticipants and a team string, to and
 * from a JSON object with Gson. read seeds both from configurable defaults, overwrites them from
 * the "participants" and "team" keys and skips others. write emits both keys in that order.
 */
package ru.renvenia.pubgassistant.data.matches;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RosterRelationships extends $AutoValue_RosterRelationships {

  AutoValue_RosterRelationships(
      DataList<RosterParticipants> participants,
      String team) {
    super(participants, team);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RosterRelationships> {
    private final TypeAdapter<DataList<RosterParticipants>> participantsAdapter;
    private final TypeAdapter<String> teamAdapter;
    private DataList<RosterParticipants> defaultParticipants = null;
    private String defaultTeam = null;

    public GsonTypeAdapter(Gson gson) {
      // The TypeToken subclass carries the RosterParticipants type argument at runtime, so Gson
      // resolves an adapter for DataList<RosterParticipants> rather than a raw DataList.
      this.participantsAdapter = gson.getAdapter(new TypeToken<DataList<RosterParticipants>>() {});
      // "team" is read as plain text; Gson's String delegate rejects a JSON object or array under
      // that key, and read then throws.
      this.teamAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultParticipants(DataList<RosterParticipants> defaultParticipants) {
      this.defaultParticipants = defaultParticipants;
      return this;
    }

    public GsonTypeAdapter setDefaultTeam(String defaultTeam) {
      this.defaultTeam = defaultTeam;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RosterRelationships object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("participants");
      participantsAdapter.write(jsonWriter, object.getParticipants());
      jsonWriter.name("team");
      teamAdapter.write(jsonWriter, object.getTeam());
      jsonWriter.endObject();
    }

    @Override
    public RosterRelationships read(JsonReader jsonReader) throws IOException {
      // JSON null yields null, and nextNull consumes it so the caller's reader stays in step.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      DataList<RosterParticipants> participants = this.defaultParticipants;
      String team = this.defaultTeam;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "participants": {
            participants = participantsAdapter.read(jsonReader);
            break;
          }
          case "team": {
            team = teamAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject consumes the closing brace only after every key has been read or skipped,
      // leaving the reader just past this object.
      jsonReader.endObject();
      return new AutoValue_RosterRelationships(
          participants,
          team);
    }
  }
}

/*
 * Converts a one-property record, a team string, to and from a JSON object of the form {"team":
 * ...} with Gson. A configurable default is kept when the key is absent, and every other key is
 * skipped.
 */
package ru.renvenia.pubgassistant.data.matches;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RosterTeam extends $AutoValue_RosterTeam {

  AutoValue_RosterTeam(
      String team) {
    super(team);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RosterTeam> {
    private final TypeAdapter<String> teamAdapter;
    private String defaultTeam = null;

    public GsonTypeAdapter(Gson gson) {
      this.teamAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultTeam(String defaultTeam) {
      this.defaultTeam = defaultTeam;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RosterTeam object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("team");
      // A null team still writes the key followed by JSON null, and the writer's null setting
      // decides whether the key is kept.
      teamAdapter.write(jsonWriter, object.getTeam());
      jsonWriter.endObject();
    }

    @Override
    public RosterTeam read(JsonReader jsonReader) throws IOException {
      // JSON null yields a null RosterTeam, while an empty object {} yields a record whose team is
      // the default.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String team = this.defaultTeam;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "team": {
            team = teamAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RosterTeam(
          team);
    }
  }
}

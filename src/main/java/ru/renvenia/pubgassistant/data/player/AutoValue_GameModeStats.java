/*
 * Reads and writes a game-mode statistics object as JSON with six SeasonStats entries, under the
 * keys "duo", "duo-fpp", "solo", "solo-fpp", "squad" and "squad-fpp". The nested type adapter
 * hands each entry to a SeasonStats adapter taken from the Gson instance. It builds its result
 * through this class's constructor. Per-key defaults, set through chainable setters, fill any
 * entry the JSON leaves out.
 */
package ru.renvenia.pubgassistant.data.player;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete class that only forwards its six values, in order, to the superclass constructor.
 */
final class AutoValue_GameModeStats extends $AutoValue_GameModeStats {

  AutoValue_GameModeStats(
      SeasonStats duo,
      SeasonStats duoFpp,
      SeasonStats solo,
      SeasonStats soloFpp,
      SeasonStats squad,
      SeasonStats squadFpp) {
    super(duo, duoFpp, solo, soloFpp, squad, squadFpp);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GameModeStats> {
    private final TypeAdapter<SeasonStats> duoAdapter;
    private final TypeAdapter<SeasonStats> duoFppAdapter;
    private final TypeAdapter<SeasonStats> soloAdapter;
    private final TypeAdapter<SeasonStats> soloFppAdapter;
    private final TypeAdapter<SeasonStats> squadAdapter;
    private final TypeAdapter<SeasonStats> squadFppAdapter;
    private SeasonStats defaultDuo = null;
    private SeasonStats defaultDuoFpp = null;
    private SeasonStats defaultSolo = null;
    private SeasonStats defaultSoloFpp = null;
    private SeasonStats defaultSquad = null;
    private SeasonStats defaultSquadFpp = null;

    /**
     * All six delegates come from the same gson.getAdapter(SeasonStats.class) call. Gson must be
     * able to supply a SeasonStats adapter when this constructor runs.
     */
    public GsonTypeAdapter(Gson gson) {
      this.duoAdapter = gson.getAdapter(SeasonStats.class);
      this.duoFppAdapter = gson.getAdapter(SeasonStats.class);
      this.soloAdapter = gson.getAdapter(SeasonStats.class);
      this.soloFppAdapter = gson.getAdapter(SeasonStats.class);
      this.squadAdapter = gson.getAdapter(SeasonStats.class);
      this.squadFppAdapter = gson.getAdapter(SeasonStats.class);
    }

    /**
     * Each setter stores a fallback for one entry and returns this, so calls can be chained. A
     * default is read at the start of each read, so changing one affects only later reads.
     */
    public GsonTypeAdapter setDefaultDuo(SeasonStats defaultDuo) {
      this.defaultDuo = defaultDuo;
      return this;
    }

    public GsonTypeAdapter setDefaultDuoFpp(SeasonStats defaultDuoFpp) {
      this.defaultDuoFpp = defaultDuoFpp;
      return this;
    }

    public GsonTypeAdapter setDefaultSolo(SeasonStats defaultSolo) {
      this.defaultSolo = defaultSolo;
      return this;
    }

    public GsonTypeAdapter setDefaultSoloFpp(SeasonStats defaultSoloFpp) {
      this.defaultSoloFpp = defaultSoloFpp;
      return this;
    }

    public GsonTypeAdapter setDefaultSquad(SeasonStats defaultSquad) {
      this.defaultSquad = defaultSquad;
      return this;
    }

    public GsonTypeAdapter setDefaultSquadFpp(SeasonStats defaultSquadFpp) {
      this.defaultSquadFpp = defaultSquadFpp;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, GameModeStats object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Writes all six keys in this fixed order every time. What a null entry becomes is left to
      // the SeasonStats adapter.
      jsonWriter.beginObject();
      jsonWriter.name("duo");
      duoAdapter.write(jsonWriter, object.getDuo());
      jsonWriter.name("duo-fpp");
      duoFppAdapter.write(jsonWriter, object.getDuoFpp());
      jsonWriter.name("solo");
      soloAdapter.write(jsonWriter, object.getSolo());
      jsonWriter.name("solo-fpp");
      soloFppAdapter.write(jsonWriter, object.getSoloFpp());
      jsonWriter.name("squad");
      squadAdapter.write(jsonWriter, object.getSquad());
      jsonWriter.name("squad-fpp");
      squadFppAdapter.write(jsonWriter, object.getSquadFpp());
      jsonWriter.endObject();
    }

    @Override
    public GameModeStats read(JsonReader jsonReader) throws IOException {
      // A JSON null is consumed and mapped to a null GameModeStats instead of an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts at its default, which is null unless a setter was called, and is
      // replaced only when its key appears. For {"solo": {...}, "rank": 3}, the solo entry is
      // read, "rank" is skipped and the other five keep their defaults. A repeated key overwrites
      // the earlier value, so the last one wins.
      SeasonStats duo = this.defaultDuo;
      SeasonStats duoFpp = this.defaultDuoFpp;
      SeasonStats solo = this.defaultSolo;
      SeasonStats soloFpp = this.defaultSoloFpp;
      SeasonStats squad = this.defaultSquad;
      SeasonStats squadFpp = this.defaultSquadFpp;
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
          case "duo":
            duo = duoAdapter.read(jsonReader);
            break;
          case "duo-fpp":
            duoFpp = duoFppAdapter.read(jsonReader);
            break;
          case "solo":
            solo = soloAdapter.read(jsonReader);
            break;
          case "solo-fpp":
            soloFpp = soloFppAdapter.read(jsonReader);
            break;
          case "squad":
            squad = squadAdapter.read(jsonReader);
            break;
          case "squad-fpp":
            squadFpp = squadFppAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_GameModeStats(
          duo,
          duoFpp,
          solo,
          soloFpp,
          squad,
          squadFpp);
    }
  }
}

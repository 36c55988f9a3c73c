/*
 * Gson TypeAdapterFactory that routes each requested type to the static typeAdapter method of the
 * data class it belongs to. create tests the raw type against the known classes one after another
 * and returns the first match's adapter. For anything else it returns null, which tells Gson to
 * consult its other factories and built-in adapters. A new data class needs its own branch here
 * before Gson can read it through this factory.
 */
package ru.renvenia.pubgassistant.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import ru.renvenia.pubgassistant.data.matches.Asset;
import ru.renvenia.pubgassistant.data.matches.AssetAttributes;
import ru.renvenia.pubgassistant.data.matches.DataList;
import ru.renvenia.pubgassistant.data.matches.IncludedStats;
import ru.renvenia.pubgassistant.data.matches.Match;
import ru.renvenia.pubgassistant.data.matches.MatchAttributes;
import ru.renvenia.pubgassistant.data.matches.MatchHeader;
import ru.renvenia.pubgassistant.data.matches.MatchIncluded;
import ru.renvenia.pubgassistant.data.matches.MatchRelationships;
import ru.renvenia.pubgassistant.data.matches.ParticipantAttributes;
import ru.renvenia.pubgassistant.data.matches.Relationships;
import ru.renvenia.pubgassistant.data.matches.RosterAttributes;
import ru.renvenia.pubgassistant.data.matches.RosterParticipants;
import ru.renvenia.pubgassistant.data.matches.RosterRelationships;
import ru.renvenia.pubgassistant.data.matches.RosterStats;
import ru.renvenia.pubgassistant.data.matches.RosterTeam;
import ru.renvenia.pubgassistant.data.player.GameModeStats;
import ru.renvenia.pubgassistant.data.player.Player;
import ru.renvenia.pubgassistant.data.player.PlayerAttributes;
import ru.renvenia.pubgassistant.data.player.PlayerRelationships;
import ru.renvenia.pubgassistant.data.player.PlayerSeason;
import ru.renvenia.pubgassistant.data.player.PlayerSeasonAttributes;
import ru.renvenia.pubgassistant.data.player.PlayerSeasonData;
import ru.renvenia.pubgassistant.data.player.PlayerSeasonRelationships;
import ru.renvenia.pubgassistant.data.player.SeasonStats;
import ru.renvenia.pubgassistant.data.season.Season;
import ru.renvenia.pubgassistant.data.season.SeasonAttributes;

public final class AutoValueGson_AutoValueGsonTypeAdapterFactory extends AutoValueGsonTypeAdapterFactory {

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
    // Generic parameters are dropped here, so a request for List<Match> arrives as List and
    // matches none of the branches; only the DataList branch passes the full token on.
    Class<? super T> rawType = typeToken.getRawType();
    // isAssignableFrom asks whether rawType is the listed class or a subtype, so a request for
    // AutoValue_DataObject, which extends DataObject, lands in this branch too; because the first
    // true check returns, a class listed later that extended an earlier one would never reach its
    // own branch.
    if (DataObject.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DataObject.typeAdapter(gson);
    }
    if (Asset.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Asset.typeAdapter(gson);
    }
    if (AssetAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AssetAttributes.typeAdapter(gson);
    }
    // DataList alone receives the full TypeToken, cast raw, so its adapter can see the element
    // type parameter as well as the raw class.
    if (DataList.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DataList.typeAdapter(gson, (TypeToken) typeToken);
    }
    if (IncludedStats.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IncludedStats.typeAdapter(gson);
    }
    if (Match.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Match.typeAdapter(gson);
    }
    if (MatchAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MatchAttributes.typeAdapter(gson);
    }
    if (MatchHeader.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MatchHeader.typeAdapter(gson);
    }
    if (MatchIncluded.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MatchIncluded.typeAdapter(gson);
    }
    if (MatchRelationships.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MatchRelationships.typeAdapter(gson);
    }
    if (ParticipantAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ParticipantAttributes.typeAdapter(gson);
    }
    if (Relationships.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Relationships.typeAdapter(gson);
    }
    if (RosterAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RosterAttributes.typeAdapter(gson);
    }
    if (RosterParticipants.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RosterParticipants.typeAdapter(gson);
    }
    if (RosterRelationships.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RosterRelationships.typeAdapter(gson);
    }
    if (RosterStats.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RosterStats.typeAdapter(gson);
    }
    if (RosterTeam.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RosterTeam.typeAdapter(gson);
    }
    // The branches from here through SeasonStats cover the player package; their position relative
    // to the match classes only matters if one of these classes extends another.
    if (GameModeStats.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GameModeStats.typeAdapter(gson);
    }
    if (Player.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Player.typeAdapter(gson);
    }
    if (PlayerAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PlayerAttributes.typeAdapter(gson);
    }
    if (PlayerRelationships.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PlayerRelationships.typeAdapter(gson);
    }
    if (PlayerSeason.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PlayerSeason.typeAdapter(gson);
    }
    if (PlayerSeasonAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PlayerSeasonAttributes.typeAdapter(gson);
    }
    if (PlayerSeasonData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PlayerSeasonData.typeAdapter(gson);
    }
    if (PlayerSeasonRelationships.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PlayerSeasonRelationships.typeAdapter(gson);
    }
    if (SeasonStats.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SeasonStats.typeAdapter(gson);
    }
    // The unchecked cast relies on erasure: when rawType is a subtype of the listed class, the
    // adapter returned is still the listed class's own adapter.
    if (PubgError.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PubgError.typeAdapter(gson);
    }
    if (Season.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Season.typeAdapter(gson);
    }
    if (SeasonAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SeasonAttributes.typeAdapter(gson);
    }
    // Null here is the Gson factory convention for an unsupported type, not an error; Gson then
    // tries the next registered factory.
    return null;
  }
}

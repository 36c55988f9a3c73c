/*
 * Converts a 31-field statistics record between JSON and IncludedStats values. The outer class
 * only forwards its constructor arguments to its superclass, and the nested GsonTypeAdapter is
 * what creates it. read() walks one JSON object key by key, hands each known key to a Gson
 * delegate for that property's type, and builds the instance from the collected values. write()
 * emits every property back under fixed keys. Per-property fallbacks live in mutable fields on the
 * adapter, set through chained setters and copied at the start of each read. Two properties use
 * JSON keys that differ from their names: rosterRank is stored under "rank" and rosterTeadId under
 * "teamId".
 */
package ru.renvenia.pubgassistant.data.matches;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete final type that read() instantiates; it holds no fields of its own, sends every value
 * to the superclass constructor, and write() reads them back through IncludedStats getters.
 */
final class AutoValue_IncludedStats extends $AutoValue_IncludedStats {

    /**
     * Package-private, so outside this package read() is the shown way to obtain one. Arguments
     * are positional and many neighbours share a type (killPoints follows lastKillPoints, both
     * Integer), so swapping two compiles silently; any argument may be null, since nothing here
     * checks.
     */
    AutoValue_IncludedStats(
            Integer DBNOs,
            Integer assists,
            Integer boosts,
            Float damageDealt,
            String deathType,
            Integer headshotKills,
            Integer heals,
            Integer killPlace,
            Float killPointsDelta,
            Integer killStreaks,
            Integer kills,
            Integer lastKillPoints,
            Integer killPoints,
            Integer lastWinPoints,
            Integer winPoints,
            String longestKill,
            Integer mostDamage,
            String name,
            String playerId,
            Integer revives,
            String rideDistance,
            Integer roadKills,
            Integer teamKills,
            Float timeSurvived,
            Integer vehicleDestroys,
            String walkDistance,
            Integer weaponsAcquired,
            Integer winPlace,
            Float winPointsDelta,
            Integer rosterRank,
            String rosterTeadId) {
        // Order must match the superclass constructor's parameter order exactly; a slip between
        // same-typed neighbours would store a value under the wrong property with no compile
        // error.
        super(
                DBNOs,
                assists,
                boosts,
                damageDealt,
                deathType,
                headshotKills,
                heals,
                killPlace,
                killPointsDelta,
                killStreaks,
                kills,
                lastKillPoints,
                killPoints,
                lastWinPoints,
                winPoints,
                longestKill,
                mostDamage,
                name,
                playerId,
                revives,
                rideDistance,
                roadKills,
                teamKills,
                timeSurvived,
                vehicleDestroys,
                walkDistance,
                weaponsAcquired,
                winPlace,
                winPointsDelta,
                rosterRank,
                rosterTeadId);
    }

    /**
     * Gson TypeAdapter for IncludedStats: construct it with a Gson instance, optionally chain
     * setDefault* calls to choose fallbacks, then call read() and write(). Key names are literal
     * strings in both methods, so renaming a JSON key means changing it in write() and in read()'s
     * switch, or written output will no longer read back into the same property.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<IncludedStats> {
        /**
         * Delegate adapters, one per property, fetched once in the constructor and reused for
         * every read and write; the type each holds decides how its JSON value is parsed and
         * printed.
         */
        private final TypeAdapter<Integer> DBNOsAdapter;
        private final TypeAdapter<Integer> assistsAdapter;
        private final TypeAdapter<Integer> boostsAdapter;
        private final TypeAdapter<Float> damageDealtAdapter;
        private final TypeAdapter<String> deathTypeAdapter;
        private final TypeAdapter<Integer> headshotKillsAdapter;
        private final TypeAdapter<Integer> healsAdapter;
        private final TypeAdapter<Integer> killPlaceAdapter;
        private final TypeAdapter<Float> killPointsDeltaAdapter;
        private final TypeAdapter<Integer> killStreaksAdapter;
        private final TypeAdapter<Integer> killsAdapter;
        private final TypeAdapter<Integer> lastKillPointsAdapter;
        private final TypeAdapter<Integer> killPointsAdapter;
        private final TypeAdapter<Integer> lastWinPointsAdapter;
        private final TypeAdapter<Integer> winPointsAdapter;
        private final TypeAdapter<String> longestKillAdapter;
        private final TypeAdapter<Integer> mostDamageAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> playerIdAdapter;
        private final TypeAdapter<Integer> revivesAdapter;
        private final TypeAdapter<String> rideDistanceAdapter;
        private final TypeAdapter<Integer> roadKillsAdapter;
        private final TypeAdapter<Integer> teamKillsAdapter;
        private final TypeAdapter<Float> timeSurvivedAdapter;
        private final TypeAdapter<Integer> vehicleDestroysAdapter;
        private final TypeAdapter<String> walkDistanceAdapter;
        private final TypeAdapter<Integer> weaponsAcquiredAdapter;
        private final TypeAdapter<Integer> winPlaceAdapter;
        private final TypeAdapter<Float> winPointsDeltaAdapter;
        private final TypeAdapter<Integer> rosterRankAdapter;
        private final TypeAdapter<String> rosterTeadIdAdapter;
        /**
         * Fallback values, all null until a setter changes them. read() starts from these and
         * keeps one only when its key never appears in the object; reading never modifies them.
         */
        private Integer defaultDBNOs = null;
        private Integer defaultAssists = null;
        private Integer defaultBoosts = null;
        private Float defaultDamageDealt = null;
        private String defaultDeathType = null;
        private Integer defaultHeadshotKills = null;
        private Integer defaultHeals = null;
        private Integer defaultKillPlace = null;
        private Float defaultKillPointsDelta = null;
        private Integer defaultKillStreaks = null;
        private Integer defaultKills = null;
        private Integer defaultLastKillPoints = null;
        private Integer defaultKillPoints = null;
        private Integer defaultLastWinPoints = null;
        private Integer defaultWinPoints = null;
        private String defaultLongestKill = null;
        private Integer defaultMostDamage = null;
        private String defaultName = null;
        private String defaultPlayerId = null;
        private Integer defaultRevives = null;
        private String defaultRideDistance = null;
        private Integer defaultRoadKills = null;
        private Integer defaultTeamKills = null;
        private Float defaultTimeSurvived = null;
        private Integer defaultVehicleDestroys = null;
        private String defaultWalkDistance = null;
        private Integer defaultWeaponsAcquired = null;
        private Integer defaultWinPlace = null;
        private Float defaultWinPointsDelta = null;
        private Integer defaultRosterRank = null;
        private String defaultRosterTeadId = null;

        /**
         * Resolves each delegate for the property's declared type from the given Gson, so any
         * custom adapter registered on that Gson for Integer, Float or String is used here as
         * well.
         */
        public GsonTypeAdapter(Gson gson) {
            this.DBNOsAdapter = gson.getAdapter(Integer.class);
            this.assistsAdapter = gson.getAdapter(Integer.class);
            this.boostsAdapter = gson.getAdapter(Integer.class);
            this.damageDealtAdapter = gson.getAdapter(Float.class);
            this.deathTypeAdapter = gson.getAdapter(String.class);
            this.headshotKillsAdapter = gson.getAdapter(Integer.class);
            this.healsAdapter = gson.getAdapter(Integer.class);
            this.killPlaceAdapter = gson.getAdapter(Integer.class);
            this.killPointsDeltaAdapter = gson.getAdapter(Float.class);
            this.killStreaksAdapter = gson.getAdapter(Integer.class);
            this.killsAdapter = gson.getAdapter(Integer.class);
            this.lastKillPointsAdapter = gson.getAdapter(Integer.class);
            this.killPointsAdapter = gson.getAdapter(Integer.class);
            this.lastWinPointsAdapter = gson.getAdapter(Integer.class);
            this.winPointsAdapter = gson.getAdapter(Integer.class);
            this.longestKillAdapter = gson.getAdapter(String.class);
            this.mostDamageAdapter = gson.getAdapter(Integer.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.playerIdAdapter = gson.getAdapter(String.class);
            this.revivesAdapter = gson.getAdapter(Integer.class);
            this.rideDistanceAdapter = gson.getAdapter(String.class);
            this.roadKillsAdapter = gson.getAdapter(Integer.class);
            this.teamKillsAdapter = gson.getAdapter(Integer.class);
            this.timeSurvivedAdapter = gson.getAdapter(Float.class);
            this.vehicleDestroysAdapter = gson.getAdapter(Integer.class);
            this.walkDistanceAdapter = gson.getAdapter(String.class);
            this.weaponsAcquiredAdapter = gson.getAdapter(Integer.class);
            this.winPlaceAdapter = gson.getAdapter(Integer.class);
            this.winPointsDeltaAdapter = gson.getAdapter(Float.class);
            this.rosterRankAdapter = gson.getAdapter(Integer.class);
            this.rosterTeadIdAdapter = gson.getAdapter(String.class);
        }

        /**
         * Each setDefault* method replaces one fallback and returns this adapter for chaining; for
         * example new GsonTypeAdapter(gson).setDefaultDBNOs(0).setDefaultKills(0) makes an object
         * lacking those keys read back with 0 instead of null. Passing null restores the initial
         * behaviour.
         */
        public GsonTypeAdapter setDefaultDBNOs(Integer defaultDBNOs) {
            this.defaultDBNOs = defaultDBNOs;
            return this;
        }

        public GsonTypeAdapter setDefaultAssists(Integer defaultAssists) {
            this.defaultAssists = defaultAssists;
            return this;
        }

        public GsonTypeAdapter setDefaultBoosts(Integer defaultBoosts) {
            this.defaultBoosts = defaultBoosts;
            return this;
        }

        /**
         * Float fallback for damageDealt; used only when the key is missing, not when the key
         * holds a JSON null.
         */
        public GsonTypeAdapter setDefaultDamageDealt(Float defaultDamageDealt) {
            this.defaultDamageDealt = defaultDamageDealt;
            return this;
        }

        public GsonTypeAdapter setDefaultDeathType(String defaultDeathType) {
            this.defaultDeathType = defaultDeathType;
            return this;
        }

        public GsonTypeAdapter setDefaultHeadshotKills(Integer defaultHeadshotKills) {
            this.defaultHeadshotKills = defaultHeadshotKills;
            return this;
        }

        public GsonTypeAdapter setDefaultHeals(Integer defaultHeals) {
            this.defaultHeals = defaultHeals;
            return this;
        }

        public GsonTypeAdapter setDefaultKillPlace(Integer defaultKillPlace) {
            this.defaultKillPlace = defaultKillPlace;
            return this;
        }

        public GsonTypeAdapter setDefaultKillPointsDelta(Float defaultKillPointsDelta) {
            this.defaultKillPointsDelta = defaultKillPointsDelta;
            return this;
        }

        public GsonTypeAdapter setDefaultKillStreaks(Integer defaultKillStreaks) {
            this.defaultKillStreaks = defaultKillStreaks;
            return this;
        }

        public GsonTypeAdapter setDefaultKills(Integer defaultKills) {
            this.defaultKills = defaultKills;
            return this;
        }

        public GsonTypeAdapter setDefaultLastKillPoints(Integer defaultLastKillPoints) {
            this.defaultLastKillPoints = defaultLastKillPoints;
            return this;
        }

        public GsonTypeAdapter setDefaultKillPoints(Integer defaultKillPoints) {
            this.defaultKillPoints = defaultKillPoints;
            return this;
        }

        public GsonTypeAdapter setDefaultLastWinPoints(Integer defaultLastWinPoints) {
            this.defaultLastWinPoints = defaultLastWinPoints;
            return this;
        }

        public GsonTypeAdapter setDefaultWinPoints(Integer defaultWinPoints) {
            this.defaultWinPoints = defaultWinPoints;
            return this;
        }

        /**
         * longestKill, rideDistance and walkDistance are String properties, so their fallbacks are
         * Strings too and are stored as given, with no numeric parsing.
         */
        public GsonTypeAdapter setDefaultLongestKill(String defaultLongestKill) {
            this.defaultLongestKill = defaultLongestKill;
            return this;
        }

        public GsonTypeAdapter setDefaultMostDamage(Integer defaultMostDamage) {
            this.defaultMostDamage = defaultMostDamage;
            return this;
        }

        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultPlayerId(String defaultPlayerId) {
            this.defaultPlayerId = defaultPlayerId;
            return this;
        }

        public GsonTypeAdapter setDefaultRevives(Integer defaultRevives) {
            this.defaultRevives = defaultRevives;
            return this;
        }

        public GsonTypeAdapter setDefaultRideDistance(String defaultRideDistance) {
            this.defaultRideDistance = defaultRideDistance;
            return this;
        }

        public GsonTypeAdapter setDefaultRoadKills(Integer defaultRoadKills) {
            this.defaultRoadKills = defaultRoadKills;
            return this;
        }

        public GsonTypeAdapter setDefaultTeamKills(Integer defaultTeamKills) {
            this.defaultTeamKills = defaultTeamKills;
            return this;
        }

        public GsonTypeAdapter setDefaultTimeSurvived(Float defaultTimeSurvived) {
            this.defaultTimeSurvived = defaultTimeSurvived;
            return this;
        }

        public GsonTypeAdapter setDefaultVehicleDestroys(Integer defaultVehicleDestroys) {
            this.defaultVehicleDestroys = defaultVehicleDestroys;
            return this;
        }

        public GsonTypeAdapter setDefaultWalkDistance(String defaultWalkDistance) {
            this.defaultWalkDistance = defaultWalkDistance;
            return this;
        }

        public GsonTypeAdapter setDefaultWeaponsAcquired(Integer defaultWeaponsAcquired) {
            this.defaultWeaponsAcquired = defaultWeaponsAcquired;
            return this;
        }

        public GsonTypeAdapter setDefaultWinPlace(Integer defaultWinPlace) {
            this.defaultWinPlace = defaultWinPlace;
            return this;
        }

        public GsonTypeAdapter setDefaultWinPointsDelta(Float defaultWinPointsDelta) {
            this.defaultWinPointsDelta = defaultWinPointsDelta;
            return this;
        }

        /**
         * rosterRank is read from and written to the JSON key "rank", so this fallback applies
         * when "rank" is absent, whatever other keys appear.
         */
        public GsonTypeAdapter setDefaultRosterRank(Integer defaultRosterRank) {
            this.defaultRosterRank = defaultRosterRank;
            return this;
        }

        /**
         * Fallback for rosterTeadId, whose JSON key is "teamId".
         */
        public GsonTypeAdapter setDefaultRosterTeadId(String defaultRosterTeadId) {
            this.defaultRosterTeadId = defaultRosterTeadId;
            return this;
        }

        /**
         * Writes one JSON object holding all 31 keys in a fixed order, passing each property to
         * its delegate; a null IncludedStats becomes a JSON null instead of an object.
         */
        @Override
        public void write(JsonWriter jsonWriter, IncludedStats object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // beginObject() must come before the first name() and endObject() after the last
            // value, otherwise JsonWriter throws IllegalStateException for a misplaced name or
            // value.
            jsonWriter.beginObject();
            jsonWriter.name("DBNOs");
            // A null property still goes through its delegate, which emits a null value; whether
            // the "DBNOs": null pair appears depends on the writer's serializeNulls setting,
            // because JsonWriter drops a pending name together with a skipped null.
            DBNOsAdapter.write(jsonWriter, object.getDBNOs());
            jsonWriter.name("assists");
            assistsAdapter.write(jsonWriter, object.getAssists());
            jsonWriter.name("boosts");
            boostsAdapter.write(jsonWriter, object.getBoosts());
            jsonWriter.name("damageDealt");
            // The Float delegate writes a JSON number, so 152.5f appears as 152.5.
            damageDealtAdapter.write(jsonWriter, object.getDamageDealt());
            jsonWriter.name("deathType");
            deathTypeAdapter.write(jsonWriter, object.getDeathType());
            jsonWriter.name("headshotKills");
            headshotKillsAdapter.write(jsonWriter, object.getHeadshotKills());
            jsonWriter.name("heals");
            healsAdapter.write(jsonWriter, object.getHeals());
            jsonWriter.name("killPlace");
            killPlaceAdapter.write(jsonWriter, object.getKillPlace());
            jsonWriter.name("killPointsDelta");
            killPointsDeltaAdapter.write(jsonWriter, object.getKillPointsDelta());
            jsonWriter.name("killStreaks");
            killStreaksAdapter.write(jsonWriter, object.getKillStreaks());
            jsonWriter.name("kills");
            killsAdapter.write(jsonWriter, object.getKills());
            jsonWriter.name("lastKillPoints");
            lastKillPointsAdapter.write(jsonWriter, object.getLastKillPoints());
            jsonWriter.name("killPoints");
            killPointsAdapter.write(jsonWriter, object.getKillPoints());
            jsonWriter.name("lastWinPoints");
            lastWinPointsAdapter.write(jsonWriter, object.getLastWinPoints());
            jsonWriter.name("winPoints");
            winPointsAdapter.write(jsonWriter, object.getWinPoints());
            jsonWriter.name("longestKill");
            // String properties are written as JSON strings, so a longestKill of "45.2" comes out
            // quoted even though read() would also accept a bare number for this key.
            longestKillAdapter.write(jsonWriter, object.getLongestKill());
            jsonWriter.name("mostDamage");
            mostDamageAdapter.write(jsonWriter, object.getMostDamage());
            jsonWriter.name("name");
            nameAdapter.write(jsonWriter, object.getName());
            jsonWriter.name("playerId");
            playerIdAdapter.write(jsonWriter, object.getPlayerId());
            jsonWriter.name("revives");
            revivesAdapter.write(jsonWriter, object.getRevives());
            jsonWriter.name("rideDistance");
            rideDistanceAdapter.write(jsonWriter, object.getRideDistance());
            jsonWriter.name("roadKills");
            roadKillsAdapter.write(jsonWriter, object.getRoadKills());
            jsonWriter.name("teamKills");
            teamKillsAdapter.write(jsonWriter, object.getTeamKills());
            jsonWriter.name("timeSurvived");
            timeSurvivedAdapter.write(jsonWriter, object.getTimeSurvived());
            jsonWriter.name("vehicleDestroys");
            vehicleDestroysAdapter.write(jsonWriter, object.getVehicleDestroys());
            jsonWriter.name("walkDistance");
            walkDistanceAdapter.write(jsonWriter, object.getWalkDistance());
            jsonWriter.name("weaponsAcquired");
            weaponsAcquiredAdapter.write(jsonWriter, object.getWeaponsAcquired());
            jsonWriter.name("winPlace");
            winPlaceAdapter.write(jsonWriter, object.getWinPlace());
            jsonWriter.name("winPointsDelta");
            winPointsDeltaAdapter.write(jsonWriter, object.getWinPointsDelta());
            // Key differs from the property: rosterRank goes out as "rank", the same literal
            // read() matches on.
            jsonWriter.name("rank");
            rosterRankAdapter.write(jsonWriter, object.getRosterRank());
            // Likewise rosterTeadId is written under "teamId".
            jsonWriter.name("teamId");
            rosterTeadIdAdapter.write(jsonWriter, object.getRosterTeadId());
            // Closes the object opened above; keys appear in the order written here, but read()
            // does not depend on that order.
            jsonWriter.endObject();
        }

        /**
         * Reads one JSON object into a new AutoValue_IncludedStats. JSON null yields null.
         * Otherwise each property starts at its fallback, each known key overwrites it, unknown
         * keys are skipped, and the result is built once the object closes.
         */
        @Override
        public IncludedStats read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                // nextNull() consumes the null, leaving the caller's reader just past this value,
                // as it would be after a full object.
                jsonReader.nextNull();
                return null;
            }
            // Throws IllegalStateException if the next token is neither null nor the start of an
            // object, for example a JSON array or a bare number.
            jsonReader.beginObject();
            // Local copies of the fallbacks: parsed values land in these locals, not in the
            // fields, so values from one read cannot carry over into the next read on the same
            // adapter.
            Integer defaultDBNOs = this.defaultDBNOs;
            Integer defaultAssists = this.defaultAssists;
            Integer defaultBoosts = this.defaultBoosts;
            Float defaultDamageDealt = this.defaultDamageDealt;
            String defaultDeathType = this.defaultDeathType;
            Integer defaultHeadshotKills = this.defaultHeadshotKills;
            Integer defaultHeals = this.defaultHeals;
            Integer defaultKillPlace = this.defaultKillPlace;
            Float defaultKillPointsDelta = this.defaultKillPointsDelta;
            Integer defaultKillStreaks = this.defaultKillStreaks;
            Integer defaultKills = this.defaultKills;
            Integer defaultLastKillPoints = this.defaultLastKillPoints;
            Integer defaultKillPoints = this.defaultKillPoints;
            Integer defaultLastWinPoints = this.defaultLastWinPoints;
            Integer defaultWinPoints = this.defaultWinPoints;
            String defaultLongestKill = this.defaultLongestKill;
            Integer defaultMostDamage = this.defaultMostDamage;
            String defaultName = this.defaultName;
            String defaultPlayerId = this.defaultPlayerId;
            Integer defaultRevives = this.defaultRevives;
            String defaultRideDistance = this.defaultRideDistance;
            Integer defaultRoadKills = this.defaultRoadKills;
            Integer defaultTeamKills = this.defaultTeamKills;
            Float defaultTimeSurvived = this.defaultTimeSurvived;
            Integer defaultVehicleDestroys = this.defaultVehicleDestroys;
            String defaultWalkDistance = this.defaultWalkDistance;
            Integer defaultWeaponsAcquired = this.defaultWeaponsAcquired;
            Integer defaultWinPlace = this.defaultWinPlace;
            Float defaultWinPointsDelta = this.defaultWinPointsDelta;
            Integer defaultRosterRank = this.defaultRosterRank;
            String defaultRosterTeadId = this.defaultRosterTeadId;
            // Loops over name/value pairs until the object ends; keys may arrive in any order, and
            // a key that never appears leaves its local at the fallback.
            while (jsonReader.hasNext()) {
                // nextName() consumes the key, and every branch must then consume exactly one
                // value, through a delegate or skipValue(), or the next nextName() fails. If a key
                // repeats, the later value overwrites the earlier one.
                switch (jsonReader.nextName()) {
                    case "DBNOs":
                        // An explicit JSON null is read as null by Gson's Integer adapter and
                        // overrides the fallback, so {"DBNOs": null} gives null even after
                        // setDefaultDBNOs(0).
                        defaultDBNOs = DBNOsAdapter.read(jsonReader);
                        break;
                    case "assists":
                        defaultAssists = assistsAdapter.read(jsonReader);
                        break;
                    case "boosts":
                        defaultBoosts = boostsAdapter.read(jsonReader);
                        break;
                    case "damageDealt":
                        // The Float delegate narrows the parsed double to float, so 1234.56
                        // becomes the nearest float value rather than exactly 1234.56.
                        defaultDamageDealt = damageDealtAdapter.read(jsonReader);
                        break;
                    case "deathType":
                        defaultDeathType = deathTypeAdapter.read(jsonReader);
                        break;
                    case "headshotKills":
                        defaultHeadshotKills = headshotKillsAdapter.read(jsonReader);
                        break;
                    case "heals":
                        defaultHeals = healsAdapter.read(jsonReader);
                        break;
                    case "killPlace":
                        defaultKillPlace = killPlaceAdapter.read(jsonReader);
                        break;
                    case "killPointsDelta":
                        defaultKillPointsDelta = killPointsDeltaAdapter.read(jsonReader);
                        break;
                    case "killStreaks":
                        defaultKillStreaks = killStreaksAdapter.read(jsonReader);
                        break;
                    case "kills":
                        // Integer delegates accept whole values only: 3, 3.0 and the quoted "3"
                        // all give 3, while 3.5 makes the whole read fail with a
                        // JsonSyntaxException.
                        defaultKills = killsAdapter.read(jsonReader);
                        break;
                    case "lastKillPoints":
                        defaultLastKillPoints = lastKillPointsAdapter.read(jsonReader);
                        break;
                    case "killPoints":
                        defaultKillPoints = killPointsAdapter.read(jsonReader);
                        break;
                    case "lastWinPoints":
                        defaultLastWinPoints = lastWinPointsAdapter.read(jsonReader);
                        break;
                    case "winPoints":
                        defaultWinPoints = winPointsAdapter.read(jsonReader);
                        break;
                    case "longestKill":
                        // String delegates also accept a bare number or boolean and keep its text,
                        // so "longestKill": 87.3 reads as the String "87.3".
                        defaultLongestKill = longestKillAdapter.read(jsonReader);
                        break;
                    case "mostDamage":
                        defaultMostDamage = mostDamageAdapter.read(jsonReader);
                        break;
                    case "name":
                        defaultName = nameAdapter.read(jsonReader);
                        break;
                    case "playerId":
                        defaultPlayerId = playerIdAdapter.read(jsonReader);
                        break;
                    case "revives":
                        defaultRevives = revivesAdapter.read(jsonReader);
                        break;
                    case "rideDistance":
                        defaultRideDistance = rideDistanceAdapter.read(jsonReader);
                        break;
                    case "roadKills":
                        defaultRoadKills = roadKillsAdapter.read(jsonReader);
                        break;
                    case "teamKills":
                        defaultTeamKills = teamKillsAdapter.read(jsonReader);
                        break;
                    case "timeSurvived":
                        defaultTimeSurvived = timeSurvivedAdapter.read(jsonReader);
                        break;
                    case "vehicleDestroys":
                        defaultVehicleDestroys = vehicleDestroysAdapter.read(jsonReader);
                        break;
                    case "walkDistance":
                        defaultWalkDistance = walkDistanceAdapter.read(jsonReader);
                        break;
                    case "weaponsAcquired":
                        defaultWeaponsAcquired = weaponsAcquiredAdapter.read(jsonReader);
                        break;
                    case "winPlace":
                        defaultWinPlace = winPlaceAdapter.read(jsonReader);
                        break;
                    case "winPointsDelta":
                        defaultWinPointsDelta = winPointsDeltaAdapter.read(jsonReader);
                        break;
                    // "rank" fills rosterRank; a key spelled "rosterRank" falls to the default
                    // branch and is ignored.
                    case "rank":
                        defaultRosterRank = rosterRankAdapter.read(jsonReader);
                        break;
                    // Similarly "teamId" fills rosterTeadId, and a "rosterTeadId" key would be
                    // skipped.
                    case "teamId":
                        defaultRosterTeadId = rosterTeadIdAdapter.read(jsonReader);
                        break;
                    // Unknown keys are skipped along with their entire value, including nested
                    // objects or arrays, so extra fields in the input do not break parsing.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            // Consumes the closing brace so the reader sits just after this object for whatever
            // parses next.
            jsonReader.endObject();
            // Arguments follow the constructor's parameter order; each local holds either the last
            // value parsed for its key or the fallback copied at the start.
            return new AutoValue_IncludedStats(
                    defaultDBNOs,
                    defaultAssists,
                    defaultBoosts,
                    defaultDamageDealt,
                    defaultDeathType,
                    defaultHeadshotKills,
                    defaultHeals,
                    defaultKillPlace,
                    defaultKillPointsDelta,
                    defaultKillStreaks,
                    defaultKills,
                    defaultLastKillPoints,
                    defaultKillPoints,
                    defaultLastWinPoints,
                    defaultWinPoints,
                    defaultLongestKill,
                    defaultMostDamage,
                    defaultName,
                    defaultPlayerId,
                    defaultRevives,
                    defaultRideDistance,
                    defaultRoadKills,
                    defaultTeamKills,
                    defaultTimeSurvived,
                    defaultVehicleDestroys,
                    defaultWalkDistance,
                    defaultWeaponsAcquired,
                    defaultWinPlace,
                    defaultWinPointsDelta,
                    defaultRosterRank,
                    defaultRosterTeadId);
        }
    }
}

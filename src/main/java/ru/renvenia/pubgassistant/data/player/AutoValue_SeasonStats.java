/*
 * Converts season statistics between JSON objects and immutable SeasonStats values through Gson,
 * and supplies the concrete SeasonStats subclass that reading produces. GsonTypeAdapter looks up
 * one Gson adapter per property when it is built, and callers may then set per-property defaults
 * through chained setters. read seeds each property from those defaults, overwrites the ones whose
 * JSON keys appear, skips unknown keys and hands all 29 values to the AutoValue_SeasonStats
 * constructor; write emits the same 29 keys in a fixed order. Several JSON keys differ from the
 * Java names (for example "rideDistance" for rideDist), and read and write must keep the same
 * spelling for values to round-trip.
 */
package ru.renvenia.pubgassistant.data.player;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Final concrete SeasonStats type; it adds only a package-private constructor and the nested Gson
 * adapter on top of $AutoValue_SeasonStats.
 */
final class AutoValue_SeasonStats extends $AutoValue_SeasonStats {

    /**
     * Package-private, so it is reachable only within this package; read() is the caller shown
     * here. Any argument may be null, because read() passes through defaults that start out null
     * and JSON nulls, and this constructor checks none of them.
     */
    AutoValue_SeasonStats(
            final Integer assists,
            final String boosts,
            final String DBNOs,
            final String dailyKills,
            final Float damageDealt,
            final String days,
            final Integer headshotKills,
            final Integer heals,
            final Float killPoints,
            final Integer kills,
            final Float longestKill,
            final Float longestTimeSurvd,
            final String losses,
            final String maxKillStreaks,
            final String mostSurvTime,
            final Integer revives,
            final String rideDist,
            final String roadKills,
            final String roundMostKills,
            final Integer roundPlayed,
            final Integer suicides,
            final Integer teamKills,
            final Float timeSurvd,
            final Integer top10,
            final String vehicleDestroys,
            final String walkDistance,
            final String weaponAcquired,
            final Float winPoints,
            final Integer wins) {
        // Arguments are positional, and many neighbours share a type (boosts, DBNOs and dailyKills
        // are all String), so swapping two of them still compiles but silently exchanges the two
        // values.
        super(
                assists,
                boosts,
                DBNOs,
                dailyKills,
                damageDealt,
                days,
                headshotKills,
                heals,
                killPoints,
                kills,
                longestKill,
                longestTimeSurvd,
                losses,
                maxKillStreaks,
                mostSurvTime,
                revives,
                rideDist,
                roadKills,
                roundMostKills,
                roundPlayed,
                suicides,
                teamKills,
                timeSurvd,
                top10,
                vehicleDestroys,
                walkDistance,
                weaponAcquired,
                winPoints,
                wins);
    }

    /**
     * Maps each property by an explicit key literal rather than by reflection, so renaming a
     * getter does not change the JSON; only the strings in write and read do. An instance holds
     * mutable defaults, so one configured with setters affects every later read made through it.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<SeasonStats> {
        /**
         * Delegate adapters, one per property, taken from the Gson instance once in the
         * constructor and reused on every read and write; each type argument must match the
         * accessor's return type in SeasonStats.
         */
        private final TypeAdapter<Integer> assistsAdapter;
        private final TypeAdapter<String> boostsAdapter;
        private final TypeAdapter<String> DBNOsAdapter;
        private final TypeAdapter<String> dailyKillsAdapter;
        private final TypeAdapter<Float> damageDealtAdapter;
        private final TypeAdapter<String> daysAdapter;
        private final TypeAdapter<Integer> headshotKillsAdapter;
        private final TypeAdapter<Integer> healsAdapter;
        private final TypeAdapter<Float> killPointsAdapter;
        private final TypeAdapter<Integer> killsAdapter;
        private final TypeAdapter<Float> longestKillAdapter;
        private final TypeAdapter<Float> longestTimeSurvdAdapter;
        private final TypeAdapter<String> lossesAdapter;
        private final TypeAdapter<String> maxKillStreaksAdapter;
        private final TypeAdapter<String> mostSurvTimeAdapter;
        private final TypeAdapter<Integer> revivesAdapter;
        private final TypeAdapter<String> rideDistAdapter;
        private final TypeAdapter<String> roadKillsAdapter;
        private final TypeAdapter<String> roundMostKillsAdapter;
        private final TypeAdapter<Integer> roundPlayedAdapter;
        private final TypeAdapter<Integer> suicidesAdapter;
        private final TypeAdapter<Integer> teamKillsAdapter;
        private final TypeAdapter<Float> timeSurvdAdapter;
        private final TypeAdapter<Integer> top10Adapter;
        private final TypeAdapter<String> vehicleDestroysAdapter;
        private final TypeAdapter<String> walkDistanceAdapter;
        private final TypeAdapter<String> weaponAcquiredAdapter;
        private final TypeAdapter<Float> winPointsAdapter;
        private final TypeAdapter<Integer> winsAdapter;
        /**
         * Fallback values used by read() when a key is missing from the JSON object; all start as
         * null, so without setters a missing key yields a null property. write() never consults
         * them.
         */
        private Integer defaultAssists = null;
        private String defaultBoosts = null;
        private String defaultDBNOs = null;
        private String defaultDailyKills = null;
        private Float defaultDamageDealt = null;
        private String defaultDays = null;
        private Integer defaultHeadshotKills = null;
        private Integer defaultHeals = null;
        private Float defaultKillPoints = null;
        private Integer defaultKills = null;
        private Float defaultLongestKill = null;
        private Float defaultLongestTimeSurvd = null;
        private String defaultLosses = null;
        private String defaultMaxKillStreaks = null;
        private String defaultMostSurvTime = null;
        private Integer defaultRevives = null;
        private String defaultRideDist = null;
        private String defaultRoadKills = null;
        private String defaultRoundMostKills = null;
        private Integer defaultRoundPlayed = null;
        private Integer defaultSuicides = null;
        private Integer defaultTeamKills = null;
        private Float defaultTimeSurvd = null;
        private Integer defaultTop10 = null;
        private String defaultVehicleDestroys = null;
        private String defaultWalkDistance = null;
        private String defaultWeaponAcquired = null;
        private Float defaultWinPoints = null;
        private Integer defaultWins = null;

        /**
         * Resolves every delegate with gson.getAdapter by boxed class, so whatever adapter the
         * given Gson has for Integer, Float or String is the one used for every property of that
         * type.
         */
        public GsonTypeAdapter(final Gson gson) {
            // Gson's default Integer adapter reads through nextInt, so a fractional value such as
            // 2.5, or one beyond the int range, fails the whole read with a JsonSyntaxException
            // instead of being rounded.
            this.assistsAdapter = gson.getAdapter(Integer.class);
            // String-typed counts such as boosts go through Gson's String adapter, which by
            // default also accepts a JSON number and returns its text, so "boosts": 3 reads as "3"
            // and is written back as the JSON string "3".
            this.boostsAdapter = gson.getAdapter(String.class);
            this.DBNOsAdapter = gson.getAdapter(String.class);
            this.dailyKillsAdapter = gson.getAdapter(String.class);
            // Gson's Float adapter parses a double and narrows it, so a value such as 123.456789
            // loses precision when read into damageDealt.
            this.damageDealtAdapter = gson.getAdapter(Float.class);
            this.daysAdapter = gson.getAdapter(String.class);
            this.headshotKillsAdapter = gson.getAdapter(Integer.class);
            this.healsAdapter = gson.getAdapter(Integer.class);
            this.killPointsAdapter = gson.getAdapter(Float.class);
            this.killsAdapter = gson.getAdapter(Integer.class);
            this.longestKillAdapter = gson.getAdapter(Float.class);
            this.longestTimeSurvdAdapter = gson.getAdapter(Float.class);
            this.lossesAdapter = gson.getAdapter(String.class);
            this.maxKillStreaksAdapter = gson.getAdapter(String.class);
            this.mostSurvTimeAdapter = gson.getAdapter(String.class);
            this.revivesAdapter = gson.getAdapter(Integer.class);
            this.rideDistAdapter = gson.getAdapter(String.class);
            this.roadKillsAdapter = gson.getAdapter(String.class);
            this.roundMostKillsAdapter = gson.getAdapter(String.class);
            this.roundPlayedAdapter = gson.getAdapter(Integer.class);
            this.suicidesAdapter = gson.getAdapter(Integer.class);
            this.teamKillsAdapter = gson.getAdapter(Integer.class);
            this.timeSurvdAdapter = gson.getAdapter(Float.class);
            this.top10Adapter = gson.getAdapter(Integer.class);
            this.vehicleDestroysAdapter = gson.getAdapter(String.class);
            this.walkDistanceAdapter = gson.getAdapter(String.class);
            this.weaponAcquiredAdapter = gson.getAdapter(String.class);
            this.winPointsAdapter = gson.getAdapter(Float.class);
            this.winsAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Each default setter stores its argument, which may be null, and returns this so calls
         * can be chained; the value applies only to read() calls made after it is set.
         */
        public GsonTypeAdapter setDefaultAssists(final Integer defaultAssists) {
            this.defaultAssists = defaultAssists;
            return this;
        }

        public GsonTypeAdapter setDefaultBoosts(final String defaultBoosts) {
            this.defaultBoosts = defaultBoosts;
            return this;
        }

        public GsonTypeAdapter setDefaultDBNOs(final String defaultDBNOs) {
            this.defaultDBNOs = defaultDBNOs;
            return this;
        }

        public GsonTypeAdapter setDefaultDailyKills(final String defaultDailyKills) {
            this.defaultDailyKills = defaultDailyKills;
            return this;
        }

        public GsonTypeAdapter setDefaultDamageDealt(final Float defaultDamageDealt) {
            this.defaultDamageDealt = defaultDamageDealt;
            return this;
        }

        public GsonTypeAdapter setDefaultDays(final String defaultDays) {
            this.defaultDays = defaultDays;
            return this;
        }

        public GsonTypeAdapter setDefaultHeadshotKills(final Integer defaultHeadshotKills) {
            this.defaultHeadshotKills = defaultHeadshotKills;
            return this;
        }

        public GsonTypeAdapter setDefaultHeals(final Integer defaultHeals) {
            this.defaultHeals = defaultHeals;
            return this;
        }

        public GsonTypeAdapter setDefaultKillPoints(final Float defaultKillPoints) {
            this.defaultKillPoints = defaultKillPoints;
            return this;
        }

        public GsonTypeAdapter setDefaultKills(final Integer defaultKills) {
            this.defaultKills = defaultKills;
            return this;
        }

        public GsonTypeAdapter setDefaultLongestKill(final Float defaultLongestKill) {
            this.defaultLongestKill = defaultLongestKill;
            return this;
        }

        public GsonTypeAdapter setDefaultLongestTimeSurvd(final Float defaultLongestTimeSurvd) {
            this.defaultLongestTimeSurvd = defaultLongestTimeSurvd;
            return this;
        }

        public GsonTypeAdapter setDefaultLosses(final String defaultLosses) {
            this.defaultLosses = defaultLosses;
            return this;
        }

        public GsonTypeAdapter setDefaultMaxKillStreaks(final String defaultMaxKillStreaks) {
            this.defaultMaxKillStreaks = defaultMaxKillStreaks;
            return this;
        }

        public GsonTypeAdapter setDefaultMostSurvTime(final String defaultMostSurvTime) {
            this.defaultMostSurvTime = defaultMostSurvTime;
            return this;
        }

        public GsonTypeAdapter setDefaultRevives(final Integer defaultRevives) {
            this.defaultRevives = defaultRevives;
            return this;
        }

        public GsonTypeAdapter setDefaultRideDist(final String defaultRideDist) {
            this.defaultRideDist = defaultRideDist;
            return this;
        }

        public GsonTypeAdapter setDefaultRoadKills(final String defaultRoadKills) {
            this.defaultRoadKills = defaultRoadKills;
            return this;
        }

        public GsonTypeAdapter setDefaultRoundMostKills(final String defaultRoundMostKills) {
            this.defaultRoundMostKills = defaultRoundMostKills;
            return this;
        }

        public GsonTypeAdapter setDefaultRoundPlayed(final Integer defaultRoundPlayed) {
            this.defaultRoundPlayed = defaultRoundPlayed;
            return this;
        }

        public GsonTypeAdapter setDefaultSuicides(final Integer defaultSuicides) {
            this.defaultSuicides = defaultSuicides;
            return this;
        }

        public GsonTypeAdapter setDefaultTeamKills(final Integer defaultTeamKills) {
            this.defaultTeamKills = defaultTeamKills;
            return this;
        }

        public GsonTypeAdapter setDefaultTimeSurvd(final Float defaultTimeSurvd) {
            this.defaultTimeSurvd = defaultTimeSurvd;
            return this;
        }

        public GsonTypeAdapter setDefaultTop10(final Integer defaultTop10) {
            this.defaultTop10 = defaultTop10;
            return this;
        }

        public GsonTypeAdapter setDefaultVehicleDestroys(final String defaultVehicleDestroys) {
            this.defaultVehicleDestroys = defaultVehicleDestroys;
            return this;
        }

        public GsonTypeAdapter setDefaultWalkDistance(final String defaultWalkDistance) {
            this.defaultWalkDistance = defaultWalkDistance;
            return this;
        }

        public GsonTypeAdapter setDefaultWeaponAcquired(final String defaultWeaponAcquired) {
            this.defaultWeaponAcquired = defaultWeaponAcquired;
            return this;
        }

        public GsonTypeAdapter setDefaultWinPoints(final Float defaultWinPoints) {
            this.defaultWinPoints = defaultWinPoints;
            return this;
        }

        /**
         * Last of the 29 setters; a property added to SeasonStats needs a matching delegate,
         * default field, setter, local in read, case label and write entry here, or it will never
         * be read or written.
         */
        public GsonTypeAdapter setDefaultWins(final Integer defaultWins) {
            this.defaultWins = defaultWins;
            return this;
        }

        /**
         * Serializes every property under its JSON key in a fixed order, ignoring the defaults; a
         * null property goes through its delegate as JSON null, and whether that name/null pair
         * then appears depends on the writer's serializeNulls setting.
         */
        @Override
        public void write(final JsonWriter out, final SeasonStats value) throws IOException {
            // A null SeasonStats becomes a JSON null rather than an empty object, matching read(),
            // which returns null for a JSON null.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("assists");
            this.assistsAdapter.write(out, value.getAssists());
            out.name("boosts");
            this.boostsAdapter.write(out, value.getBoosts());
            // The key is "dBNOs" with a lower-case d although the getter is getDBNOs; read()
            // matches this exact spelling, so the two must change together.
            out.name("dBNOs");
            this.DBNOsAdapter.write(out, value.getDBNOs());
            out.name("dailyKills");
            this.dailyKillsAdapter.write(out, value.getDailyKills());
            out.name("damageDealt");
            this.damageDealtAdapter.write(out, value.getDamageDealt());
            out.name("days");
            this.daysAdapter.write(out, value.getDays());
            out.name("headshotKills");
            this.headshotKillsAdapter.write(out, value.getHeadshotKills());
            out.name("heals");
            this.healsAdapter.write(out, value.getHeals());
            out.name("killPoints");
            this.killPointsAdapter.write(out, value.getKillPoints());
            out.name("kills");
            this.killsAdapter.write(out, value.getKills());
            out.name("longestKill");
            this.longestKillAdapter.write(out, value.getLongestKill());
            // Abbreviated Java names map to full words in JSON here and below: longestTimeSurvd is
            // written as "longestTimeSurvived", mostSurvTime as "mostSurvivalTime" and rideDist as
            // "rideDistance".
            out.name("longestTimeSurvived");
            this.longestTimeSurvdAdapter.write(out, value.getLongestTimeSurvd());
            out.name("losses");
            this.lossesAdapter.write(out, value.getLosses());
            out.name("maxKillStreaks");
            this.maxKillStreaksAdapter.write(out, value.getMaxKillStreaks());
            out.name("mostSurvivalTime");
            this.mostSurvTimeAdapter.write(out, value.getMostSurvTime());
            out.name("revives");
            this.revivesAdapter.write(out, value.getRevives());
            out.name("rideDistance");
            this.rideDistAdapter.write(out, value.getRideDist());
            out.name("roadKills");
            this.roadKillsAdapter.write(out, value.getRoadKills());
            out.name("roundMostKills");
            this.roundMostKillsAdapter.write(out, value.getRoundMostKills());
            // Singular Java names map to plural keys: roundPlayed becomes "roundsPlayed", top10
            // becomes "top10s" and weaponAcquired becomes "weaponsAcquired".
            out.name("roundsPlayed");
            this.roundPlayedAdapter.write(out, value.getRoundPlayed());
            out.name("suicides");
            this.suicidesAdapter.write(out, value.getSuicides());
            out.name("teamKills");
            this.teamKillsAdapter.write(out, value.getTeamKills());
            out.name("timeSurvived");
            this.timeSurvdAdapter.write(out, value.getTimeSurvd());
            out.name("top10s");
            this.top10Adapter.write(out, value.getTop10());
            out.name("vehicleDestroys");
            this.vehicleDestroysAdapter.write(out, value.getVehicleDestroys());
            out.name("walkDistance");
            this.walkDistanceAdapter.write(out, value.getWalkDistance());
            out.name("weaponsAcquired");
            this.weaponAcquiredAdapter.write(out, value.getWeaponAcquired());
            out.name("winPoints");
            this.winPointsAdapter.write(out, value.getWinPoints());
            out.name("wins");
            this.winsAdapter.write(out, value.getWins());
            out.endObject();
        }

        /**
         * Parses one JSON object into a new AutoValue_SeasonStats, or returns null for a JSON
         * null; keys may arrive in any order.
         */
        @Override
        public SeasonStats read(final JsonReader in) throws IOException {
            // Peeking first lets a JSON null be consumed and mapped to null instead of making
            // beginObject throw.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // Any other token, such as an array or a number, makes beginObject throw
            // IllegalStateException.
            in.beginObject();
            // Each local starts from its configured default, so a key absent from the input keeps
            // it: after setDefaultKills(0), the input {"assists":2} gives assists 2, kills 0 and
            // null for every property without a default.
            Integer assists = this.defaultAssists;
            String boosts = this.defaultBoosts;
            String dBNOs = this.defaultDBNOs;
            String dailyKills = this.defaultDailyKills;
            Float damageDealt = this.defaultDamageDealt;
            String days = this.defaultDays;
            Integer headshotKills = this.defaultHeadshotKills;
            Integer heals = this.defaultHeals;
            Float killPoints = this.defaultKillPoints;
            Integer kills = this.defaultKills;
            Float longestKill = this.defaultLongestKill;
            Float longestTimeSurvived = this.defaultLongestTimeSurvd;
            String losses = this.defaultLosses;
            String maxKillStreaks = this.defaultMaxKillStreaks;
            String mostSurvivalTime = this.defaultMostSurvTime;
            Integer revives = this.defaultRevives;
            String rideDistance = this.defaultRideDist;
            String roadKills = this.defaultRoadKills;
            String roundMostKills = this.defaultRoundMostKills;
            Integer roundsPlayed = this.defaultRoundPlayed;
            Integer suicides = this.defaultSuicides;
            Integer teamKills = this.defaultTeamKills;
            Float timeSurvived = this.defaultTimeSurvd;
            Integer top10s = this.defaultTop10;
            String vehicleDestroys = this.defaultVehicleDestroys;
            String walkDistance = this.defaultWalkDistance;
            String weaponsAcquired = this.defaultWeaponAcquired;
            Float winPoints = this.defaultWinPoints;
            Integer wins = this.defaultWins;
            // Keys are handled in input order; if a key repeats, the later value overwrites the
            // earlier one. A key present with JSON null replaces the default with null, since
            // Gson's built-in delegates read a JSON null as null.
            while (in.hasNext()) {
                // Matching is exact and case-sensitive, so an input key spelled "DBNOs" or
                // "roundPlayed" falls to the default branch and is ignored.
                switch (in.nextName()) {
                    case "assists":
                        assists = this.assistsAdapter.read(in);
                        break;
                    case "boosts":
                        boosts = this.boostsAdapter.read(in);
                        break;
                    case "dBNOs":
                        dBNOs = this.DBNOsAdapter.read(in);
                        break;
                    case "dailyKills":
                        dailyKills = this.dailyKillsAdapter.read(in);
                        break;
                    case "damageDealt":
                        damageDealt = this.damageDealtAdapter.read(in);
                        break;
                    case "days":
                        days = this.daysAdapter.read(in);
                        break;
                    case "headshotKills":
                        headshotKills = this.headshotKillsAdapter.read(in);
                        break;
                    case "heals":
                        heals = this.healsAdapter.read(in);
                        break;
                    case "killPoints":
                        killPoints = this.killPointsAdapter.read(in);
                        break;
                    case "kills":
                        kills = this.killsAdapter.read(in);
                        break;
                    case "longestKill":
                        longestKill = this.longestKillAdapter.read(in);
                        break;
                    case "longestTimeSurvived":
                        longestTimeSurvived = this.longestTimeSurvdAdapter.read(in);
                        break;
                    case "losses":
                        losses = this.lossesAdapter.read(in);
                        break;
                    case "maxKillStreaks":
                        maxKillStreaks = this.maxKillStreaksAdapter.read(in);
                        break;
                    case "mostSurvivalTime":
                        mostSurvivalTime = this.mostSurvTimeAdapter.read(in);
                        break;
                    case "revives":
                        revives = this.revivesAdapter.read(in);
                        break;
                    case "rideDistance":
                        rideDistance = this.rideDistAdapter.read(in);
                        break;
                    case "roadKills":
                        roadKills = this.roadKillsAdapter.read(in);
                        break;
                    case "roundMostKills":
                        roundMostKills = this.roundMostKillsAdapter.read(in);
                        break;
                    case "roundsPlayed":
                        roundsPlayed = this.roundPlayedAdapter.read(in);
                        break;
                    case "suicides":
                        suicides = this.suicidesAdapter.read(in);
                        break;
                    case "teamKills":
                        teamKills = this.teamKillsAdapter.read(in);
                        break;
                    case "timeSurvived":
                        timeSurvived = this.timeSurvdAdapter.read(in);
                        break;
                    case "top10s":
                        top10s = this.top10Adapter.read(in);
                        break;
                    case "vehicleDestroys":
                        vehicleDestroys = this.vehicleDestroysAdapter.read(in);
                        break;
                    case "walkDistance":
                        walkDistance = this.walkDistanceAdapter.read(in);
                        break;
                    case "weaponsAcquired":
                        weaponsAcquired = this.weaponAcquiredAdapter.read(in);
                        break;
                    case "winPoints":
                        winPoints = this.winPointsAdapter.read(in);
                        break;
                    case "wins":
                        wins = this.winsAdapter.read(in);
                        break;
                    default:
                        // skipValue consumes the whole value, nested objects and arrays included,
                        // so an unknown key leaves the reader positioned at the next name.
                        in.skipValue();
                        break;
                }
            }
            // Once hasNext is false this consumes the closing brace, leaving the reader after the
            // object for any enclosing adapter.
            in.endObject();
            // The locals carry JSON-key names but must be passed in the constructor's parameter
            // order; nothing here checks for nulls, so the result can hold null properties.
            return new AutoValue_SeasonStats(
                    assists,
                    boosts,
                    dBNOs,
                    dailyKills,
                    damageDealt,
                    days,
                    headshotKills,
                    heals,
                    killPoints,
                    kills,
                    longestKill,
                    longestTimeSurvived,
                    losses,
                    maxKillStreaks,
                    mostSurvivalTime,
                    revives,
                    rideDistance,
                    roadKills,
                    roundMostKills,
                    roundsPlayed,
                    suicides,
                    teamKills,
                    timeSurvived,
                    top10s,
                    vehicleDestroys,
                    walkDistance,
                    weaponsAcquired,
                    winPoints,
                    wins);
        }
    }
}

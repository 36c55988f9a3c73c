/*
 * Copies six header fields of a Match (creation date, id, duration, game mode, map and shard) so
 * they can be kept without the whole match.
 */
package ru.renvenia.pubgassistant.data;

import java.util.Date;

import ru.renvenia.pubgassistant.data.constant.Map;
import ru.renvenia.pubgassistant.data.constant.Mode;
import ru.renvenia.pubgassistant.data.matches.Match;

public class FavoriteMatch {
    public Date getMatchDate() {
        return matchDate;
    }

    private final Date matchDate;

    public String getId() {
        return id;
    }

    private final String id;

    public Integer getDuration() {
        return duration;
    }

    private final Integer duration;

    public Mode getGamemode() {
        return gamemode;
    }

    private final Mode gamemode;

    public Map getMap() {
        return map;
    }

    private final Map map;

    public String getShard() {
        return shard;
    }

    /**
     * m, its header and the header's attributes must all be non-null, or this throws
     * NullPointerException. The Match itself isn't kept.
     */
    public FavoriteMatch(Match m){

        this.matchDate = m.getHeader().getAttributes().getCreatedAt();
        this.id = m.getHeader().getId();
        this.duration = m.getHeader().getAttributes().getDuration();
        this.gamemode = m.getHeader().getAttributes().getGameMode();
        this.map = m.getHeader().getAttributes().getMapName();
        this.shard = m.getHeader().getAttributes().getShardId();
    }

    private final String shard;

}

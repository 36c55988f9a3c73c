/*
 * Holds a player's nickname, shard and account id as final strings. Serializable lets it be
 * written with the object streams that DiskPersister and DiskPersisterData use.
 */
package ru.renvenia.pubgassistant.data;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class FavoritePlayer implements Serializable {

    @NonNull
    public String getNickname() {
        return nickname;
    }

    @NonNull
    public String getShard() {
        return shard;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    private final String nickname;

    @NonNull
    private final String shard;

    @NonNull
    private final String id;


    public FavoritePlayer(@NonNull String nickname, @NonNull String shard, @NonNull String id) {
        this.nickname = nickname;
        this.shard = shard;
        this.id = id;
    }

}

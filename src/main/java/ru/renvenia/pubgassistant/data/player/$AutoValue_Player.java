/*
 * Immutable record of a player resource: a type string, an id string, an attributes object and a
 * relationships object, all required. The constructor throws NullPointerException naming the first
 * null argument, which lets equals and hashCode call methods on every field directly. The JSON
 * keys declared on the getters match the Java names.
 */
package ru.renvenia.pubgassistant.data.player;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Equality is against the abstract Player type, so any Player whose four getters return equal
 * values counts as equal to this one.
 */
abstract class $AutoValue_Player extends Player {
    private final String type;
    private final String id;
    private final PlayerAttributes attributes;
    private final PlayerRelationships relationships;

    $AutoValue_Player(
            String type,
            String id,
            PlayerAttributes attributes,
            PlayerRelationships relationships) {
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (attributes == null) {
            throw new NullPointerException("Null attributes");
        }
        this.attributes = attributes;
        if (relationships == null) {
            throw new NullPointerException("Null relationships");
        }
        this.relationships = relationships;
    }

    @SerializedName("type")
    @NonNull
    @Override
    public String getType() {
        return type;
    }

    @SerializedName("id")
    @NonNull
    @Override
    public String getId() {
        return id;
    }

    @SerializedName("attributes")
    @NonNull
    @Override
    public PlayerAttributes getAttributes() {
        return attributes;
    }

    @SerializedName("relationships")
    @NonNull
    @Override
    public PlayerRelationships getRelationships() {
        return relationships;
    }

    @Override
    public String toString() {
        return "Player{"
                + "type=" + type + ", "
                + "id=" + id + ", "
                + "attributes=" + attributes + ", "
                + "relationships=" + relationships
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Fields are compared in declaration order and evaluation stops at the first mismatch. The
        // nested attributes and relationships are compared only when type and id already match.
        if (o instanceof Player) {
            Player that = (Player) o;
            return (this.type.equals(that.getType()))
                    && (this.id.equals(that.getId()))
                    && (this.attributes.equals(that.getAttributes()))
                    && (this.relationships.equals(that.getRelationships()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same 1000003 multiply-then-XOR chain over the four fields. It must stay
        // consistent with equals, so a field added to one needs adding to the other.
        int h = 1;
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.attributes.hashCode();
        h *= 1000003;
        h ^= this.relationships.hashCode();
        return h;
    }

}

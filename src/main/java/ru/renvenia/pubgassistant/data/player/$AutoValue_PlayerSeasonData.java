/*
 * Immutable top-level season record that combines a Type value, the season attributes and the
 * season relationships, all three required. The constructor checks them in order, so a failed
 * build reports the first null argument. equals, hashCode and toString walk the same three fields
 * in the same order. The nested objects' own methods carry the comparison down to the per-mode
 * stats and match lists.
 */
package ru.renvenia.pubgassistant.data.player;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import ru.renvenia.pubgassistant.data.constant.Type;

abstract class $AutoValue_PlayerSeasonData extends PlayerSeasonData {
    /**
     * Type comes from the shared constant package, and equality and hashing rely on its own equals
     * and hashCode.
     */
    private final Type type;
    private final PlayerSeasonAttributes attributes;
    private final PlayerSeasonRelationships relationships;

    $AutoValue_PlayerSeasonData(
            Type type,
            PlayerSeasonAttributes attributes,
            PlayerSeasonRelationships relationships) {
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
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
    public Type getType() {
        return type;
    }

    @SerializedName("attributes")
    @NonNull
    @Override
    public PlayerSeasonAttributes getAttributes() {
        return attributes;
    }

    @SerializedName("relationships")
    @NonNull
    @Override
    public PlayerSeasonRelationships getRelationships() {
        return relationships;
    }

    @Override
    public String toString() {
        return "PlayerSeasonData{"
                + "type=" + type + ", "
                + "attributes=" + attributes + ", "
                + "relationships=" + relationships
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PlayerSeasonData) {
            PlayerSeasonData that = (PlayerSeasonData) o;
            // Stops at the first field that differs, so relationships are compared only when type
            // and attributes already match.
            return (this.type.equals(that.getType()))
                    && (this.attributes.equals(that.getAttributes()))
                    && (this.relationships.equals(that.getRelationships()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiply-then-XOR over type, attributes and relationships in that order. Any field added
        // to equals must be added here too, so that equal objects keep hashing alike.
        int h = 1;
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        h ^= this.attributes.hashCode();
        h *= 1000003;
        h ^= this.relationships.hashCode();
        return h;
    }

}

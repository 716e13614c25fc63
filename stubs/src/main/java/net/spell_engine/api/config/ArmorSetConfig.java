// Stand-in for Spell Engine's ArmorSetConfig (not served here): an armor set's values as written in config files.
package net.spell_engine.api.config;

import java.util.ArrayList;
import java.util.List;

public class ArmorSetConfig {
    public Piece head, chest, legs, feet;

    public static ArmorSetConfig with(Piece head, Piece chest, Piece legs, Piece feet) {
        var config = new ArmorSetConfig();
        config.head = head;
        config.chest = chest;
        config.legs = legs;
        config.feet = feet;
        return config;
    }

    public static class Piece {
        public float armor;
        public List<AttributeModifier> attributes = new ArrayList<>();

        public Piece() {}

        public Piece(float armor) {
            this.armor = armor;
        }

        public Piece addAll(List<AttributeModifier> attributes) {
            this.attributes.addAll(attributes);
            return this;
        }
    }
}

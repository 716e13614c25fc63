// Stand-in for Spell Engine's StaffItem (not served here): a melee weapon of a tier.
package net.spell_engine.api.item.weapon;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;

public class StaffItem extends TieredItem {
    public StaffItem(Tier tier, Properties properties) {
        super(tier, properties);
    }
}

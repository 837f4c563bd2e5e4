// Stand-in for the Minecraft client class net.minecraft.entity.item.ArmorStandEntity.
package net.minecraft.entity.item;

import net.minecraft.entity.LivingEntity;

public class ArmorStandEntity extends LivingEntity {
}

/*
 * A thrown item entity that builds the default structure on top of any block it hits on the
 * server. The hit handler places the structure first. It then sends SpawnStructurePayload with the
 * same position, name and facing to every player in that world, so each client animates it. Last,
 * it removes the projectile so it builds only once.
 */
package sysaria.entity;

import sysaria.ImmortalSectGrandHall;
import sysaria.network.SpawnStructurePayload;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3857;
import net.minecraft.class_3965;

public class WandProjectileEntity extends class_3857 {
	/**
	 * Creates the entity from its type alone; no owner is set, so the facing falls back to the
	 * projectile itself.
	 */
	public WandProjectileEntity(class_1299<? extends WandProjectileEntity> type, class_1937 world) {
		super(type, world);
	}

	public WandProjectileEntity(class_1937 world, class_1657 owner) {
		super(ImmortalSectGrandHall.WAND_PROJECTILE_ENTITY_TYPE, owner, world, new class_1799(ImmortalSectGrandHall.WAND_PROJECTILE_ITEM));
	}

	@Override
	protected class_1792 method_16942() {
		return ImmortalSectGrandHall.WAND_PROJECTILE_ITEM;
	}

	@Override
	protected void method_24920(class_3965 hitResult) {
		super.method_24920(hitResult);
		// Builds the default structure on the block hit, facing the thrower's way.
		if (method_37908() instanceof class_3218 world) {
			// The center is the block above the one hit; for example, a hit on (5, 64, 5) centers
			// the structure at (5, 65, 5).
			class_2338 pos = hitResult.method_17777().method_10084();
			// A null owner makes the projectile's own horizontal facing decide.
			class_2350 facing = (method_24921() != null ? method_24921() : this).method_5735();
			String structureName = ImmortalSectGrandHall.getDefaultStructureName();
			ImmortalSectGrandHall.placeStructure(world, pos, structureName, facing);
			for (class_3222 player : world.method_18456()) {
				ServerPlayNetworking.send(player, new SpawnStructurePayload(pos, structureName, facing));
			}
			method_31472();
		}
	}
}

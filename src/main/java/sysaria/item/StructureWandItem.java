/*
 * A wand whose use throws a WandProjectileEntity along the user's pitch and yaw. The projectile is
 * spawned only on the server, and both sides report the same result.
 */
package sysaria.item;

import sysaria.entity.WandProjectileEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;

public class StructureWandItem extends class_1792 {
	public StructureWandItem(class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		if (!world.method_8608()) {
			WandProjectileEntity projectile = new WandProjectileEntity(world, user);
			// No roll offset, a speed of 1.5 and a divergence of 1.0.
			projectile.method_24919(user, user.method_36455(), user.method_36454(), 0.0f, 1.5f, 1.0f);
			world.method_8649(projectile);
		}
		return class_1269.field_5812;
	}
}

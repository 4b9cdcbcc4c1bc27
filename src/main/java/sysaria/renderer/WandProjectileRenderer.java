/*
 * Renders the wand projectile purely through class_953, adding no drawing code of its own.
 */
package sysaria.renderer;

import sysaria.entity.WandProjectileEntity;

import net.minecraft.class_5617;
import net.minecraft.class_953;

public class WandProjectileRenderer extends class_953<WandProjectileEntity> {
	public WandProjectileRenderer(class_5617.class_5618 context) {
		super(context);
	}
}

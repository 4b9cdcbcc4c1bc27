/*
 * Holds one 0xRRGGBB colour per voxel, white until setColor packs new channels in and calls
 * method_5431.
 */
package sysaria.block;

import sysaria.ImmortalSectGrandHall;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class ColoredVoxelBlockEntity extends class_2586 {
	private int packedColor = 0xFFFFFF; // 0xRRGGBB

	public ColoredVoxelBlockEntity(class_2338 pos, class_2680 state) {
		super(ImmortalSectGrandHall.COLORED_VOXEL_BLOCK_ENTITY, pos, state);
	}

	public void setColor(int r, int g, int b) {
		// Each channel must lie in 0–255; for example, 200, 100, 50 packs to 0xC86432, while 256
		// would spill into bit 24.
		packedColor = (r << 16) | (g << 8) | b;
		method_5431();
	}

	public int getPackedColor() {
		return packedColor;
	}
}

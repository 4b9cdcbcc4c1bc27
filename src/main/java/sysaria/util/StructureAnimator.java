/*
 * Turns a list of world positions into bottom-up layers and emits one particle per block, one
 * layer per tick. start must run first: it groups positions by Y in a TreeMap, so the layers come
 * in ascending Y. tick then draws the next layer into the client's current world and reports when
 * none are left. cleanup empties both lists.
 */
package sysaria.util;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_310;

// Marks a structure's blocks with particles, a layer a tick from the bottom up.
public class StructureAnimator {
	/**
	 * The caller's list itself, not a copy, so cleanup clears it too.
	 */
	private final List<class_2338> blockPositions;
	private final List<List<class_2338>> layers = new ArrayList<>();
	private int nextLayer;

	public StructureAnimator(class_2338 pos, String structureName, class_2350 facing, List<class_2338> blockPositions) {
		this.blockPositions = blockPositions;
	}

	public void start() {
		TreeMap<Integer, List<class_2338>> byHeight = new TreeMap<>();
		for (class_2338 block : blockPositions) {
			byHeight.computeIfAbsent(block.method_10264(), y -> new ArrayList<>()).add(block);
		}
		// Y levels with no blocks are skipped, so blocks at y 0 and y 3 appear on consecutive
		// ticks.
		layers.addAll(byHeight.values());
	}

	// True once every block has had its particle.
	public boolean tick() {
		// A null world still uses up the layer, so the animation ends on schedule without
		// particles.
		class_1937 world = class_310.method_1551().field_1687;
		if (nextLayer < layers.size()) {
			for (class_2338 block : layers.get(nextLayer++)) {
				if (world != null) {
					world.method_8406(class_2398.field_11207, block.method_10263() + 0.5, block.method_10264() + 0.5, block.method_10260() + 0.5, 0.0, 0.05, 0.0);
				}
			}
		}
		// With no layers, as before start or for an empty list, the first call already returns
		// true.
		return nextLayer >= layers.size();
	}

	public void cleanup() {
		blockPositions.clear();
		layers.clear();
	}
}

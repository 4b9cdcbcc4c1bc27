/*
 * Exercises the mod end to end inside one StandInGame: the registrations, the rotated coloured
 * placement, the wand's throw-build-animate path and the client command. The game is built only
 * once, because its constructor runs every entrypoint and the registry throws on a repeated id.
 * Each test then starts from an emptied world with no running animations.
 */
package sysaria;

import static org.junit.jupiter.api.Assertions.*;
import static sysaria.ImmortalSectGrandHall.*;

import java.util.List;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.loader.StandInGame;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class ImmortalSectGrandHallTest {
	static final String HALL = "immortal_sect_grand_hall";
	static StandInGame game;
	static class_3218 world;

	@BeforeAll
	static void load() throws Exception {
		game = new StandInGame();
		world = game.world;
	}

	@BeforeEach
	void clear() {
		world.blocks.clear();
		world.blockEntities.clear();
		world.particles = 0;
		StructureAnimationManager.cleanupAll();
	}

	/**
	 * Reads the colour the registered provider gives at (x, y, z), passing a null state and tint
	 * index 0.
	 */
	int color(int x, int y, int z) {
		return ColorProviderRegistry.BLOCK.get(COLORED_VOXEL_BLOCK).method_1697(null, world, new class_2338(x, y, z), 0);
	}

	Object registered(class_2378<?> registry, String path) {
		return registry.method_63535(class_2960.method_60655(MOD_ID, path));
	}

	@Test
	void loads() {
		assertSame(STRUCTURE_WAND, registered(class_7923.field_41178, "structure_wand"));
		assertSame(WAND_PROJECTILE_ITEM, registered(class_7923.field_41178, "wand_projectile"));
		assertSame(WAND_PROJECTILE_ENTITY_TYPE, registered(class_7923.field_41177, "wand_projectile"));
		assertSame(COLORED_VOXEL_BLOCK, registered(class_7923.field_41175, "colored_voxel"));
		assertSame(COLORED_VOXEL_BLOCK_ENTITY, registered(class_7923.field_41181, "colored_voxel"));
		assertEquals(List.of(STRUCTURE_WAND), game.tools.items);
		assertEquals(HALL, getDefaultStructureName());
	}

	@Test
	void placesColoredVoxelsTurnedToTheFacing() {
		class_2338 center = new class_2338(10, 0, 10);
		// The (x, z) pairs of the gold voxel at y 2 for values() indices 2 to 5; with center (10,
		// 0, 10), index 2 expects (9, 2, 9) and index 5 expects (11, 2, 9).
		int[] gold = {9, 9, 11, 11, 9, 11, 11, 9};
		for (int i = 0; i < 4; i++) {
			placeStructure(world, center, HALL, class_2350.values()[i + 2]);
			assertEquals(0xE6B428, color(gold[2 * i], 2, gold[2 * i + 1]));
			clear();
		}
		placeStructure(world, center, "nothing", class_2350.field_11035);
		// Where nothing was placed, the provider is expected to report white.
		assertEquals(0xFFFFFF, color(10, 0, 10));
		placeStructure(world, center, HALL, class_2350.field_11035, 0.5f);
		assertEquals(3, world.blocks.size());
		assertEquals(0xA44F4F, color(10, 0, 10));
	}

	@Test
	void wandBuildsAndTheReceivedPayloadAnimatesLayerByLayer() {
		// face east sets the yaw to 270; use throws the wand's projectile and ticks it until it
		// lands.
		game.run("face east");
		game.run("use");
		assertEquals(0xE6B428, color(3, 2, -2));
		// The particle count builds up across ticks, since clear resets it only before each test.
		game.run("tick 1");
		assertEquals(4, world.particles);
		game.run("tick 2");
		assertEquals(6, world.particles);
		assertEquals(0, StructureAnimationManager.getActiveAnimationCount());
	}

	@Test
	void buildCommandNeedsAnIntegratedServer() {
		game.run("face west");
		game.run("/structure immortal_sect_grand_hall build");
		assertEquals(0xE6B428, color(-1, 2, 1));
		// The command animates directly, and with no tick run its animation stays active until
		// cleanupAll.
		assertEquals(1, StructureAnimationManager.getActiveAnimationCount());
		StructureAnimationManager.cleanupAll();
		assertEquals(0, StructureAnimationManager.getActiveAnimationCount());
		clear();
		// Without an integrated server the command must place nothing; the server is restored at
		// once because every test shares the game.
		game.client.server = null;
		game.run("/structure immortal_sect_grand_hall build");
		game.client.server = new class_1132(world);
		assertTrue(world.blocks.isEmpty());
	}
}

package sysaria;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import sysaria.block.ColoredVoxelBlock;
import sysaria.block.ColoredVoxelBlockEntity;
import sysaria.entity.WandProjectileEntity;
import sysaria.item.StructureWandItem;
import sysaria.network.SpawnStructurePayload;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main initializer. The items and the projectile entity type are registered in the static block,
 * when the class loads. The block and block entity type are registered later, in onInitialize.
 */
public class ImmortalSectGrandHall implements ModInitializer {
	public static final String MOD_ID = "immortal-sect-grand-hall-efcqqwvh";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	private static final Gson GSON = new Gson();

	// Colored Voxel block for 2D structure rendering (NO items, only placed via structure)
	public static class_2248 COLORED_VOXEL_BLOCK;
	public static class_2591<ColoredVoxelBlockEntity> COLORED_VOXEL_BLOCK_ENTITY;

	// Storage for loaded structures (Map of structure name -> structure data)
	public static final Map<String, JsonObject> LOADED_STRUCTURES = new HashMap<>();
	/**
	 * Set to the first manifest name even if that structure's file is missing or fails to parse,
	 * so it may not be a key of LOADED_STRUCTURES.
	 */
	public static String DEFAULT_STRUCTURE_NAME = null; // First listed structure becomes default

	// Structure wand item
	public static final class_1792 STRUCTURE_WAND;

	// Wand projectile item (for rendering)
	public static final class_1792 WAND_PROJECTILE_ITEM;

	// Wand projectile entity type
	public static final class_1299<WandProjectileEntity> WAND_PROJECTILE_ENTITY_TYPE;

	static {
		// The registry key is set on the settings before the item is built, and the same key is
		// used to register it.
		class_5321<class_1792> wandKey = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, "structure_wand"));
		STRUCTURE_WAND = class_2378.method_39197(
				class_7923.field_41178,
				wandKey,
				new StructureWandItem(
						new class_1792.class_1793()
								.method_63686(wandKey)
								.method_7889(1)
				)
		);

		class_5321<class_1792> projectileKey = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, "wand_projectile"));
		WAND_PROJECTILE_ITEM = class_2378.method_39197(
				class_7923.field_41178,
				projectileKey,
				new class_1792(
						new class_1792.class_1793()
								.method_63686(projectileKey)
								.method_7889(1)
				)
		);

		// Uses the same "wand_projectile" path as the item above, but in the entity type registry.
		WAND_PROJECTILE_ENTITY_TYPE = class_2378.method_10230(
				class_7923.field_41177,
				class_2960.method_60655(MOD_ID, "wand_projectile"),
				class_1299.class_1300.<WandProjectileEntity>method_5903(WandProjectileEntity::new, class_1311.field_17715)
						.method_17687(0.25f, 0.25f)
						.method_27299(4)
						.method_27300(10)
						.method_5905(class_5321.method_29179(class_7924.field_41266, class_2960.method_60655(MOD_ID, "wand_projectile")))
		);
	}

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Immortal Sect Grand Hall mod...");

		// Register colored voxel block (2D structure rendering)
		class_5321<class_2248> blockKey = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(MOD_ID, "colored_voxel"));

		// The block must exist before the block entity type is built, because the builder below
		// takes COLORED_VOXEL_BLOCK.
		COLORED_VOXEL_BLOCK = new ColoredVoxelBlock(class_4970.class_2251.method_9637()
				.method_63500(blockKey)
				.method_9632(1.5f)
				.method_9626(class_2498.field_11544));
		class_2378.method_39197(class_7923.field_41175, blockKey, COLORED_VOXEL_BLOCK);

		// Register block entity type (NO item - can only be placed via structure placement)
		COLORED_VOXEL_BLOCK_ENTITY = class_2378.method_10230(
				class_7923.field_41181,
				class_2960.method_60655(MOD_ID, "colored_voxel"),
				FabricBlockEntityTypeBuilder.create(
						ColoredVoxelBlockEntity::new,
						COLORED_VOXEL_BLOCK
				).build()
		);

		// Load structures from manifest
		loadStructures();

		// Register payload type
		PayloadTypeRegistry.playS2C().register(
			SpawnStructurePayload.ID,
			SpawnStructurePayload.CODEC
		);

		// Add wand to creative tab
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
				.register(content -> content.method_45421(STRUCTURE_WAND));

		LOGGER.info("Immortal Sect Grand Hall mod initialized with {} structures!", LOADED_STRUCTURES.size());
	}

	/**
	 * Load structures from manifest file
	 */
	private void loadStructures() {
		// getResourceAsStream returns null when the file is absent. try-with-resources closes the
		// stream on every exit path.
		try (InputStream manifestStream = getClass().getResourceAsStream(
			"/data/" + MOD_ID + "/structures/manifest.json"
		)) {
			if (manifestStream == null) {
				LOGGER.warn("No structures manifest found at /data/{}/structures/manifest.json", MOD_ID);
				return;
			}

			// A missing "structures" array, or a non-string entry, throws here or in the loop. The
			// catch then stops the remaining names, but structures already loaded stay in the map.
			JsonObject manifest = GSON.fromJson(new InputStreamReader(manifestStream), JsonObject.class);
			JsonArray structureNames = manifest.getAsJsonArray("structures");

			// Names load in manifest order. A repeated name reloads the file and replaces the
			// earlier entry.
			for (int i = 0; i < structureNames.size(); i++) {
				String structureName = structureNames.get(i).getAsString();
				loadStructure(structureName);

				// First listed structure becomes default
				if (DEFAULT_STRUCTURE_NAME == null) {
					DEFAULT_STRUCTURE_NAME = structureName;
				}
			}

		} catch (Exception e) {
			LOGGER.error("Failed to load structures manifest", e);
		}
	}

	/**
	 * Load a specific structure by name
	 */
	private void loadStructure(String structureName) {
		String resourcePath = "/data/" + MOD_ID + "/structures/" + structureName + ".json";

		try (InputStream structureStream = getClass().getResourceAsStream(resourcePath)) {
			if (structureStream == null) {
				LOGGER.warn("Structure not found: {}", structureName);
				return;
			}

			JsonObject structureData = GSON.fromJson(new InputStreamReader(structureStream), JsonObject.class);
			// The entry is stored before "blocks" is read. If "blocks" is absent, the size call
			// throws and an error is logged, but the structure stays in the map.
			LOADED_STRUCTURES.put(structureName, structureData);

			int blockCount = structureData.getAsJsonArray("blocks").size();
			LOGGER.info("Loaded structure '{}' with {} blocks", structureName, blockCount);

		} catch (Exception e) {
			LOGGER.error("Failed to load structure: " + structureName, e);
		}
	}

	/**
	 * Place a structure in the world at a given position with rotation based on player facing
	 */
	public static void placeStructure(class_1937 world, class_2338 center, String structureName, class_2350 playerFacing) {
		placeStructure(world, center, structureName, playerFacing, 1.0f); // Default scale 1.0
	}

	/**
	 * Place a structure in the world at a given position with rotation based on player facing and custom scale
	 */
	public static void placeStructure(class_1937 world, class_2338 center, String structureName, class_2350 playerFacing, float scale) {
		// An unknown name only logs a warning. Nothing is placed.
		JsonObject structureData = LOADED_STRUCTURES.get(structureName);
		if (structureData == null) {
			LOGGER.warn("Structure not found: {}", structureName);
			return;
		}

		JsonArray blocks = structureData.getAsJsonArray("blocks");
		class_2680 coloredVoxelState = COLORED_VOXEL_BLOCK.method_9564();

		// Get structure dimensions
		int sizeX = structureData.has("size_x") ? structureData.get("size_x").getAsInt() : 1;
		int sizeZ = structureData.has("size_z") ? structureData.get("size_z").getAsInt() : 1;

		// Apply scale
		int scaledSizeX = Math.max(1, (int) (sizeX * scale));
		int scaledSizeZ = Math.max(1, (int) (sizeZ * scale));

		// If scale is 1.0, place blocks 1-to-1 (faster)
		if (scale == 1.0f) {
			for (int i = 0; i < blocks.size(); i++) {
				JsonObject block = blocks.get(i).getAsJsonObject();
				JsonArray pos = block.getAsJsonArray("pos");

				int x = pos.get(0).getAsInt();
				int y = pos.get(1).getAsInt();
				int z = pos.get(2).getAsInt();

				int r = block.get("r").getAsInt();
				int g = block.get("g").getAsInt();
				int b = block.get("b").getAsInt();

				// Transform position based on player facing
				class_2338 blockPos = transformBlockPos(center, x, y, z, sizeX, sizeZ, playerFacing);
				// The block state is set first so the block entity exists before its color is
				// written. If there is no matching entity, the block keeps its default color.
				world.method_8501(blockPos, coloredVoxelState);

				if (world.method_8321(blockPos) instanceof ColoredVoxelBlockEntity coloredEntity) {
					coloredEntity.setColor(r, g, b);
				}
			}

			LOGGER.info("Placed structure '{}' at {} facing {} ({} blocks)", structureName, center, playerFacing, blocks.size());

		} else {
			// Scaled placement - sample blocks from original and place averaged colors
			// Use a map to accumulate colors for blocks that will be placed at same position
			Map<class_2338, List<int[]>> colorsByPos = new HashMap<>();

			for (int i = 0; i < blocks.size(); i++) {
				JsonObject block = blocks.get(i).getAsJsonObject();
				JsonArray pos = block.getAsJsonArray("pos");

				int x = pos.get(0).getAsInt();
				int y = pos.get(1).getAsInt();
				int z = pos.get(2).getAsInt();

				int r = block.get("r").getAsInt();
				int g = block.get("g").getAsInt();
				int b = block.get("b").getAsInt();

				// Scale the position
				int scaledX = (int) (x * scale);
				int scaledY = (int) (y * scale);
				int scaledZ = (int) (z * scale);

				// Transform to world position
				class_2338 blockPos = transformBlockPos(center, scaledX, scaledY, scaledZ, scaledSizeX, scaledSizeZ, playerFacing);

				// Accumulate color
				colorsByPos.computeIfAbsent(blockPos, k -> new ArrayList<>()).add(new int[]{r, g, b});
			}

			// Place blocks with averaged colors
			for (Map.Entry<class_2338, List<int[]>> entry : colorsByPos.entrySet()) {
				class_2338 blockPos = entry.getKey();
				List<int[]> colors = entry.getValue();

				// Average the colors
				int avgR = 0, avgG = 0, avgB = 0;
				for (int[] c : colors) {
					avgR += c[0];
					avgG += c[1];
					avgB += c[2];
				}
				avgR /= colors.size();
				avgG /= colors.size();
				avgB /= colors.size();

				world.method_8501(blockPos, coloredVoxelState);
				if (world.method_8321(blockPos) instanceof ColoredVoxelBlockEntity coloredEntity) {
					coloredEntity.setColor(avgR, avgG, avgB);
				}
			}

			LOGGER.info("Placed scaled structure '{}' at {} facing {} (scale {}, {} -> {} blocks)",
				structureName, center, playerFacing, scale, blocks.size(), colorsByPos.size());
		}
	}

	/**
	 * Transform block position based on player facing direction
	 */
	public static class_2338 transformBlockPos(class_2338 center, int x, int y, int z, int sizeX, int sizeZ, class_2350 playerFacing) {
		// Center the structure horizontally, place at ground level
		// Rotate based on player facing so it faces the player
		return switch (playerFacing) {
			// sizeX/2 is integer division. With sizeX 5, x=0..4 becomes offsets 2..-2 here and
			// -2..2 for south. Depth is not centered: it starts at center.
			case field_11043 -> center.method_10069(-x + sizeX / 2, y, -z); // Facing north = 180 rotation
			case field_11035 -> center.method_10069(x - sizeX / 2, y, z); // Facing south = original
			case field_11034 -> center.method_10069(z, y, -x + sizeX / 2); // Facing east = 90 clockwise
			case field_11039 -> center.method_10069(-z, y, x - sizeX / 2); // Facing west = 90 counter-clockwise
			default -> center.method_10069(x - sizeX / 2, y, z); // Default to south
		};
	}

	/**
	 * Get the default structure name
	 */
	public static String getDefaultStructureName() {
		// "structure" is the fallback when the manifest listed no names.
		return DEFAULT_STRUCTURE_NAME != null ? DEFAULT_STRUCTURE_NAME : "structure";
	}
}
